// Stand-in for Baidu face liveness SDK (not served): outcome of a liveness check.
package com.baidu.idl.face.platform;

public enum FaceStatusNewEnum { OK }
