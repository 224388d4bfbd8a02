/*
 * Profile form collecting name, ID number, region and detailed address, which are submitted
 * together with the stored login's id and phone number. All four views send text changes to
 * onTextChanged, which recomputes whether the save button is enabled. The region text is written
 * only by the city picker, which puts province, city and district names into tvSelectAddress.
 * saveData sends UpdateUserInfoParams through NetRequest and closes the screen after a successful
 * save.
 */
package com.welravik.zujiya.activity;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.welravik.zujiya.R;
import com.welravik.zujiya.util.NetRequest;
import com.welravik.zujiya.util.TextWatcherAdapter;
import com.welravik.zujiya.util.Utils;
import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;
import com.lljjcoder.style.citypickerview.CityPickerView;
import com.garlezo.rxnet.NetCallBack;
import com.garlezo.rxnet.bean.LoginData;
import com.garlezo.rxnet.params.UpdateUserInfoParams;

public class PersonalDataActivity extends BaseActivity implements TextWatcherAdapter {

    /**
     * 保存
     */
    private AppCompatButton btnSave;
    /**
     * 详情地址
     */
    private EditText etAddress;

    /**
     * Created with the activity, but it must be set up by initCityPickerView before showCityPicker
     * is called.
     */
    private CityPickerView mPicker = new CityPickerView();

    /**
     * 地址选择
     */
    private TextView tvSelectAddress;
    private EditText etId;
    private EditText etName;

    @Override
    protected int[] hideSoftByEditViewIds() {
        return new int[]{R.id.et_name, R.id.et_id, R.id.et_address};
    }

    @Override
    protected int loadLayoutRes() {
        return R.layout.activity_personal_data;
    }

    @Override
    protected void onFindView() {

        // Set up first in onFindView, so the picker is ready before the region view's click
        // listener can open it.
        initCityPickerView();

        findViewById(R.id.iv_back).setOnClickListener(v -> finish());

        etName = findViewById(R.id.et_name);
        etName.addTextChangedListener(this);
        etId = findViewById(R.id.et_id);
        etId.addTextChangedListener(this);

        tvSelectAddress = findViewById(R.id.tv_select_address);
        // The region TextView is also watched, so choosing a region re-runs the save check.
        tvSelectAddress.addTextChangedListener(this);
        tvSelectAddress.setOnClickListener(v -> selectAddress());

        etAddress = findViewById(R.id.et_address);
        etAddress.addTextChangedListener(this);

        btnSave = findViewById(R.id.btn_save);
        btnSave.setOnClickListener(v -> saveData());

    }

    private void initCityPickerView() {

        mPicker.init(this);

        //配置
        CityConfig cityConfig = new CityConfig.Builder()
                .setShowGAT(true)
                .setLineHeigh(5)
                .build();

        // The config sets up the wheel picker: setShowGAT(true) and a line height of 5.
        mPicker.setConfig(cityConfig);

        mPicker.setOnCityItemClickListener(new OnCityItemClickListener() {
            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                // Names are joined with no separator, so province "A", city "B" and district "C"
                // give the text "ABC".
                tvSelectAddress.setText(province.getName() + city.getName() + district.getName());
            }

            @Override
            public void onCancel() {
            }
        });


    }

    private void selectAddress() {
        mPicker.showCityPicker();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        // Every part is evaluated with non-short-circuit &: the name must be non-empty, the ID
        // exactly 18 characters, the region text different from the select_address_describe
        // placeholder, and the detail address non-empty. For example, a 17-character ID keeps the
        // button disabled.
        boolean canSave = !TextUtils.isEmpty(etName.getText().toString()) & etId.length() == 18 &
                (!TextUtils.equals(tvSelectAddress.getText().toString(), getString(R.string.select_address_describe)))
                & !TextUtils.isEmpty(etAddress.getText());

        // The button state is recomputed on every change, so clearing any one field disables it
        // again.
        btnSave.setEnabled(canSave);

    }

    /**
     * 提交保存的数据给服务端
     */
    private void saveData() {

        LoginData loginData = Utils.getLoginData(PersonalDataActivity.this);
        // Without stored login data the method returns silently and sends no request.
        if (loginData == null) return;

        int id = loginData.getId();

        UpdateUserInfoParams params = new UpdateUserInfoParams();
        params.id = id;
        params.phoneNumber = loginData.getPhoneNumber();
        params.name = etName.getText().toString();
        // The address is the joined province, city and district text taken from the picker.
        params.address = tvSelectAddress.getText().toString();
        params.idCard = etId.getText().toString();
        params.detailAddress = etAddress.getText().toString();

        NetRequest.updateUserInfo(params, new NetCallBack<Void>(PersonalDataActivity.this) {
            @Override
            public void onSuccess(Void t) throws Exception {
                toastInfo("保存成功");
                // The screen closes only in onSuccess, so a failed save leaves the form filled in.
                finish();
            }
        });

    }
}
