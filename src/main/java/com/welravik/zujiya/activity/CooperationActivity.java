/*
 * Shows a cooperation request form with name, phone, city, product and description fields. The
 * save button checks that each field is non-empty, in that order. At the first empty field it
 * shows that field's message and stops. When all five are filled, it sends a CooperationParams
 * request and shows a toast on success. A watcher keeps the description's character counter
 * current.
 */
package com.welravik.zujiya.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.welravik.zujiya.R;
import com.welravik.zujiya.util.NetRequest;
import com.garlezo.rxnet.NetCallBack;
import com.garlezo.rxnet.params.CooperationParams;

public class CooperationActivity extends BaseActivity {
    @Override
    protected void onFindView() {
        findViewById(R.id.iv_back).setOnClickListener(view -> finish());
        etName = findViewById(R.id.et_name);
        etPhone = findViewById(R.id.et_phone);
        etCity = findViewById(R.id.et_city);
        etProduce = findViewById(R.id.et_produce);
        findViewById(R.id.btn_save).setOnClickListener(view -> addCooperation());
        // A local variable that the watcher below captures, so it must be effectively final; it
        // shows text such as "12/200".
        TextView tvCount = findViewById(R.id.tv_count);
        etDescription = findViewById(R.id.et_description);
        etDescription.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                int length = s.length();
                tvCount.setText(length + "/200");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected int[] hideSoftByEditViewIds() {
        return new int[]{R.id.et_name, R.id.et_phone, R.id.et_city, R.id.et_produce, R.id.et_description};
    }

    @Override
    protected int loadLayoutRes() {
        return R.layout.activity_cooperation;
    }

    private EditText etName;
    private EditText etPhone;
    private EditText etCity;
    private EditText etProduce;
    private EditText etDescription;

    private void addCooperation() {
        String name = etName.getText().toString();
        String phone = etPhone.getText().toString();
        String city = etCity.getText().toString();
        String produce = etProduce.getText().toString();
        String description = etDescription.getText().toString();
        // Only emptiness is checked here. The first empty field stops the submit, so the user sees
        // one message at a time.
        if (TextUtils.isEmpty(name)) {
            toastInfo("请输入正确的姓名");
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            toastInfo("请输入正确的手机号");
            return;
        }
        if (TextUtils.isEmpty(city)) {
            toastInfo("请输入正确的城市名");
            return;
        }
        if (TextUtils.isEmpty(produce)) {
            toastInfo("请输入正确的产品名称");
            return;
        }
        if (TextUtils.isEmpty(description)) {
            toastInfo("请填写上午合作意向");
            return;
        }
        // The constructor takes product before city, which differs from the order the fields are
        // read and checked.
        NetRequest.addCooperation(new CooperationParams(name, phone, produce, city, description), new NetCallBack<Void>(this) {
            @Override
            public void onSuccess(Void aVoid) throws Exception {
                // After a successful submit the fields keep their text and the screen stays open.
                toastInfo("提交成功");
            }
        });
    }
}
