/*
 * Sets up the application process: multidex is installed when the base context is attached, and
 * then onCreate starts the libraries in a fixed order. MMKV storage comes first, then the Unicorn
 * SDK with Glide-based still and GIF image loaders, then the JiYan auth SDK, then JPush. The order
 * matters because push() reads the privacy-agreement flag from MMKV, which must already be
 * initialized. The two JiYan init methods differ only in which AuthHelper overload they call. Both
 * log an error's code, message and detail and otherwise ignore the result.
 */
package com.welravik.zujiya;

import android.content.Context;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import cn.jiguang.api.utils.JCollectionAuth;
import cn.jpush.android.api.JPushInterface;

import com.welravik.zujiya.util.GlideGifImagerLoader;
import com.welravik.zujiya.util.GlideImageLoader;
import com.welravik.zujiya.util.LogUtil;
import com.qiyukf.nimlib.sdk.StatusBarNotificationConfig;
import com.tencent.mmkv.MMKV;
import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.api.YSFOptions;
import com.xuanwu.jiyansdk.AuthHelper;
import com.xuanwu.jiyansdk.utils.CompletionCallback;
import com.xuanwu.jiyansdk.utils.JiYanException;

public class MyApplication extends MultiDexApplication {
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Must run before push(), which reads "is_privacy_agree" through MMKV.defaultMMKV(); the
        // later calls in onCreate depend on this order.
        MMKV.initialize(this);
        Unicorn.init(this, "YOUR_UNICORN_APP_KEY", options(), new GlideImageLoader(this));
        initAutomatically();
        push();
    }

    private void initAutomatically() {
        // The callback only acts on failure; on success the result t is ignored, so nothing
        // downstream waits on this init finishing.
        AuthHelper.initJiYanSDK(this, 10, new CompletionCallback() {
            @Override
            public <T> void handler(T t, JiYanException e) {
                if (e != null) {
                    LogUtil.e("error code:" + e.getCode());
                    LogUtil.e("error msg:" + e.getMsg());
                    LogUtil.e("Demo", e.getDetail());
                }
            }
        });
    }

    /**
     * Same error logging as initAutomatically, but this calls the overload that takes three app ID
     * strings before the context.
     */
    private void initByCarrierInfo() {
        String cmAppId = "YOUR_CM_APP_ID";
        String cuAppId = "YOUR_CU_APP_ID";
        String ctAppId = "YOUR_CT_APP_ID";
        AuthHelper.initJiYanSDK(cmAppId, cuAppId, ctAppId, this, 10, new CompletionCallback() {
            @Override
            public <T> void handler(T t, JiYanException e) {
                if (e != null) {
                    LogUtil.e("error code:" + e.getCode());
                    LogUtil.e("error msg:" + e.getMsg());
                    LogUtil.e("Demo", e.getDetail());
                }
            }
        });
    }

    /**
     * The GIF loader and a default notification config travel in the options, while the
     * still-image loader is passed to Unicorn.init as its own argument.
     */
    private YSFOptions options() {
        YSFOptions options = new YSFOptions();
        options.gifImageLoader = new GlideGifImagerLoader(this);
        options.statusBarNotificationConfig = new StatusBarNotificationConfig();
        return options;
    }

    private void push() {
        JPushInterface.setDebugMode(true);
        // A missing key reads as false, so on a fresh install collection is switched off. setAuth
        // must come before JPushInterface.init for the setting to be in place when push starts.
        boolean ready = MMKV.defaultMMKV().getBoolean("is_privacy_agree", false);
        if (!ready) {
            JCollectionAuth.setAuth(this,false);//禁用sdk的collect功能
        }
        JPushInterface.init(this);
    }
}
