// Stand-in for Baidu Yingyan trace SDK (not served): the answer to a fence deletion.
package com.baidu.trace.api.fence;

import com.baidu.trace.model.BaseResponse;

public class DeleteFenceResponse extends BaseResponse {}
