// Stand-in for Baidu face liveness SDK (not served): a captured face image as Base64.
package com.baidu.idl.face.platform.model;

public class ImageInfo {
    private String base64;

    public String getBase64() {
        return base64;
    }
}
