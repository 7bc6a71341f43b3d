// Stand-in for Baidu face liveness SDK (not served): liveness actions.
package com.baidu.idl.face.platform;

public enum LivenessTypeEnum { Eye, Mouth }
