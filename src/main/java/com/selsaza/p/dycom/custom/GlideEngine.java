package com.selsaza.p.dycom.custom;

import com.huantansheng.easyphotos.engine.ImageEngine;

/**
 * EasyPhotos 相册的图片引擎
 */
public class GlideEngine implements ImageEngine {

    private static final GlideEngine INSTANCE = new GlideEngine();

    public static GlideEngine getInstance() {
        return INSTANCE;
    }
}
