// Stand-in for Baidu Yingyan trace SDK (not served): a fence answer the app never asks for.
package com.baidu.trace.api.fence;

public class ListMonitoredPersonResponse {}
