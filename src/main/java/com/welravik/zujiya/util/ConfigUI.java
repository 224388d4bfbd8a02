/*
 * Fills the static fields of the login SDK's CustomUIConfig, imported statically, with one of four
 * one-tap-login layouts: landscape or portrait, full screen or popup. Each method calls reset()
 * first and then assigns fields, so these are shared global values and whichever method ran last
 * decides what is left in place. Each method also reads the SIM operator from the SDK, puts an
 * operator-specific terms entry into a fresh clause map, and appends two fixed agreement links
 * after it. Drawables are found either by name through getIdentifier or directly through R
 * constants.
 */
package com.welravik.zujiya.util;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.welravik.zujiya.R;
import com.xuanwu.jiyansdk.AuthHelper;
import com.xuanwu.jiyansdk.ui.CustomUIConfig;
import com.xuanwu.jiyansdk.ui.CustomViewCallback;
import com.xuanwu.jiyansdk.utils.NetworkInfo;
import com.xuanwu.jiyansdk.utils.OperatorType;

import java.util.LinkedHashMap;

import static com.xuanwu.jiyansdk.ui.CustomUIConfig.*;

public class ConfigUI {
    /**
     * Landscape full-screen layout: navigation bar and slogan hidden, return image anchored left,
     * and white phone number and clause text over a background drawable found by name.
     */
    static void configLandscapeFullscreen(Context context){
        // Runs before any assignment, so every field set below overrides whatever reset leaves.
        reset();

        isLandspace = true;
        isPopupStyle = false;
        navHidden = true;
        //返回按钮
        navReturnImgID=context.getResources()
                .getIdentifier("close_white", "drawable", context.getPackageName());
        navReturnImgAlignParentLeft = true;
        //App背景
        backgroundImgID = context.getResources()
                .getIdentifier("landscape_fullscreen_background_2", "drawable", context.getPackageName());
        //logo标识
        logoWidth = 60;
        logoHeight = 60;
        //手机号设置
        numberBold = true;
        // A six-digit hex string gets full alpha from parseColor, so this is opaque white.
        numberColor = Color.parseColor("#FFFFFF");
        //登录按钮
        loginBtnTextColor = Color.parseColor("#01A2FD");
        loginBtnTextBold = true;
        loginBtnTextSize = 20;
        // getIdentifier resolves the drawable by name at run time and returns 0 when no such
        // resource exists, so a renamed drawable fails silently rather than at compile time.
        logoImgID = context.getResources()
                .getIdentifier("logo_icon", "drawable", context.getPackageName());
        loginBtnImgID = context.getResources()
                .getIdentifier("icon_log_button2", "drawable", context.getPackageName());
        loginBtnWidth = 250;
        //偏移量
        logoOffsetY = 80;
        numberOffsetY = 30;
        sloganHidden = true;
        loginBtnOffsetY = 10;

        loginCountLimit = 30;
        showTipInfo = true;


        switchAccHidden = true;//隐藏切换账号按钮


        // A new map is created on each call, so clauses from an earlier layout never accumulate;
        // LinkedHashMap keeps insertion order, so the operator clause stays first, and its three
        // entries match the three {*} placeholders in clauseString.
        clauseArray = new LinkedHashMap<String, String>();
        String end = "登录注册代表同意{*}、{*}&{*}";
        clauseString = end;
        clauseColor = Color.parseColor("#FFFFFF");
        clauseBaseColor = Color.parseColor("#FFFFFF");
        clauseCheckRSpace = 5;
        clauseOffsetBY = 50;
        //配置协议
        String unicom = "https://opencloud.wostore.cn/authz/resource/html/disclaimer.html?fromsdk=true";
        String telecom = "https://e.189.cn/sdk/agreement/detail.do?hidetop=true";
        String cmcc = "https://wap.cmpassport.com/resources/html/contract.html";
        String topath = unicom;
        // The operator string comes from the SDK's NetworkInfo, not Android's; because equals is
        // called on the literals, a null result simply falls through to the generic else branch.
        String operator = OperatorType.getString(NetworkInfo.getOperatorType(context));
        if ("telecom".equals(operator)) {
            //电信
            topath = telecom;
            clauseArray.put("中国电信认证服务协议", topath );
        } else if ("unicom".equals(operator)) {
            //联通
            topath = unicom;
            clauseArray.put("中国联通认证服务协议", topath );
        } else if ("mobile".equals(operator)) {
            //移动
            topath = cmcc;
            clauseArray.put("中国移动认证服务协议",topath);
        } else {
            //运营商
            topath = cmcc;
            // Unrecognized operators get a generic label but point at the same agreement page as
            // the "mobile" branch.
            clauseArray.put("运营商认证服务协议", topath );
        }
        // Both fixed agreements are added after the operator clause, so they take the second and
        // third positions.
        clauseArray.put("用户协议", "https://www.baidu.com");
        clauseArray.put("隐私协议", "https://www.baidu.com" );
        //复选框
        clauseCheckedImgID = context.getResources()
                .getIdentifier("clause_checked_3", "drawable", context.getPackageName());
        clauseUncheckedImgID = context.getResources()
                .getIdentifier("clause_unchecked_3", "drawable", context.getPackageName());
        //自定义视图
        customeWidgetOffsetX = 50;
        customeWidgetOffsetY = 30;
    }

    /**
     * 配置垂直方向全屏
     */
    public static void configPortraitFullscreen(Context context) {
        reset();

        // Portrait full-screen layout; unlike the other three methods it is public and installs a
        // custom widget callback.
        isLandspace = false;
        isPopupStyle = false;

        //状态栏
        statusBarColor = Color.parseColor("#DC9FB4");
        // Overwritten with 0 further down, so 1 is not the value left in place when the method
        // returns.
        statusBarStyle = 1;
        //返回按钮
        navReturnImgID = 0;//不设置返回按钮
        navReturnImgAlignParentLeft = true;
        navReturnImgHidden = true;
        //导航栏
        navHidden = true;

        backgroundImgID = R.color.white;

        // The eight-digit #AARRGGBB form with alpha 00 makes the navigation bar fully transparent.
        navColor = Color.parseColor("#00000000");
        navTextColor = Color.parseColor("#DC9FB4");
        navText = "一键登录认证";
        //logo标识
        logoImgID = R.mipmap.ic_logo;
        logoWidth = 70;
        logoHeight = 70;
        //手机号显示
        numberBold = true;
        numberColor = Color.BLACK;
        numberSize = 22;
        //品牌显示
        sloganHidden = true;
        //登录按钮
        loginBtnImgID = R.drawable.selector_login_button_bg;
        // Resources here come from R constants checked at compile time instead of by-name lookups
        // through getIdentifier.
        loginBtnWidth = 250;
        loginBtnHeight = 50;
        loginBtnText = "一键登录";
        loginBtnTextSize = 16;
        loginBtnTextColor = Color.BLACK;
        loginBtnTextBold = false;
        //条款
        clauseTextSize=12;
        agreeServiceItems="请您同意服务条款";
        //复选框
        clauseCheckHidden = false;
        clauseCheckState = false;
        clauseCheckRSpace = 10;
        //状态栏
        statusBarStyle = 0;
        //品牌
        sloganFontBold = true;
        //视图偏移
        logoOffsetY = 110;
        numberOffsetY = 240;
        sloganOffsetY = 286;
        loginBtnOffsetY = 300;
        switchAccOffsetY = 370;
        // This 410 is replaced by 356 at the end of the method, so the later value is the one in
        // effect.
        customeWidgetOffsetY = 410;

        // Same ordered-map scheme as the landscape layout: operator clause first, then the privacy
        // and user agreements, giving three entries for the three {*} placeholders.
        clauseArray = new LinkedHashMap<String, String>();
        switchAccText = "其他账号登录";
        switchAccHidden = true;
        switchAccTextBold = true;
        switchAccTextColor = Color.parseColor("#FFD139");

        //品牌名称
        branchName = "玄武";
        clauseOffsetBY = 60;
        clauseCheckedImgID = R.mipmap.ic_checked;
        clauseUncheckedImgID = R.mipmap.ic_no_check;
        clauseString = "登录即同意{*}与{*} {*}并使用本机号码登录";
        clauseCheckBoxGravity = CustomUIConfig.GravityType.TOP;
        // The operator is read once here for the clause and again inside the widget callback, each
        // time from the SDK's NetworkInfo.
        String operator = OperatorType.getString(com.xuanwu.jiyansdk.utils.NetworkInfo.getOperatorType(context));
        if ("telecom".equals(operator)) {
            //电信
            clauseArray.put("《电信统一认证服务条款》", "https://e.189.cn/sdk/agreement/detail.do?hidetop=true");
        } else if ("unicom".equals(operator)) {
            //联通
            clauseArray.put("《联通统一认证服务条款》", "https://opencloud.wostore.cn/authz/resource/html/disclaimer.html?fromsdk=true");
        } else if ("mobile".equals(operator)) {
            //移动
            clauseArray.put("《移动统一认证服务条款》", "https://wap.cmpassport.com/resources/html/contract.html");
        } else {
            //运营商
            clauseArray.put("《运营商认证服务协议》", "https://wap.cmpassport.com/resources/html/contract.html");
        }
        clauseArray.put("《隐私政策协议》", "http://203.0.113.10:91/privacy-policy");
        clauseArray.put("《用户服务协议》", "http://203.0.113.10:91/user-agreement");
        clauseBaseColor = Color.parseColor("#000000");
        clauseColor = Color.parseColor("#0F7DEB");
        clauseUnderLine = false;
        clauseTextBold=true;
        clauseLeftAlign = true;
        showTipInfo = true;
        progressTip="加载中...";
        //状态栏设置
        statusBarTranslucent = true;
        statusBarHidden = false;
        systemNavBarHidden = false;
        systemNavBarTranslucent = true;

        //自定义视图
        customeWidgetCallback = new CustomViewCallback() {
            // The SDK supplies the context when it builds the view; this parameter shadows the
            // method's own context.
            @Override
            public View handler(final Context context) {
                // A fresh view is inflated without a parent on each handler call, and the click
                // listener and operator text are attached to it before it is returned.
                View customView = View.inflate(context, R.layout.certification_platform, null);
                //点击事件设置
                customView.findViewById(R.id.tv_other).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Tapping tv_other closes the SDK's login activity through AuthHelper.
                        AuthHelper.closeLoginActivity();
                    }
                });
                //显示运营商
                String operator = OperatorType.getString(com.xuanwu.jiyansdk.utils.NetworkInfo.getOperatorType(context));
                // Starts as the generic label, so a null or unrecognized operator string still
                // produces text.
                String name = "运营商";
                if ("telecom".equals(operator)) {
                    //电信
                    name = "电信";
                } else if ("unicom".equals(operator)) {
                    //联通
                    name = "联通";
                } else if ("mobile".equals(operator)) {
                    //移动
                    name = "移动";
                }
                // Substitutes the operator name into the certified_operator string resource with
                // String.format.
                String text = String.format(context.getString(R.string.certified_operator), name);
                TextView tvText = customView.findViewById(R.id.tv_operator);
                // tv_operator is assigned through findViewById's generic return, so the layout
                // must declare it as a TextView.
                tvText.setText(text);

                return customView;
            }
        };
        customeWidgetOffsetX = 20;
        customeWidgetOffsetY = 356;
    }

    /**
     * 配置弹窗样式
     */
    static void configPortraitDialog(Context context){
        reset();

        // Portrait popup layout: a 320-wide popup with the navigation bar shown, a return image
        // found by name, and a 280 by 45 login button.
        isLandspace = false;
        isPopupStyle = true;
        popupStyle = 2;
        //品牌名称
        branchName = "玄武";

        //导航栏
        navHidden = false;

        //返回
        navReturnImgID=context.getResources()
                .getIdentifier("close_error_3", "drawable", context.getPackageName());
        //logo图标
        logoImgID = context.getResources()
                .getIdentifier("logo_icon_2", "drawable", context.getPackageName());
        //弹窗宽度
        popupViewWidth = 320;
        //设置手机号显示
        numberBold = true;
        numberOffsetY = 170;
        //设置品牌显示
        sloganHidden = true;
        //登录按钮
        loginBtnWidth = 280;
        loginBtnHeight = 45;
        loginBtnOffsetY = 220;
        loginBtnTextSize = 20;
        loginBtnImgID = context.getResources()
                .getIdentifier("icon_log_button3", "drawable", context.getPackageName());
        //显示提示信息
        showTipInfo = true;
        //条款
        clauseOffsetBY = 20;
        // The clause map is filled exactly as in configLandscapeFullscreen, with the same operator
        // branches and the same two trailing agreements.
        clauseArray = new LinkedHashMap<String, String>();
        clauseString = "登录注册代表同意{*}、{*}&{*}";

        String unicom = "https://opencloud.wostore.cn/authz/resource/html/disclaimer.html?fromsdk=true";
        String telecom = "https://e.189.cn/sdk/agreement/detail.do?hidetop=true";
        String cmcc = "https://wap.cmpassport.com/resources/html/contract.html";
        String topath = unicom;
        String operator = OperatorType.getString(com.xuanwu.jiyansdk.utils.NetworkInfo.getOperatorType(context));
        if ("telecom".equals(operator)) {
            //电信
            topath = telecom;
            clauseArray.put("中国电信认证服务协议", topath );
        } else if ("unicom".equals(operator)) {
            //联通
            topath = unicom;
            clauseArray.put("中国联通认证服务协议", topath );
        } else if ("mobile".equals(operator)) {
            //移动
            topath = cmcc;
            clauseArray.put("中国移动认证服务协议",topath);
        } else {
            //运营商
            topath = cmcc;
            clauseArray.put("运营商认证服务协议", topath );
        }
        clauseArray.put("用户协议", "https://www.baidu.com");
        clauseArray.put("隐私协议", "https://www.baidu.com" );

        // Repeats the 20 assigned above, so the value in effect does not change.
        clauseOffsetBY = 20;
        clauseCheckRSpace = 5;//复选框与条款之间的间距
        switchAccHidden = true;
        //复选框
        clauseCheckedImgID = context.getResources()
                .getIdentifier("clause_checked_3", "drawable", context.getPackageName());
        clauseUncheckedImgID = context.getResources()
                .getIdentifier("clause_unchecked_3", "drawable", context.getPackageName());
        // Base text and clause-link colors are both black here, unlike the white pair in the
        // landscape full-screen layout.
        clauseBaseColor = Color.parseColor("#000000");
        clauseColor = Color.parseColor("#000000");
        clauseCheckBoxGravity = CustomUIConfig.GravityType.TOP;
        clauseTextBold=false;
    }

    /**
     * 配置弹窗样式
     */
    static void configLandscapeDialog(Context context){
        reset();

        // Landscape popup layout with the slogan, navigation bar and switch-account button hidden,
        // and a tip text supplied.
        isLandspace = true;
        isPopupStyle = true;
        popupStyle = 2;

        //logo标识
        logoImgID = context.getResources()
                .getIdentifier("logo_icon_2", "drawable", context.getPackageName());
        sloganText="中国移动提供认证服务";
        sloganHidden=true;
        //隐藏切换到其它方式按钮
        switchAccHidden = true;

        //隐藏导航
        navHidden = true;
        //返回按钮
        navReturnImgID=context.getResources()
                .getIdentifier("close_error_2", "drawable", context.getPackageName());

        //设置手机号显示
        numberBold = true;
        numberOffsetY = 50;
        //登录按钮
        loginBtnOffsetY = 10;
        loginBtnTextSize = 20;
        loginBtnImgID = context.getResources()
                .getIdentifier("icon_log_button3", "drawable", context.getPackageName());
        loginBtnHeight = 45;

        //品牌名称
        branchName = "玄武";

        //条款
        clauseCheckRSpace = 5;//复选框与条款之间的间距
        // Same operator-dependent, fresh, ordered clause map as the other layouts.
        clauseArray = new LinkedHashMap<String, String>();
        clauseString = "登录注册代表同意{*}、{*}&{*}";

        String unicom = "https://opencloud.wostore.cn/authz/resource/html/disclaimer.html?fromsdk=true";
        String telecom = "https://e.189.cn/sdk/agreement/detail.do?hidetop=true";
        String cmcc = "https://wap.cmpassport.com/resources/html/contract.html";
        String topath = unicom;
        String operator = OperatorType.getString(com.xuanwu.jiyansdk.utils.NetworkInfo.getOperatorType(context));
        if ("telecom".equals(operator)) {
            //电信
            topath = telecom;
            clauseArray.put("中国电信认证服务协议", topath );
        } else if ("unicom".equals(operator)) {
            //联通
            topath = unicom;
            clauseArray.put("中国联通认证服务协议", topath );
        } else if ("mobile".equals(operator)) {
            //移动
            topath = cmcc;
            clauseArray.put("中国移动认证服务协议",topath);
        } else {
            //运营商
            topath = cmcc;
            clauseArray.put("运营商认证服务协议", topath );
        }
        clauseArray.put("用户协议", "https://www.baidu.com");
        clauseArray.put("隐私协议", "https://www.baidu.com" );

        // Only this layout sets tipInfo; the other methods turn showTipInfo on without giving any
        // tip text.
        showTipInfo = true;
        tipInfo = "网络不通";
        //复选框
        clauseCheckedImgID = context.getResources()
                .getIdentifier("clause_checked_3", "drawable", context.getPackageName());
        clauseUncheckedImgID = context.getResources()
                .getIdentifier("clause_unchecked_3", "drawable", context.getPackageName());
        clauseBaseColor = Color.parseColor("#000000");
        clauseColor = Color.parseColor("#000000");
        clauseCheckBoxGravity = CustomUIConfig.GravityType.TOP;
        //条款
        clauseTextBold=false;
        // The clause offset here is 30, between the portrait popup's 20 and the full-screen
        // layouts' 50 and 60.
        clauseOffsetBY = 30;

        //自定义视图
        customeWidgetOffsetX = 20;
    }
}
