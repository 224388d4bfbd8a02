// Stand-in for com.qiyukf.unicorn.api.Unicorn (Qiyu customer-service SDK, not served by any registry).
package com.qiyukf.unicorn.api;

import android.content.Context;

/**
 * Customer-service SDK entry. Without the vendor service there is nothing to connect to, so init
 * only reports success and start-up goes on.
 */
public final class Unicorn {

    private Unicorn() {
    }

    public static boolean init(Context context, String appKey, YSFOptions options, UnicornImageLoader imageLoader) {
        return true;
    }
}
