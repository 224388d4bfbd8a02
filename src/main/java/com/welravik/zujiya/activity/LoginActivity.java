/*
 * Runs the login screen, which has two modes: phone number with an SMS code, and account with a
 * password. It also gates third-party SDK setup behind a privacy checkbox. Clicks go through
 * onClick to LoginPresenter, and the presenter answers through the LoginContract.View callbacks. A
 * successful login saves the token, then asks for version-control info, and only that reply opens
 * MainActivity. The loading dialog shown on a login click is closed by whichever callback ends the
 * flow. The shared state is isUseAccount, which switchLoginMode reads, and MMKV keys that other
 * parts of the app read back.
 */
package com.welravik.zujiya.activity;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jiguang.api.utils.JCollectionAuth;

import com.blankj.utilcode.util.ActivityUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.welravik.zujiya.App;
import com.welravik.zujiya.R;
import com.welravik.zujiya.base.BaseMvpActivity;
import com.welravik.zujiya.bean.EventMessage;
import com.welravik.zujiya.bean.LoginBean;
import com.welravik.zujiya.bean.VerifyBean;
import com.welravik.zujiya.bean.VersionControlBean;
import com.welravik.zujiya.contract.LoginContract;
import com.welravik.zujiya.dialog.LoadingDialog;
import com.welravik.zujiya.fragment.PrivacyDialog;
import com.welravik.zujiya.http.RetrofitClient;
import com.welravik.zujiya.manager.CountTimer;
import com.welravik.zujiya.presenter.LoginPresenter;
import com.welravik.zujiya.utill.AppUtil;
import com.tencent.mmkv.MMKV;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.listener.OnGetOaidListener;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginActivity extends BaseMvpActivity<LoginPresenter> implements View.OnClickListener, LoginContract.View {
    /**
     * Selects the login mode: false means phone number plus verification code, true means account
     * plus password. Only the two mode-switch clicks change it, and each change is followed by
     * switchLoginMode.
     */
    private boolean isUseAccount = false;
    private LoadingDialog mLoadingDialog;

    private TextView tvStyleTitle;
    private LinearLayout llAccount;
    private ImageView ivAccount;
    private TextView tv86;
    private EditText etAccount;
    private ImageView ivDeleteAccountInput;
    private LinearLayout llPsw;
    private ImageView ivPsw;
    private EditText etPsw;
    private TextView tvGetCode;
    private TextView tvLoginTips;
    private Button btLogin;
    private TextView tvForgetPsw;
    private TextView tvAccountPswLogin;
    private TextView tvUsePhoneNumber;
    private CheckBox cbPrivacy;
    private TextView tvAgreement;
    private TextView tvPrivacy;
    /**
     * Created on the first successful code request and reused after that, so repeated sends
     * restart one instance instead of stacking timers.
     */
    private CountTimer mCountTimer;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView() {
        // Leaves this screen as the only open activity, so screens that send the user here, such
        // as SaveEmergencyActivity.reLogin, are closed behind it.
        ActivityUtils.finishAllActivitiesExceptNewest();
        mLoadingDialog = new LoadingDialog(this);
        tvStyleTitle = findViewById(R.id.tv_style_title);
        llAccount = findViewById(R.id.ll_account);
        ivAccount = findViewById(R.id.iv_account);
        tv86 = findViewById(R.id.tv_86);
        ivDeleteAccountInput = findViewById(R.id.iv_delete_account_input);
        llPsw = findViewById(R.id.ll_psw);
        ivPsw = findViewById(R.id.iv_psw);
        tvGetCode = findViewById(R.id.tv_get_code);
        tvLoginTips = findViewById(R.id.tv_login_tips);
        btLogin = findViewById(R.id.bt_login);
        tvForgetPsw = findViewById(R.id.tv_forget_psw);
        tvAccountPswLogin = findViewById(R.id.tv_account_psw_login);
        tvUsePhoneNumber = findViewById(R.id.tv_use_phone_number);
        cbPrivacy = findViewById(R.id.cb_privacy);
        tvAgreement = findViewById(R.id.tv_agreement);
        tvPrivacy = findViewById(R.id.tv_privacy);
        etAccount = findViewById(R.id.et_account);
        etPsw = findViewById(R.id.et_psw);
        mPresenter = new LoginPresenter();
        mPresenter.attachView(this);
        tvAccountPswLogin.setOnClickListener(this);
        tvUsePhoneNumber.setOnClickListener(this);
        tvGetCode.setOnClickListener(this);
        btLogin.setOnClickListener(this);
        tvAgreement.setOnClickListener(this);
        tvPrivacy.setOnClickListener(this);
        MMKV mmkv = MMKV.defaultMMKV();
        // The flag is cleared straight after show(), so the dialog appears at most once per
        // install, even if the user closes it without choosing.
        if (mmkv.getBoolean("privacy_first", true)) {
            PrivacyDialog dialog = PrivacyDialog.newInstance();
            dialog.show(getSupportFragmentManager(), getClass().getSimpleName());
            mmkv.putBoolean("privacy_first", false);
        }
        // Checking the box runs initThirdSDK again on every check. Unchecking only stores false
        // and does not undo any SDK setup already done.
        cbPrivacy.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    //同意
                    initThirdSDK();
                    mmkv.putBoolean("is_privacy_agree", true);
                    JCollectionAuth.setAuth(LoginActivity.this, true);
                } else {
                    mmkv.putBoolean("is_privacy_agree", false);
                }
            }
        });

    }

    @Override
    public void onClick(View view) {
        // Any click is dropped when AppUtil.isClickAllowed() returns false, before the view id is
        // even read.
        if (!AppUtil.isClickAllowed()) {
            return;
        }
        switch (view.getId()) {
            case R.id.bt_login:
                // The loading dialog opens only after validation passes. From here it stays up
                // until onLoginFailed, onError, or the version-control callbacks dismiss it.
                if (isInputCompleted()) {
                    mLoadingDialog.show();
                    mPresenter.login(etAccount.getText().toString().trim(), etPsw.getText().toString().trim(), "vivo");
                }
                break;
            case R.id.tv_account_psw_login:
                // Switching mode clears both fields, through switchLoginMode.
                isUseAccount = true;
                switchLoginMode();
                break;
            case R.id.tv_get_code:
                // Only the privacy box gates a code request. The phone text is sent trimmed as it
                // is, even when empty.
                if (!cbPrivacy.isChecked()) {
                    AppUtil.showToast(this,getResources().getString(R.string.select_privacy));
                    return;
                }
                mPresenter.getVerifyCode(etAccount.getText().toString().trim());

                break;
            case R.id.tv_use_phone_number:
                isUseAccount = false;
                switchLoginMode();
                break;
            // Both document links open TextContentActivity, told apart only by the
            // text_content_key extra ("service" or "privacy"). The intent variable declared here
            // is reused by the next case.
            case R.id.tv_agreement:
                Intent intent = new Intent(LoginActivity.this, TextContentActivity.class);
                intent.putExtra("text_content_key", "service");
                startActivity(intent);

                break;
            case R.id.tv_privacy:
                intent = new Intent(LoginActivity.this, TextContentActivity.class);
                intent.putExtra("text_content_key", "privacy");
                startActivity(intent);

                break;
            default:
                break;

        }
    }

    /**
     * Records the privacy agreement, starts Umeng analytics, then builds a JSON map of device
     * information. It stores that JSON in MMKV under SYSTEM_INFO_KEY and in App.systemInfo, then
     * calls RetrofitClient.updateClient after the assignment.
     */
    private void initThirdSDK() {
        MMKV mmkv = MMKV.defaultMMKV();
        mmkv.putBoolean("is_privacy_agree", true);
        UMConfigure.setLogEnabled(true);
        UMConfigure.init(
                this,
                "YOUR_UMENG_APPKEY",
                "Umeng",
                UMConfigure.DEVICE_TYPE_PHONE
                , "");
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
        // A cached OAID skips the asynchronous lookup. With none cached, the device map is built
        // inside the getOaid callback instead, so App.systemInfo is only set once the lookup
        // answers.
        String oaid = mmkv.getString("oa_id", "");
        if (TextUtils.isEmpty(oaid)) {
            UMConfigure.getOaid(this, new OnGetOaidListener() {
                @Override
                public void onGetOaid(String oaidData) {
                    mmkv.putString("oa_id", oaidData);
                    Map<String, String> params = new HashMap<>();
                    params.put("brand", Build.BRAND);
                    params.put("ua", AppUtil.getDefaultUserAgent(getApplicationContext()));
                    params.put("model", Build.MODEL);
                    params.put("os", "Android");
                    params.put("os_version", Build.VERSION.RELEASE);
                    // The UDID is computed once with AppUtil.getUDID and cached under myudid.
                    // Later runs reuse the stored value.
                    String udid = mmkv.getString("myudid", "");
                    if (TextUtils.isEmpty(udid)) {
                        udid = AppUtil.getUDID(LoginActivity.this);
                        mmkv.putString("myudid", udid);
                    }
                    params.put("udid", udid);
                    params.put("oa_id", oaidData);
                    PackageManager packageManager = LoginActivity.this.getPackageManager();
                    PackageInfo packageInfo;
                    try {
                        packageInfo = packageManager.getPackageInfo(LoginActivity.this.getPackageName(), PackageManager.GET_META_DATA | PackageManager.GET_ACTIVITIES);
                        params.put("version", String.valueOf(packageInfo.versionCode));

                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                    }
                    Gson gson = new GsonBuilder().create();
                    String systemInfo = gson.toJson(params);
                    mmkv.putString("SYSTEM_INFO_KEY", systemInfo);
                    App.systemInfo = systemInfo;
                    RetrofitClient.getInstance().updateClient();
                }
            });
        } else {
            Map<String, String> params = new HashMap<>();
            params.put("brand", Build.BRAND);
            params.put("ua", AppUtil.getDefaultUserAgent(getApplicationContext()));
            params.put("model", Build.MODEL);
            params.put("os", "Android");
            params.put("os_version", Build.VERSION.RELEASE);
            String udid = mmkv.getString("myudid", "");
            if (TextUtils.isEmpty(udid)) {
                udid = AppUtil.getUDID(LoginActivity.this);
                mmkv.putString("myudid", udid);
            }
            params.put("udid", udid);
            params.put("oa_id", oaid);
            PackageManager packageManager = LoginActivity.this.getPackageManager();
            PackageInfo packageInfo;
            try {
                packageInfo = packageManager.getPackageInfo(LoginActivity.this.getPackageName(), PackageManager.GET_META_DATA | PackageManager.GET_ACTIVITIES);
                params.put("version", String.valueOf(packageInfo.versionCode));

            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }

            Gson gson = new GsonBuilder().create();
            String systemInfo = gson.toJson(params);
            mmkv.putString("SYSTEM_INFO_KEY", systemInfo);
            App.systemInfo = systemInfo;
            RetrofitClient.getInstance().updateClient();

        }

    }

    /**
     * Checks the account text, then the password or code, then the privacy box, on untrimmed text.
     * The first failure shows its toast and returns false, so only one message appears per click.
     */
    private boolean isInputCompleted() {
        String phone = etAccount.getText().toString();
        String psw = etPsw.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            AppUtil.showToast(this,getResources().getString(R.string.account_is_empty));
            return false;
        }
        if (TextUtils.isEmpty(psw)) {
            AppUtil.showToast(this,getResources().getString(R.string.psw_is_empty));
            return false;
        }
        if (!cbPrivacy.isChecked()) {
            AppUtil.showToast(this,getResources().getString(R.string.argee_privacy));

            return false;
        }
        return true;
    }

    /**
     * Every visibility, hint and input type is derived from isUseAccount, so calling this twice
     * with the same value changes nothing but the cleared text. In account mode the second field
     * masks input as a password. In phone mode it shows the code in plain text.
     */
    private void switchLoginMode() {
        tv86.setVisibility(isUseAccount ? View.GONE : View.VISIBLE);
        tvGetCode.setVisibility(isUseAccount ? View.GONE : View.VISIBLE);
        tvLoginTips.setVisibility(isUseAccount ? View.GONE : View.VISIBLE);
        tvForgetPsw.setVisibility(isUseAccount ? View.VISIBLE : View.GONE);
        tvAccountPswLogin.setVisibility(isUseAccount ? View.GONE : View.VISIBLE);
        tvUsePhoneNumber.setVisibility(isUseAccount ? View.VISIBLE : View.GONE);
        etAccount.setHint(isUseAccount ? R.string.account_input_hint : R.string.input_phone_number);
        ivPsw.setVisibility(isUseAccount ? View.VISIBLE : View.GONE);
        etPsw.setHint(isUseAccount ? R.string.psw : R.string.input_verify_code);
        etPsw.setInputType(isUseAccount ? InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD : InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        etPsw.setText("");
        etAccount.setText("");
        etAccount.requestFocus();
    }

    @Override
    public void onError(String s) {
        // A fixed network-error toast replaces the message passed in.
        AppUtil.showToast(this,"网络异常");
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
    }

    @Override
    public void onGetVerifyCodeSuccess(VerifyBean verifyBean) {
        AppUtil.showToast(this,"验证码已发送");
        if (mCountTimer == null) {
            // Built once with 60000 and 1000 and bound to tvGetCode.
            mCountTimer = new CountTimer(60000, 1000, this, tvGetCode);

        }
        mCountTimer.start();
    }

    @Override
    public void onGetVerifyCodeFailed(String s) {
        AppUtil.showToast(this,s);
    }

    @Override
    public void onLoginSuccess(LoginBean loginBean) {
        // The header value is the token with a prefix: a token "abc" becomes "Bearer abc". The raw
        // token, without the prefix, is what goes into MMKV.
        App.bearer = "Bearer " + loginBean.getToken();
        MMKV defaultMMKV = MMKV.defaultMMKV();
        defaultMMKV.encode("user_token_key", loginBean.getToken());
            MobclickAgent.onEvent(this, "sign_in");
            PackageManager packageManager = this.getPackageManager();
            PackageInfo packageInfo;
            try {
                packageInfo = packageManager.getPackageInfo(this.getPackageName(), 0);
                int versionCode = packageInfo.versionCode;
                // The screen does not leave here. Navigation waits for
                // getVersionControlInfoSuccess, and the loading dialog stays open until then.
                mPresenter.getVersionControlInfo(String.valueOf(versionCode));
            } catch (PackageManager.NameNotFoundException e) {
                if (mLoadingDialog != null) {
                    mLoadingDialog.dismiss();
                }
                e.printStackTrace();
            }

    }


    @Override
    public void onLoginFailed(String s) {
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
        AppUtil.showToast(this,s);

    }

    @Override
    public void getVersionControlInfoSuccess(VersionControlBean versionControlBean) {
        MMKV defaultMMKV = MMKV.defaultMMKV();
        // getPage() is checked for null before putInt, so a missing page value keeps any earlier
        // page_style instead of being unboxed.
        if (versionControlBean.getPage() != null)
            defaultMMKV.putInt("page_style", versionControlBean.getPage());
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
        startActivity(new Intent(LoginActivity.this, MainActivity.class));
        finish();
    }

    @Override
    public void getVersionControlInfoFailed(String msg) {
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
    }

    /**
     * Loading is shown and hidden directly through mLoadingDialog, so these contract hooks do
     * nothing here.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void reLogin() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the register in onCreate. The timer is also cancelled here so it does not keep
        // running against tvGetCode after the screen is gone.
        EventBus.getDefault().unregister(this);
        if (mCountTimer != null) {
            mCountTimer.cancel();
        }
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Subscribe(priority = 1, threadMode = ThreadMode.POSTING, sticky = true)
    public void onEvent(EventMessage message) {
        message.getType();
    }
}
