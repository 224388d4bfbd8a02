// Stand-in for com.xuanwu.jiyansdk.ui.CustomUIConfig (JiYan carrier one-tap sign-in SDK, not served by any registry).
package com.xuanwu.jiyansdk.ui;

import android.graphics.Color;

import java.util.LinkedHashMap;

/**
 * Look of the one-tap sign-in screen, as static settings; reset() restores the defaults. Sizes
 * and offsets are in dp, text sizes in sp, images are resource ids (0: none).
 * The stand-in screen is always portrait full-screen: the landscape, popup, status-bar style,
 * system-bar, tip, count-limit, brand and clause-layout (alignment, spacing, gravity) settings are
 * kept but not used.
 */
public final class CustomUIConfig {

    public enum GravityType {
        TOP
    }

    public static boolean isLandspace;
    public static boolean isPopupStyle;
    public static int popupStyle;
    public static int popupViewWidth;

    public static int statusBarColor;
    public static int statusBarStyle;
    public static boolean statusBarHidden;
    public static boolean statusBarTranslucent;
    public static boolean systemNavBarHidden;
    public static boolean systemNavBarTranslucent;

    public static boolean navHidden;
    public static int navColor;
    public static String navText;
    public static int navTextColor;
    public static int navReturnImgID;
    public static boolean navReturnImgHidden;
    public static boolean navReturnImgAlignParentLeft;

    public static int backgroundImgID;

    public static int logoImgID;
    public static int logoWidth;
    public static int logoHeight;
    public static int logoOffsetY;

    public static int numberColor;
    public static int numberSize;
    public static boolean numberBold;
    public static int numberOffsetY;

    public static boolean sloganHidden;
    public static String sloganText;
    public static boolean sloganFontBold;
    public static int sloganOffsetY;
    public static String branchName;

    public static int loginBtnImgID;
    public static int loginBtnWidth;
    public static int loginBtnHeight;
    public static String loginBtnText;
    public static int loginBtnTextSize;
    public static int loginBtnTextColor;
    public static boolean loginBtnTextBold;
    public static int loginBtnOffsetY;
    public static int loginCountLimit;

    public static boolean switchAccHidden;
    public static String switchAccText;
    public static int switchAccTextColor;
    public static boolean switchAccTextBold;
    public static int switchAccOffsetY;

    public static String clauseString;
    public static LinkedHashMap<String, String> clauseArray;
    public static int clauseBaseColor;
    public static int clauseColor;
    public static int clauseTextSize;
    public static boolean clauseTextBold;
    public static boolean clauseUnderLine;
    public static boolean clauseLeftAlign;
    public static int clauseOffsetBY;
    public static boolean clauseCheckHidden;
    public static boolean clauseCheckState;
    public static int clauseCheckedImgID;
    public static int clauseUncheckedImgID;
    public static int clauseCheckRSpace;
    public static GravityType clauseCheckBoxGravity;
    public static String agreeServiceItems;

    public static boolean showTipInfo;
    public static String tipInfo;
    public static String progressTip;

    public static CustomViewCallback customeWidgetCallback;
    public static int customeWidgetOffsetX;
    public static int customeWidgetOffsetY;

    static {
        reset();
    }

    private CustomUIConfig() {
    }

    public static void reset() {
        isLandspace = false;
        isPopupStyle = false;
        popupStyle = 0;
        popupViewWidth = 0;

        statusBarColor = Color.WHITE;
        statusBarStyle = 0;
        statusBarHidden = false;
        statusBarTranslucent = false;
        systemNavBarHidden = false;
        systemNavBarTranslucent = false;

        navHidden = false;
        navColor = Color.WHITE;
        navText = "一键登录";
        navTextColor = Color.BLACK;
        navReturnImgID = 0;
        navReturnImgHidden = false;
        navReturnImgAlignParentLeft = true;

        backgroundImgID = 0;

        logoImgID = 0;
        logoWidth = 70;
        logoHeight = 70;
        logoOffsetY = 80;

        numberColor = Color.BLACK;
        numberSize = 22;
        numberBold = false;
        numberOffsetY = 170;

        sloganHidden = false;
        sloganText = null;
        sloganFontBold = false;
        sloganOffsetY = 210;
        branchName = null;

        loginBtnImgID = 0;
        loginBtnWidth = 280;
        loginBtnHeight = 45;
        loginBtnText = "本机号码一键登录";
        loginBtnTextSize = 16;
        loginBtnTextColor = Color.WHITE;
        loginBtnTextBold = false;
        loginBtnOffsetY = 250;
        loginCountLimit = 0;

        switchAccHidden = false;
        switchAccText = "其他方式登录";
        switchAccTextColor = Color.GRAY;
        switchAccTextBold = false;
        switchAccOffsetY = 320;

        clauseString = null;
        clauseArray = new LinkedHashMap<>();
        clauseBaseColor = Color.GRAY;
        clauseColor = Color.BLUE;
        clauseTextSize = 12;
        clauseTextBold = false;
        clauseUnderLine = false;
        clauseLeftAlign = false;
        clauseOffsetBY = 30;
        clauseCheckHidden = false;
        clauseCheckState = false;
        clauseCheckedImgID = 0;
        clauseUncheckedImgID = 0;
        clauseCheckRSpace = 0;
        clauseCheckBoxGravity = GravityType.TOP;
        agreeServiceItems = "请先同意服务条款";

        showTipInfo = false;
        tipInfo = null;
        progressTip = null;

        customeWidgetCallback = null;
        customeWidgetOffsetX = 0;
        customeWidgetOffsetY = 0;
    }
}
