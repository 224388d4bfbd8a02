package com.welravik.zujiya.util;

import android.content.Context;

import com.qiyukf.unicorn.api.UnicornImageLoader;

/**
 * Image loader handed to the customer-service SDK (Unicorn) at start-up. The SDK stand-in has no
 * chat screen and asks nothing of it.
 */
public class GlideImageLoader implements UnicornImageLoader {

    public GlideImageLoader(Context context) {
    }
}
