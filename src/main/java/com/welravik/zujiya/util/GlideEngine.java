/*
 * Supplies PictureSelector with one shared image engine that loads every picture through Glide.
 * The single instance is created lazily by a holder class and returned by createGlideEngine. Loads
 * bound to the caller's context follow that context's Glide request manager, which pauseRequests
 * and resumeRequests stop and restart.
 */
package com.welravik.zujiya.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.engine.ImageEngine;

/**
 * Loads PictureSelector's album and preview images with Glide.
 */
public class GlideEngine implements ImageEngine {

    /**
     * Private so the holder's instance is the only one.
     */
    private GlideEngine() {
    }

    public static GlideEngine createGlideEngine() {
        return InstanceHolder.INSTANCE;
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        // No size or crop; Glide sizes the image to the view.
        Glide.with(context).load(url).into(imageView);
    }

    @Override
    public void loadImage(Context context, ImageView imageView, String url, int maxWidth, int maxHeight) {
        // A size that is not positive leaves the view's own size in charge.
        if (maxWidth > 0 && maxHeight > 0) {
            // Example: maxWidth 300 and maxHeight 200 decode at 300 by 200, while 0 for either
            // falls to the plain load below.
            Glide.with(context).load(url).override(maxWidth, maxHeight).into(imageView);
        } else {
            Glide.with(context).load(url).into(imageView);
        }
    }

    @Override
    public void loadAlbumCover(Context context, String url, ImageView imageView) {
        // asBitmap decodes a static bitmap, so an animated file shows as a still cover; centerCrop
        // fills the view.
        Glide.with(context).asBitmap().load(url).centerCrop().into(imageView);
    }

    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        // centerCrop fills each grid cell and crops the overflow so rows keep even sizes.
        Glide.with(context).load(url).centerCrop().into(imageView);
    }

    @Override
    public void pauseRequests(Context context) {
        // Pauses only requests started through this context's request manager; resumeRequests
        // restarts them.
        Glide.with(context).pauseRequests();
    }

    @Override
    public void resumeRequests(Context context) {
        Glide.with(context).resumeRequests();
    }

    /**
     * The JVM initializes this class once, on first access from createGlideEngine, so every call
     * returns the same object.
     */
    private static final class InstanceHolder {
        static final GlideEngine INSTANCE = new GlideEngine();
    }
}
