package com.welravik.zujiya.utill;

import com.huantansheng.easyphotos.engine.ImageEngine;

/**
 * The single image engine handed to EasyPhotos when the album is opened.
 */
public class GlideEngine implements ImageEngine {
    private static final GlideEngine INSTANCE = new GlideEngine();

    private GlideEngine() {
    }

    public static GlideEngine getInstance() {
        return INSTANCE;
    }
}
