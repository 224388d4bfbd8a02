package com.welravik.zujiya.util;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.TypedValue;

import com.garlezo.rxnet.IBaseView;
import com.garlezo.rxnet.NetCallBack;
import com.garlezo.rxnet.bean.LoginData;
import com.garlezo.rxnet.interceptor.InterceptorManger;
import com.garlezo.rxnet.params.ClickEventParams;
import com.google.gson.Gson;
import com.welravik.zujiya.utill.AppUtil;

import java.text.DecimalFormat;
import java.util.regex.Pattern;

/**
 * Helpers of the rxnet screens: the stored login (LoginData as JSON in SharedPreferences), input
 * checks, click events and small conversions.
 */
public class Utils {
    private static final String LOGIN_FILE = "login_data";
    private static final String LOGIN_KEY = "login_data_key";
    /** Mainland mobile number: 11 digits starting with 1. */
    private static final Pattern PHONE = Pattern.compile("^1\\d{10}$");
    /** SMS verification code: 5 digits. */
    private static final Pattern VERIFY = Pattern.compile("^\\d{5}$");

    private static SharedPreferences loginSp(Context context) {
        return context.getSharedPreferences(LOGIN_FILE, Context.MODE_PRIVATE);
    }

    /**
     * @return the stored login, or null when nobody is logged in
     */
    public static LoginData getLoginData(Context context) {
        String json = loginSp(context).getString(LOGIN_KEY, null);
        LoginData loginData = TextUtils.isEmpty(json) ? null : new Gson().fromJson(json, LoginData.class);
        InterceptorManger.token = tokenOf(loginData);
        return loginData;
    }

    /**
     * Stores the login; null removes it.
     */
    public static void setLoginData(Context context, LoginData loginData) {
        InterceptorManger.token = tokenOf(loginData);
        if (loginData == null) {
            loginSp(context).edit().remove(LOGIN_KEY).apply();
        } else {
            loginSp(context).edit().putString(LOGIN_KEY, new Gson().toJson(loginData)).apply();
        }
    }

    /**
     * @return the stored login's token, or "" when nobody is logged in
     */
    public static String getToken(Context context) {
        return tokenOf(getLoginData(context));
    }

    private static String tokenOf(LoginData loginData) {
        return loginData == null || loginData.getToken() == null ? "" : loginData.getToken();
    }

    public static boolean isLogin(Context context) {
        return !TextUtils.isEmpty(getToken(context));
    }

    /**
     * Local part of logging out: the stored login is dropped. It does not leave the screen.
     */
    public static void loginExit(Context context) {
        setLoginData(context, null);
    }

    /**
     * Sends a click event for the given screen. Failures are not shown to the user.
     */
    public static void event(IBaseView view, ClickEventParams params) {
        Context context = view.getContext();
        if (context != null) {
            params.deviceId = AppUtil.getUDID(context);
        }
        NetCallBack<Void> callBack = new NetCallBack<Void>(view) {
            @Override
            public void onSuccess(Void result) {
            }
        };
        callBack.setNeedToast(false);
        NetRequest.clickLog(params, callBack);
    }

    public static boolean isPhone(String phone) {
        return phone != null && PHONE.matcher(phone).matches();
    }

    public static boolean isVerify(String code) {
        return code != null && VERIFY.matcher(code).matches();
    }

    /**
     * @return whether url is an http or https address
     */
    public static boolean isUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        String lower = url.trim().toLowerCase();
        return lower.startsWith("http://") || lower.startsWith("https://");
    }

    public static int dp2px(Context context, int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics());
    }

    /**
     * @param pattern a DecimalFormat pattern such as "###,##0.00"
     */
    public static DecimalFormat format(String pattern) {
        return new DecimalFormat(pattern);
    }

    /**
     * @return the installed version name, or "" if the package cannot be read
     */
    public static String getAppVersion(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * Opens this app's page in the system settings.
     */
    public static void goSystemSetting(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Opens the online customer service (WeChat customer-service chat).
     */
    public static void goOnlineServer(Context context) {
        AppUtil.jumpWECHAT(context);
    }
}
