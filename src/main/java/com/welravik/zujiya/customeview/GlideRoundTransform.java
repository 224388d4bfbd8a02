/*
 * Glide BitmapTransformation that rounds every corner of a bitmap by a fixed pixel radius. Glide
 * keys its memory cache with equals and hashCode, and its disk cache with updateDiskCacheKey. All
 * three depend only on radius, so images with different radii are cached separately.
 */
package com.welravik.zujiya.customeview;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Glide transformation that rounds the four corners of the loaded bitmap. The radius is in
 * pixels: callers pass ConvertUtils.dp2px(3).
 */
public class GlideRoundTransform extends BitmapTransformation {
    /**
     * Fixed text mixed into the hash and the disk-cache key, so this transformation's keys differ
     * from those of other transformation types.
     */
    private static final String ID = "com.welravik.zujiya.customeview.GlideRoundTransform";

    private final int radius;

    public GlideRoundTransform(int radius) {
        this.radius = radius;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // TransformationUtils.roundedCorners draws into a bitmap taken from the pool and keeps the
        // source size, so outWidth and outHeight do not affect the result.
        return TransformationUtils.roundedCorners(pool, toTransform, radius);
    }

    @Override
    public boolean equals(Object o) {
        // Any two instances with the same radius are equal, so Glide can reuse a cached result
        // between them.
        return o instanceof GlideRoundTransform && ((GlideRoundTransform) o).radius == radius;
    }

    @Override
    public int hashCode() {
        // Combines the ID hash and the radius. For radius 6 the result is ID.hashCode() * 31 + 6,
        // which matches equals for equal radii.
        return ID.hashCode() * 31 + radius;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // For radius 6 the digest is fed the UTF-8 bytes of ID followed by "6", so each radius
        // gets its own disk-cache entry.
        messageDigest.update((ID + radius).getBytes(StandardCharsets.UTF_8));
    }
}
