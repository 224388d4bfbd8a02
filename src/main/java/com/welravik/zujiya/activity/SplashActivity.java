/*
 * Decides the first screen after launch by sending the installed version code to the presenter and
 * routing on its callbacks to the guide, login or main screen. Routing reads values kept in the
 * default MMKV store: a first-open flag and a saved token. Depending on the callback it also
 * stores a page style or a version status. When a token exists it is put into App.bearer and user
 * info is fetched, and a successful user-info reply then opens the main screen. Each failure
 * callback opens login and finishes this activity.
 */
package com.welravik.zujiya.activity;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.ActivityUtils;
import com.welravik.zujiya.App;
import com.welravik.zujiya.R;
import com.welravik.zujiya.base.BaseMvpActivity;
import com.welravik.zujiya.bean.UserInfoBean;
import com.welravik.zujiya.bean.VersionControlBean;
import com.welravik.zujiya.bean.VersionInfoBean;
import com.welravik.zujiya.bean.VersionStateBean;
import com.welravik.zujiya.contract.SplashContract;
import com.welravik.zujiya.presenter.SplashPresenter;
import com.tencent.mmkv.MMKV;
import com.umeng.analytics.MobclickAgent;

public class SplashActivity extends BaseMvpActivity<SplashPresenter> implements SplashContract.View{
    private static String TAG=SplashActivity.class.getSimpleName();
    /**
     * Status from the latest version-state reply; the value 1 selects the branch where a missing
     * token leads to login rather than the main screen.
     */
    private Integer mStatus;

    @Override
    protected void initView() {
        MobclickAgent.onEvent(this, "number_of_act");
        // The presenter must be created and attached here, before the request, because the
        // callbacks below call back into mPresenter through getUserInfo.
        mPresenter = new SplashPresenter();
        mPresenter.attachView(this);
        PackageManager pm = this.getPackageManager();

        try {
            // Flags 0 asks for no extra package data, and versionCode is sent as a decimal string,
            // e.g. 42 becomes "42". If the lookup throws, the stack trace is printed, no request
            // is made and this screen stays open without navigating.
            PackageInfo info = pm.getPackageInfo(this.getPackageName(), 0);
            int versionCode = info.versionCode;
            mPresenter.getVersionControlInfo(String.valueOf(versionCode));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void onError(String msg) {
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void reLogin() {
        // Opens login without finishing, so this activity stays on the back stack, unlike the
        // failure callbacks.
        ActivityUtils.startActivity(new Intent(this, LoginActivity.class));
    }

    @Override
    public void getVersionSuccess(VersionInfoBean versionInfoBean) {

    }

    @Override
    public void getVersionFailed() {
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    @Override
    public void getVersionStateSuccess(VersionStateBean versionStateBean) {

        MMKV mmkv = MMKV.defaultMMKV();
        mStatus = versionStateBean.getStatus();
        // The status is written to the store under version_status before any routing happens.
        mmkv.putInt("version_status", mStatus);
        // A missing first-open entry counts as true, so with no stored flag the user is sent to
        // the guide and the token is never read.
        boolean is_first_open = mmkv.getBoolean("is_first_open_key", true);
        if (is_first_open){
            startActivity(new Intent(this, GuideActivity.class));
            finish();
        }else {
            String token = mmkv.getString("user_token_key", "");
            // Both branches set the bearer and fetch user info when a token exists. They differ
            // only when the token is empty: status 1 goes to login, and any other status goes
            // straight to the main screen without user info.
            if (mStatus==1){
                Log.d(TAG, "getVersionStateSuccess: token present=" + !TextUtils.isEmpty(token));
                if (TextUtils.isEmpty(token)) {
                    startActivity(new Intent(this, LoginActivity.class));
                    finish();
                } else {
                    // App.bearer is set before getUserInfo is called; e.g. a stored token abc123
                    // becomes "Bearer abc123".
                    App.bearer = "Bearer " + token;
                    mPresenter.getUserInfo();
                }
            }else {
                if (TextUtils.isEmpty(token)) {
                    startActivity(new Intent(this, MainActivity.class));
                    finish();
                } else {
                    App.bearer = "Bearer " + token;
                    mPresenter.getUserInfo();
                }
            }

        }

    }

    @Override
    public void getVersionStateFailed(String msg) {
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    @Override
    public void getVersionControlInfoSuccess(VersionControlBean versionControlBean) {
        // A null result is handled like a failed request and goes to login.
        if (versionControlBean==null){
            startActivity(new Intent(this, LoginActivity.class));
            finish();
            return;
        }
        MMKV mmkv = MMKV.defaultMMKV();
        // The page style is written only when the reply carries one, so a null page keeps whatever
        // value was stored before.
        if (versionControlBean.getPage() != null){
            mmkv.putInt("page_style", versionControlBean.getPage());
        }
        boolean is_first_open = mmkv.getBoolean("is_first_open_key", true);
        if (is_first_open){
            startActivity(new Intent(this, GuideActivity.class));
            finish();
        }else {
            // Unlike the version-state path, an empty token here always leads to login, since no
            // status is checked.
            String token = mmkv.getString("user_token_key", "");
            Log.d(TAG, "getVersionStateSuccess: token present=" + !TextUtils.isEmpty(token));
            if (TextUtils.isEmpty(token)) {
                startActivity(new Intent(this, LoginActivity.class));
                finish();
            } else {
                App.bearer = "Bearer " + token;
                mPresenter.getUserInfo();
            }
        }

    }

    @Override
    public void getVersionControlInfoFailed(String msg) {
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }


    @Override
    public void getUserInfoSuccess(UserInfoBean userInfo) {
        // The user object is cached in App before the main screen opens.
        App.setsUserBean(userInfo.getUser());
            startActivity(new Intent(this, MainActivity.class));
            finish();
    }

    @Override
    public void getUserInfoFailed() {
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }
}
