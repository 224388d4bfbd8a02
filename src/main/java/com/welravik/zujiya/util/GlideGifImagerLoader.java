package com.welravik.zujiya.util;

import android.content.Context;

import com.qiyukf.unicorn.api.UnicornGifImageLoader;

/**
 * GIF loader set on the customer-service SDK options (YSFOptions.gifImageLoader). The SDK
 * stand-in has no chat screen and asks nothing of it.
 */
public class GlideGifImagerLoader implements UnicornGifImageLoader {

    public GlideGifImagerLoader(Context context) {
    }
}
