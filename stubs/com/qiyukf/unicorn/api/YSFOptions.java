// Stand-in for com.qiyukf.unicorn.api.YSFOptions (Qiyu customer-service SDK, not served by any registry).
package com.qiyukf.unicorn.api;

import com.qiyukf.nimlib.sdk.StatusBarNotificationConfig;

/**
 * Options given to Unicorn.init.
 */
public class YSFOptions {
    public StatusBarNotificationConfig statusBarNotificationConfig;
    public UnicornGifImageLoader gifImageLoader;

    public YSFOptions() {
    }
}
