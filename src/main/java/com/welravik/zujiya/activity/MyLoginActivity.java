/*
 * Phone login screen offering two routes: an SMS code typed by hand, and the one-tap carrier login
 * run by AuthHelper. View setup first installs the SDK log callback, then calls preLogin. If a
 * token is fetched ahead of time, the SDK's authorization page opens over this screen, and its
 * one-tap button hands a token to oneKeyLogin. Both routes share the same success handling: store
 * the returned LoginData with Utils.setLoginData, forward through goTargetActivity, then finish
 * this activity.
 */
package com.welravik.zujiya.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.welravik.zujiya.R;
import com.welravik.zujiya.util.ConfigUI;
import com.welravik.zujiya.util.LogUtil;
import com.welravik.zujiya.util.NetRequest;
import com.welravik.zujiya.util.Utils;
import com.welravik.zujiya.widget.SendVerifyButton;
import com.garlezo.rxnet.NetCallBack;
import com.garlezo.rxnet.bean.LoginData;
import com.garlezo.rxnet.params.CodeLoginParams;
import com.garlezo.rxnet.params.OneKeyLoginData;
import com.garlezo.rxnet.params.PhoneParams;
import com.tencent.vasdolly.helper.ChannelReaderUtil;
import com.xuanwu.jiyansdk.AuthHelper;
import com.xuanwu.jiyansdk.GlobalAuthInfo;
import com.xuanwu.jiyansdk.ui.LoginActivityCallback;
import com.xuanwu.jiyansdk.utils.CompletionCallback;
import com.xuanwu.jiyansdk.utils.JiYanException;
import com.xuanwu.jiyansdk.utils.NetworkInfo;
import com.xuanwu.jiyansdk.utils.OperatorType;
import com.xuanwu.jiyansdk.utils.Snoop;

import java.util.HashMap;
import java.util.Map;

public class MyLoginActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Custom send-code button whose countdown is started only from the sendVerify success
     * callback, so a failed request never starts it.
     */
    private SendVerifyButton svbVerify;
    private EditText etVerify;
    private EditText etPhone;
    /**
     * Agreement checkbox read only by codeLogin; the one-key route in oneKeyLogin does not check
     * it.
     */
    private CheckBox cbIsAgree;

    // Declared static so the SDK-held log callback does not reference an activity instance.
    private static final Snoop.SnoopCallback LOGIN_LOG_CALLBACK = new Snoop.SnoopCallback() {
        @Override
        public void i(String tag, String msg) {
            // Tag and message are joined with no separator between them before being logged.
            LogUtil.i("setLoginLog===" + tag + msg);

        }
    };

    @Override
    protected int[] hideSoftByEditViewIds() {
        return new int[]{R.id.et_phone, R.id.et_verify};
    }

    @Override
    protected int loadLayoutRes() {
        return R.layout.activity_my_login;
    }

    @Override
    protected void onFindView() {
        svbVerify = findViewById(R.id.svb_verify);
        svbVerify.setOnClickListener(this);
        etVerify = findViewById(R.id.et_verify);
        // The phone and code fields are registered with this listener, but onClick has no branch
        // for their ids, so tapping them triggers nothing here.
        etVerify.setOnClickListener(this);
        etPhone = findViewById(R.id.et_phone);
        etPhone.setOnClickListener(this);
        cbIsAgree = findViewById(R.id.cb_is_agree);
        findViewById(R.id.btn_login).setOnClickListener(this);
        findViewById(R.id.tv_user_agreement).setOnClickListener(this);
        findViewById(R.id.tv_privacy_agreement).setOnClickListener(this);

        // 设置日志监听，在调用sdk方法之前调用，方可以接收到回调
        setLoginLog();
        // 获取认证token
        preLogin();

    }

    /**
     * 登录成功后，跳转目标activity
     */
    private void goTargetActivity() {
        // Reads its routing extras from the same Intent that started this login screen.
        Intent intent = getIntent();
        if (intent != null) {
            try {
                // If the extra holds something other than a Class, the cast throws and the catch
                // below swallows it, so no screen is opened.
                Class targetActivity = (Class) intent.getSerializableExtra("login_jump_class");
                String jumpType = intent.getStringExtra("jump_type");
                // A missing or empty jump_type means "forward to the given class"; a non-empty one
                // is matched against known jump keys instead.
                if (TextUtils.isEmpty(jumpType)) {
                    if (targetActivity != null) {
                        // Reuses the incoming Intent with a new target class, so every extra it
                        // carried, including the routing ones, reaches the target activity.
                        intent.setClass(this, targetActivity);
                        startActivity(intent);
                    }
                } else {
                    // Only "online_server" is handled; any other non-empty jump_type leads
                    // nowhere, and the caller still finishes this screen.
                    if ("online_server".equals(jumpType)) {
                        Utils.goOnlineServer(getContext());
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id; the two agreement rows open WebViewActivity with url, title and
        // isShowTitle passed as string params.
        if (v.getId() == R.id.tv_user_agreement) {
            // 用户协议
            Map<String, String> params = new HashMap<>();
            params.put("url", "http://203.0.113.10:91/user-agreement");
            params.put("title", "用户协议");
            params.put("isShowTitle", "false");
            goActivity(WebViewActivity.class, params);
        } else if (v.getId() == R.id.tv_privacy_agreement) {
            // 隐私政策协议
            Map<String, String> params = new HashMap<>();
            params.put("url", "http://203.0.113.10:91/privacy-policy");
            params.put("isShowTitle", "false");
            params.put("title", "隐私政策协议");
            goActivity(WebViewActivity.class, params);
        } else if (v.getId() == R.id.svb_verify) {
            // 发送验证码
            sendVerify();
        } else if (v.getId() == R.id.btn_login) {
            //登录
            codeLogin();
        }
    }


    /**
     * 发送验证码
     */
    private void sendVerify() {

        // The number is validated with Utils.isPhone before any request, so an invalid entry only
        // shows a toast.
        final String phoneNumber = etPhone.getText().toString();
        if (!Utils.isPhone(phoneNumber)) {
            toastInfo("请输入正确的手机号");
            return;
        }

        NetRequest.sendCode(new PhoneParams(phoneNumber), new NetCallBack<Void>(MyLoginActivity.this) {
            @Override
            public void onSuccess(Void t) throws Exception {
                svbVerify.startCount();
            }
        });

    }


    /**
     * 验证码登录
     */
    private void codeLogin() {

        // Checks run in order (phone format, code length, agreement box), and the first failure
        // shows its toast and stops.
        String phone = etPhone.getText().toString();
        if (!Utils.isPhone(phone)) {
            toastInfo("请输入正确的手机号");
            return;
        }

        String code = etVerify.getText().toString();
        // Only the length is checked: "12345" passes, "1234" or "123456" are rejected, and letters
        // are not filtered here.
        if (code.length() != 5) {
            toastInfo("请输入正确的验证码");
            return;
        }

        if (!cbIsAgree.isChecked()) {
            toastInfo("请阅读并同意协议");
            return;
        }

        final CodeLoginParams params = new CodeLoginParams(phone, code);

        // The install channel read by ChannelReaderUtil travels with the login request; the
        // one-key route sets it the same way.
        params.channelType = ChannelReaderUtil.getChannel(this);

        NetRequest.codeLogin(params, new NetCallBack<LoginData>(MyLoginActivity.this) {
            @Override
            public void onSuccess(LoginData t) throws Exception {
                //保存用户信息
                Utils.setLoginData(MyLoginActivity.this, t);
                // Forwarding happens before finish so the next screen is started from this
                // still-live activity.
                goTargetActivity();
                finish();
            }
        });

    }


    //在调用一键登录接口之前，提前异步获取认证 token
    private void preLogin() {
        // Runs asynchronously; the handler below decides whether the one-tap page is shown at all.
        LogUtil.i("preLogin", "preLogin");
        AuthHelper.preLogin(new CompletionCallback() {
            @Override
            public <T> void handler(T t, JiYanException e) {
                LogUtil.i("preLogin t==" + t);

                // On failure the error is only logged and no authorization page opens, leaving the
                // code-entry form as the way to log in.
                if (e != null) {
                    // 打印异常信息
                    LogUtil.i("preLogin exception==" + e.getMsg());
                } else {
                    // 获取token成功,配置参数跳转授权页
                    startLoginActivity();
                }
            }
        });
    }

    //完成配置参数，跳转授权页面，“一键登录”
    private void startLoginActivity() {
        // 竖屏全屏
        ConfigUI.configPortraitFullscreen(this);
        // 启动授权页
        AuthHelper.startLoginActivity(this, null, new LoginActivityCallback() {

            /**
             * 用户点击一键登录按钮的回调方法
             */
            @Override
            public void oneClickLoginCompletion(String token) {
                // The SDK hands over the token here, and it becomes the token field of the server
                // one-key login request.
                Log.i("Demo", "获取token成功");
                oneKeyLogin(token);
            }

            /**
             * 用户点击切换账号按钮的回调方法
             */
            @Override
            public void clickedSwitchAccountButton() {
                Log.i("Demo", "你点击切换账号按钮");
            }

            /**
             * 用户点击关闭/返回按钮的回调方法
             */
            @Override
            public void clickedCloseButton() {
                Log.i("Demo", "你点击了关闭/回退按钮");
            }

            /**
             * 出现异常时的回调方法
             */
            @Override
            public void aExceptionOccurred(JiYanException e) {
                // 出现异常后关闭授权页并打印异常信息
                AuthHelper.closeLoginActivity();
                // The SDK page is closed before the detail is logged, so the user drops back to
                // the code-entry form.
                Log.e("Demo", e.getDetail());

            }
        });
    }


    /**
     * 一键登录 请求一键登录接口
     */
    private void oneKeyLogin(String token) {

        // The carrier type is read using this context and converted to the string form the server
        // request carries.
        String operatorType = OperatorType.getString(NetworkInfo.getOperatorType(MyLoginActivity.this));
        String authCode = null;
        // An extra auth code is attached only when the carrier is CTCC; for other carriers
        // authCode stays null.
        if (NetworkInfo.getOperatorType() == OperatorType.CTCC) {
            authCode = GlobalAuthInfo.getAuthCode();
        }

        // "Android" is sent as the platform string next to the token, auth code and carrier type.
        OneKeyLoginData data = new OneKeyLoginData(token, authCode, operatorType, "Android");

        data.channelType = ChannelReaderUtil.getChannel(this);

        NetRequest.oneKeyLogin(data, new NetCallBack<LoginData>(MyLoginActivity.this) {
            @Override
            public void onSuccess(LoginData t) throws Exception {

                Utils.setLoginData(MyLoginActivity.this, t);
                goTargetActivity();

                // The SDK's authorization page is closed only after forwarding, and this activity
                // is finished last.
                AuthHelper.closeLoginActivity();
                finish();

            }
        });

    }

    /**
     * Turns off the SDK's debug mode and installs the shared static log callback; onFindView calls
     * this before preLogin.
     */
    private void setLoginLog() {
        // 关闭调试模式
        AuthHelper.setDebugMode(false);

        // 设置日志监听，在调用sdk方法之前调用，方可以接收到回调
        Snoop.callback = LOGIN_LOG_CALLBACK;
    }
}
