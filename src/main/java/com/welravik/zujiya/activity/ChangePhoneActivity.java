/*
 * Lets the user change the account's phone number. The query button is enabled only while three
 * things hold: the new number passes Utils.isPhone, the code passes Utils.isVerify, and the
 * agreement box is checked. The text and checkbox listeners both recompute this same rule. A click
 * starts a chain of requests, each started from the previous one's success: sendCode, then a code
 * login with the new number, then updatePhone. Before the stored login is overwritten, its phone
 * number is read so it can be sent as the old number.
 */
package com.welravik.zujiya.activity;

import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatButton;

import com.welravik.zujiya.R;
import com.welravik.zujiya.util.NetRequest;
import com.welravik.zujiya.util.TextWatcherAdapter;
import com.welravik.zujiya.util.Utils;
import com.garlezo.rxnet.NetCallBack;
import com.garlezo.rxnet.bean.LoginData;
import com.garlezo.rxnet.params.CodeLoginParams;
import com.garlezo.rxnet.params.PhoneParams;
import com.garlezo.rxnet.params.UpdatePhoneParams;
import com.tencent.vasdolly.helper.ChannelReaderUtil;

public class ChangePhoneActivity extends BaseActivity implements TextWatcherAdapter, CompoundButton.OnCheckedChangeListener {
    @Override
    protected void onFindView() {
        findViewById(R.id.iv_back).setOnClickListener(view -> finish());
        etNewPhone = findViewById(R.id.et_new_phone);
        etNewPhone.addTextChangedListener(this);
        etVerify = findViewById(R.id.et_verify);
        etVerify.addTextChangedListener(this);

        isAgree = findViewById(R.id.iv_is_agree);
        isAgree.setOnCheckedChangeListener(this);

        btnQuery = findViewById(R.id.btn_query);
        btnQuery.setOnClickListener(view -> sendCode());
    }

    @Override
    protected int[] hideSoftByEditViewIds() {
        return new int[]{R.id.et_new_phone, R.id.et_verify};
    }

    @Override
    protected int loadLayoutRes() {
        return R.layout.activity_change_phone;
    }

    private EditText etNewPhone;
    private EditText etVerify;
    private CheckBox isAgree;
    private AppCompatButton btnQuery;


    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        boolean phone = Utils.isPhone(etNewPhone.getText().toString());
        boolean verify = Utils.isVerify(etVerify.getText().toString());
        boolean agree = isAgree.isChecked();
        // The non-short-circuit & still evaluates all three flags, and the button is enabled only
        // when every one is true.
        btnQuery.setEnabled(phone & verify & agree);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Repeats the rule in onTextChanged so that ticking or unticking the box updates the
        // button just as typing does.
        boolean phone = Utils.isPhone(etNewPhone.getText().toString());
        boolean verify = Utils.isVerify(etVerify.getText().toString());
        boolean agree = isAgree.isChecked();
        btnQuery.setEnabled(phone & verify & agree);
    }

    private void sendCode() {
        // Success moves straight on to login(). Failure is handled wherever NetCallBack handles
        // it, and the chain stops there.
        NetRequest.sendCode(new PhoneParams(etNewPhone.getText().toString()), new NetCallBack<Void>(this) {
            @Override
            public void onSuccess(Void aVoid) throws Exception {
                login();
            }
        });
    }

    private void login() {
        CodeLoginParams loginParams = new CodeLoginParams(etNewPhone.getText().toString(), etVerify.getText().toString());
        // The distribution channel read by ChannelReaderUtil goes along with the login request.
        loginParams.channelType = ChannelReaderUtil.getChannel(this);
        NetRequest.codeLogin(loginParams, new NetCallBack<LoginData>(this) {
            @Override
            public void onSuccess(LoginData loginData) throws Exception {
                // The old login data is read before it is overwritten, so its phone number can
                // still go to updatePhone. If nothing was stored, the new login data is not saved
                // and no update is sent.
                LoginData oldData = Utils.getLoginData(ChangePhoneActivity.this);
                if (oldData != null) {
                    Utils.setLoginData(ChangePhoneActivity.this, loginData);
                    changePhone(oldData.getPhoneNumber());
                }
            }
        });
    }

    private void changePhone(String phoneNumber) {
        // UpdatePhoneParams receives the new number from the field first and the previously stored
        // number second.
        NetRequest.updatePhone(new UpdatePhoneParams(etNewPhone.getText().toString(), phoneNumber), new NetCallBack<Void>(this) {
            @Override
            public void onSuccess(Void aVoid) throws Exception {
                toastInfo("修改成功");
            }
        });
    }
}
