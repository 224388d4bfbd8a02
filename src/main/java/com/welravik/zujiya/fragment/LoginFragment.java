/*
 * Signs the user in and prepares device data for later requests. initView binds the views,
 * attaches a LoginPresenter and routes taps to onClick, which validates input, requests SMS codes
 * with a countdown, or calls the presenter's login. The presenter answers through the callbacks,
 * which toast errors and dismiss the loading dialog. A successful login stores the bearer token in
 * App and in MMKV, then pops this fragment. initThirdSDK runs on privacy consent and before each
 * login; it builds a JSON device summary, stores it in MMKV and in App.systemInfo, and then
 * refreshes the Retrofit client.
 */
package com.welravik.zujiya.fragment;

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

import androidx.constraintlayout.widget.ConstraintLayout;

import cn.jiguang.api.utils.JCollectionAuth;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.welravik.zujiya.App;
import com.welravik.zujiya.R;
import com.welravik.zujiya.activity.TextContentActivity;
import com.welravik.zujiya.base.BaseBackMvpFragment;
import com.welravik.zujiya.bean.LoginBean;
import com.welravik.zujiya.bean.VerifyBean;
import com.welravik.zujiya.bean.VersionControlBean;
import com.welravik.zujiya.contract.LoginContract;
import com.welravik.zujiya.dialog.LoadingDialog;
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

/**
 * Login screen with two modes: phone number with SMS code, and account with password.
 * switchLoginMode switches between them in place. Third-party SDKs start only after the privacy box
 * is checked or login is tapped.
 */
public class LoginFragment extends BaseBackMvpFragment<LoginPresenter> implements LoginContract.View, View.OnClickListener {

    private ConstraintLayout ct;
    private TextView tvStyleTitle;
    private ImageView ivLogo;
    private LinearLayout llAccount;
    private ImageView ivAccount;
    private EditText etAccount;
    private LinearLayout llPsw;
    private ImageView ivPsw;
    private EditText etPsw;
    private TextView tvGetCode;
    private TextView tvLoginTips;
    private Button btLogin;
    private TextView tvForgetPsw;
    private TextView tv86;
    private TextView tvAccountPswLogin;
    private TextView tvUsePhoneNumber;

    private LoadingDialog mLoadingDialog;
    private CheckBox cbPrivacy;
    private TextView tvAgreement;
    private TextView tvPrivacy;
    private ImageView ivDeleteAccountInput;

    /**
     * The timer is created on the first code request and reused afterwards. onDestroy cancels it
     * so that it stops updating tvGetCode.
     */
    private CountTimer mCountTimer;
    /**
     * false means phone-and-code mode. switchLoginMode is not called during setup, so the initial
     * field states come from the layout.
     */
    private boolean isUseAccount = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    public static LoginFragment newInstance(){
        Bundle args = new Bundle();
        LoginFragment fragment = new LoginFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView(View view) {
        mLoadingDialog = new LoadingDialog(getContext());
        ct = view.findViewById(R.id.ct);
        tvStyleTitle = view.findViewById(R.id.tv_style_title);
        ivLogo = view.findViewById(R.id.iv_logo);
        llAccount = view.findViewById(R.id.ll_account);
        ivAccount = view.findViewById(R.id.iv_account);
        tv86 = view.findViewById(R.id.tv_86);
        etAccount = view.findViewById(R.id.et_account);
        ivDeleteAccountInput = view.findViewById(R.id.iv_delete_account_input);
        llPsw = view.findViewById(R.id.ll_psw);
        ivPsw = view.findViewById(R.id.iv_psw);
        etPsw = view.findViewById(R.id.et_psw);
        tvGetCode = view.findViewById(R.id.tv_get_code);
        tvLoginTips = view.findViewById(R.id.tv_login_tips);
        btLogin = view.findViewById(R.id.bt_login);
        tvForgetPsw = view.findViewById(R.id.tv_forget_psw);
        tvAccountPswLogin = view.findViewById(R.id.tv_account_psw_login);
        tvUsePhoneNumber = view.findViewById(R.id.tv_use_phone_number);
        cbPrivacy = view.findViewById(R.id.cb_privacy);
        tvAgreement = view.findViewById(R.id.tv_agreement);
        tvPrivacy = view.findViewById(R.id.tv_privacy);

        mPresenter = new LoginPresenter();
        mPresenter.attachView(this);

        tvAccountPswLogin.setOnClickListener(this);
        tvUsePhoneNumber.setOnClickListener(this);
        tvGetCode.setOnClickListener(this);
        btLogin.setOnClickListener(this);
        tvAgreement.setOnClickListener(this);
        tvPrivacy.setOnClickListener(this);

        /*首次打开隐私弹框*/
        MMKV mmkv = MMKV.defaultMMKV();
        // The privacy_first flag is cleared right after the dialog is shown, so the dialog appears
        // on the first launch only, even if it is closed without a choice.
        boolean isFirstPrivacy = mmkv.getBoolean("privacy_first", true);
        if (isFirstPrivacy){
            PrivacyDialog.newInstance().show(getFragmentManager(), this.getClass().getSimpleName());
            mmkv.putBoolean("privacy_first",false);
        }

        cbPrivacy.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Each check re-runs initThirdSDK and grants JCollectionAuth. Unchecking only
                // clears is_privacy_agree; nothing started earlier is undone.
                if (isChecked) {
                    initThirdSDK();
                    mmkv.putBoolean("is_privacy_agree", true);
                    JCollectionAuth.setAuth(_mActivity, true);
                }else {
                    mmkv.putBoolean("is_privacy_agree", false);
                }
            }
        });
    }

    @Override
    public void reLogin() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onError(String message) {
        // Unlike onGetVerifyCodeFailed, this callback also dismisses the loading dialog when one
        // exists.
        AppUtil.showToast(_mActivity,message);
        if (mLoadingDialog != null){
            mLoadingDialog.dismiss();
        }
    }

    @Override
    public void onGetVerifyCodeSuccess(VerifyBean verifyBean) {
        AppUtil.showToast(_mActivity,"验证码已发送");
    }

    @Override
    public void getVersionControlInfoSuccess(VersionControlBean versionControlBean) {
        
    }

    @Override
    public void onGetVerifyCodeFailed(String message) {
        AppUtil.showToast(_mActivity,message);
    }

    @Override
    public void onLoginSuccess(LoginBean loginBean) {
        // The in-memory token gets a "Bearer " prefix, so token abc becomes "Bearer abc", while
        // MMKV stores the raw token under user_token_key.
        App.bearer = "Bearer " + loginBean.getToken();
        App.setsUserBean(loginBean.getUser());
        MMKV mmkv = MMKV.defaultMMKV();
        mmkv.encode("user_token_key",loginBean.getToken());
        MobclickAgent.onEvent(_mActivity,"sign_in");
        if (mLoadingDialog != null){
            mLoadingDialog.dismiss();
        }
        // pop() runs only after the dialog is dismissed, removing this fragment from the stack.
        pop();
    }

    @Override
    public void getVersionControlInfoFailed(String message) {

    }

    @Override
    public void onLoginFailed(String message) {
        if (mLoadingDialog != null){
            mLoadingDialog.dismiss();
        }
        AppUtil.showToast(_mActivity,message);
    }

    @Override
    public void onClick(View v) {
        // Clicks are handled only when AppUtil.isClickAllowed returns true; otherwise the tap
        // is dropped.
        if (!AppUtil.isClickAllowed()){
            return;
        }
        Intent intent;
        switch (v.getId()){
            case R.id.bt_login:
                // isInputCompleted requires the privacy box, so initThirdSDK has normally run once
                // already from the checkbox. It runs again here, rebuilding the device info. When
                // no oa_id is cached, that rebuild finishes asynchronously and may complete after
                // login is called.
                if (isInputCompleted()){
                    initThirdSDK();
                    mLoadingDialog.show();
                    // Both fields are trimmed before sending. In code mode, etPsw holds the SMS
                    // code rather than a password.
                    mPresenter.login(etAccount.getText().toString().trim(),etPsw.getText().toString().trim(),"vivo");
                }
                break;
            case R.id.tv_account_psw_login:
                isUseAccount = true;
                switchLoginMode();
                break;
            case R.id.tv_use_phone_number:
                isUseAccount = false;
                switchLoginMode();
                break;
            case R.id.tv_agreement:
                intent = new Intent(_mActivity, TextContentActivity.class);
                intent.putExtra("text_content_key","service");
                startActivity(intent);
                break;
            case R.id.tv_get_code:
                // A code request needs the privacy box checked and a non-empty trimmed phone
                // number. If either check fails, a toast is shown and the method returns before
                // the timer starts.
                if (!cbPrivacy.isChecked()){
                    AppUtil.showToast(_mActivity,getResources().getString(R.string.select_privacy));
                    return;
                }

                if (TextUtils.isEmpty(etAccount.getText().toString().trim())){
                    AppUtil.showToast(_mActivity,getResources().getString(R.string.account_is_empty));
                    return;
                }
                if (mCountTimer == null){
                    // 60 * 1000 ms in total with 1000 ms ticks gives 60 one-second steps on
                    // tvGetCode.
                    mCountTimer = new CountTimer(60 * 1000, 1000,getContext(),tvGetCode);
                }
                mPresenter.getVerifyCode(etAccount.getText().toString().trim());
                // The countdown starts as soon as the request is issued, whether
                // onGetVerifyCodeSuccess or onGetVerifyCodeFailed follows.
                mCountTimer.start();
                break;
            case R.id.tv_privacy:
                intent = new Intent(_mActivity, TextContentActivity.class);
                intent.putExtra("text_content_key","privacy");
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * 切换账号密码登录和手机号验证码登录
     */
    private void switchLoginMode() {

        // With isUseAccount true, the +86 label, the code button and the tips hide, and the
        // forgot-password link appears. The two mode links swap so that only the link to the other
        // mode is visible.
        tv86.setVisibility(isUseAccount ? View.GONE : View.VISIBLE);
        tvGetCode.setVisibility(isUseAccount ? View.GONE : View.VISIBLE);
        tvLoginTips.setVisibility(isUseAccount ? View.GONE : View.VISIBLE);

        tvForgetPsw.setVisibility(isUseAccount ? View.VISIBLE : View.GONE);
        tvAccountPswLogin.setVisibility(isUseAccount? View.GONE : View.VISIBLE);
        tvUsePhoneNumber.setVisibility(isUseAccount ? View.VISIBLE : View.GONE);

        // The account field's hint switches between the account and phone-number texts, and ivPsw
        // is shown only in account mode.
        etAccount.setHint(isUseAccount ? R.string.account_input_hint : R.string.input_phone_number);
        ivPsw.setVisibility(isUseAccount ?  View.VISIBLE : View.GONE);
        etPsw.setHint(isUseAccount ? R.string.psw : R.string.input_verify_code);
        // Account mode masks the second field as a password. Code mode uses the visible-password
        // variation, so the typed code stays readable.
        etPsw.setInputType(isUseAccount ? InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD : InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        // Both fields are cleared so that text typed in one mode is never submitted in the other,
        // and focus returns to the account field.
        etPsw.setText("");
        etAccount.setText("");
        etAccount.requestFocus();
    }

    /**
     * 登录信息是否填写完整
     * @return bool
     */
    private boolean isInputCompleted() {
        String account = etAccount.getText().toString();
        String psw = etPsw.getText().toString();
        // The checks run in this order: account, then password or code, then the privacy box. Only
        // the first failure is toasted; for example, with both fields empty only the account
        // message appears.
        if (TextUtils.isEmpty(account)){
            AppUtil.showToast(_mActivity,getResources().getString(R.string.account_is_empty));
            return false;
        }
        if (TextUtils.isEmpty(psw)){
            AppUtil.showToast(_mActivity,getResources().getString(R.string.psw_is_empty));
            return false;
        }
        if (!cbPrivacy.isChecked()){
            AppUtil.showToast(_mActivity,getResources().getString(R.string.argee_privacy));
            return false;
        }
        return true;
    }

    /**
     *初始化第三方sdk
     */
    private void initThirdSDK() {
        final MMKV mmkv = MMKV.defaultMMKV();
        mmkv.putBoolean("is_privacy_agree", true);
        UMConfigure.setLogEnabled(true);
        UMConfigure.init(_mActivity, "YOUR_UMENG_APP_KEY"
                , "Umeng", UMConfigure.DEVICE_TYPE_PHONE, "");
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
        // A cached oa_id lets the device info be built synchronously. An empty one triggers an
        // asynchronous OAID lookup, and the same info is built in the callback once the value
        // arrives.
        String oaId = mmkv.getString("oa_id", "");
        if (TextUtils.isEmpty(oaId)){
            UMConfigure.getOaid(_mActivity, new OnGetOaidListener() {
                @Override
                public void onGetOaid(String oaid) {
                    // The OAID is cached first, so later calls take the synchronous branch.
                    mmkv.putString("oa_id",oaid);
                    Map<String,String> map = new HashMap<>();
                    map.put("brand", Build.BRAND);
                    map.put("ua", AppUtil.getDefaultUserAgent(_mActivity.getApplicationContext()));
                    map.put("model", Build.MODEL);
                    map.put("os","Android");
                    map.put("os_version",Build.VERSION.RELEASE);
                    String myudid = mmkv.getString("myudid", "");
                    // The udid is generated only once and afterwards read back from MMKV under
                    // myudid, so it stays the same across calls.
                    if (TextUtils.isEmpty(myudid)){
                        myudid = AppUtil.getUDID(_mActivity.getApplicationContext());
                        mmkv.putString("myudid",myudid);
                    }
                    map.put("udid", myudid);
                    map.put("oa_id", oaid);
                    PackageInfo packageInfo = null;
                    try {
                        // If the package lookup throws, the exception is only printed and the
                        // version key is left out of the map.
                        packageInfo = _mActivity.getApplicationContext().getPackageManager().getPackageInfo(_mActivity.getApplicationContext().getPackageName(), PackageManager.GET_META_DATA | PackageManager.GET_ACTIVITIES);
                        int versionCode = packageInfo.versionCode;
                        map.put("version",String.valueOf(versionCode));
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                    }
                    Gson gson = new GsonBuilder().create();
                    // Gson writes the map as a flat JSON object of strings, for example
                    // {"os":"Android","os_version":"13",...}. Key order follows HashMap iteration,
                    // not insertion order.
                    String systemInfo = gson.toJson(map);
                    mmkv.putString("SYSTEM_INFO_KEY",systemInfo);
                    App.systemInfo = systemInfo;
                    // updateClient is called only after both App.systemInfo and the MMKV copy have
                    // been written.
                    RetrofitClient.getInstance().updateClient();
                }
            });
        }else {
            //systemInfo
            Map<String,String> map = new HashMap<>();
            // This branch fills the same fields as the callback branch, but uses the cached oa_id
            // and the fragment's context.
            map.put("brand", Build.BRAND);
            map.put("ua", AppUtil.getDefaultUserAgent(_mActivity.getApplicationContext()));
            map.put("model", Build.MODEL);
            map.put("os","Android");
            map.put("os_version",Build.VERSION.RELEASE);
            String myudid = mmkv.getString("myudid", "");
            if (TextUtils.isEmpty(myudid)){
                myudid = AppUtil.getUDID(getContext());
                mmkv.putString("myudid",myudid);
            }
            map.put("udid", myudid);
            map.put("oa_id", oaId);
            PackageInfo packageInfo = null;
            try {
                packageInfo = getContext().getPackageManager().getPackageInfo(getContext().getPackageName(), PackageManager.GET_META_DATA | PackageManager.GET_ACTIVITIES);
                int versionCode = packageInfo.versionCode;
                map.put("version",String.valueOf(versionCode));
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            Gson gson = new GsonBuilder().create();
            String systemInfo = gson.toJson(map);
            mmkv.putString("SYSTEM_INFO_KEY",systemInfo);
            App.systemInfo = systemInfo;
            RetrofitClient.getInstance().updateClient();
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // The timer does not exist if no code was ever requested, hence the null check.
        if (mCountTimer != null){
            mCountTimer.cancel();
        }
    }
}
