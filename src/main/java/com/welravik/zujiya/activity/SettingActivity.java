/*
 * Settings screen showing the app version, with rows for the agreements, system settings, profile
 * change, sign-out and account deletion. refreshUI shows or hides the login-info block and
 * sign-out button based on Utils.isLogin at setup. When called with false, it also clears the
 * stored LoginData and calls Utils.loginExit. Sign-out, after a confirm dialog, and account
 * deletion, after its dialog and a successful server call, both end in refreshUI(false); only
 * sign-out also finishes the screen.
 */
package com.welravik.zujiya.activity;

import android.content.DialogInterface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.welravik.zujiya.R;
import com.welravik.zujiya.dialog.BaseHintDialog;
import com.welravik.zujiya.dialog.LoginOutDialog;
import com.welravik.zujiya.util.NetRequest;
import com.welravik.zujiya.util.Utils;
import com.garlezo.rxnet.NetCallBack;
import com.garlezo.rxnet.bean.LoginData;
import com.garlezo.rxnet.params.PhoneParams;

import java.util.HashMap;
import java.util.Map;

public class SettingActivity extends BaseActivity implements View.OnClickListener {

    private LinearLayout llLoginInfo;
    private AppCompatButton btnLoginOut;

    @Override
    protected int loadLayoutRes() {
        return R.layout.activity_setting;
    }

    @Override
    protected void onFindView() {

        llLoginInfo = findViewById(R.id.ll_login_info);

        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        findViewById(R.id.rl_mine_info).setOnClickListener(this);
        findViewById(R.id.rl_privacy).setOnClickListener(this);
        findViewById(R.id.rl_service).setOnClickListener(this);
        findViewById(R.id.rl_login_out).setOnClickListener(this);
        findViewById(R.id.rl_system_setting).setOnClickListener(this);
        btnLoginOut = findViewById(R.id.btn_login_out);
        btnLoginOut.setOnClickListener(this);

        TextView tvVersion = findViewById(R.id.tv_version);
        // The version text comes from Utils.getAppVersion.
        tvVersion.setText(Utils.getAppVersion(this));

        // When no login is stored, this initial call also runs the clearing branch of refreshUI.
        refreshUI(Utils.isLogin(getContext()));

    }


    @Override
    public void onClick(View v) {

        int id = v.getId();
        // Dispatches by view id; the agreement rows open WebViewActivity with url, title and
        // isShowTitle passed as string params.
        if (R.id.rl_privacy == id) {
            //隐私协议
            Map<String, String> params = new HashMap<>();
            params.put("url", "http://203.0.113.10:91/privacy-policy");
            params.put("title", "隐私政策");
            params.put("isShowTitle", "false");
            goActivity(WebViewActivity.class, params);
        } else if (R.id.rl_service == id) {
            // 服务协议
            Map<String, String> params = new HashMap<>();
            params.put("url", "http://203.0.113.10:91/user-agreement");
            params.put("isShowTitle", "false");
            params.put("title", "服务协议");
            goActivity(WebViewActivity.class, params);
        } else if (R.id.rl_login_out == id) {
            //  注销账户
            LoginOutDialog dialog = new LoginOutDialog(this, new LoginOutDialog.LoginOutListener() {
                @Override
                public void loginOutListener(DialogInterface dialog, View v) {
                    dialog.dismiss();
                    logout();
                }
            });

            // Parameters for the deletion-notice page, captured by the lambda below and used when
            // the dialog's content is tapped.
            Map<String, String> params = new HashMap<>();
            params.put("title", "《租机鸭注销须知》");
            params.put("url", "http://www.baidu.com");
            params.put("isShowTitle", "false");

            dialog.setContent(content -> goActivity(WebViewActivity.class, params));
            dialog.show();

        } else if (R.id.rl_system_setting == id) {
            // 系统设置
            Utils.goSystemSetting(this);
        } else if (R.id.rl_mine_info == id) {
            // 个人信息修改
            goActivity(ChangePhoneActivity.class, null);
        } else if (R.id.btn_login_out == id) {

            exitLogin();

        }
    }

    /**
     * Toggles the login-only views; the false branch is also where stored login state is wiped.
     */
    private void refreshUI(boolean isLogin) {

        if (isLogin) {
            llLoginInfo.setVisibility(View.VISIBLE);
            btnLoginOut.setVisibility(View.VISIBLE);
        } else {
            // Clearing happens on every false call, whether it comes from sign-out, deletion or
            // the setup check.
            Utils.setLoginData(this, null);
            Utils.loginExit(this);
            llLoginInfo.setVisibility(View.GONE);
            btnLoginOut.setVisibility(View.GONE);
        }

    }

    //注销用户
    private void logout() {

        // Requires both a logged-in state and stored LoginData; the stored phone number identifies
        // the account to delete.
        if (!Utils.isLogin(this)) {
            return;
        }

        LoginData loginData = Utils.getLoginData(this);
        if (loginData == null) return;

        String phoneNumber = loginData.getPhoneNumber();
        NetRequest.logout(new PhoneParams(phoneNumber), new NetCallBack<Void>(SettingActivity.this) {
            @Override
            public void onSuccess(Void t) throws Exception {
                toastInfo("注销成功");
                // After deletion the views switch to the logged-out state, but the screen stays
                // open, unlike exitLogin.
                refreshUI(false);
            }
        });

    }

    /**
     * 确认后退出登录
     */
    private void exitLogin() {
        // Sign-out here is local only: confirming clears stored login state through
        // refreshUI(false) and closes the screen, with no server request.
        BaseHintDialog dialog = new BaseHintDialog.Builder(this)
                .setMessage("是否确定退出登录")
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Login state is cleared before the dialog is dismissed and the activity
                        // finished.
                        refreshUI(false);
                        dialog.dismiss();
                        SettingActivity.this.finish();
                    }
                }).create();

        dialog.show();
    }
}
