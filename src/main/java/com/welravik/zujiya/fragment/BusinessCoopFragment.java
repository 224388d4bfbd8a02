/*
 * Collects a name, phone number and message for a business cooperation request and submits them
 * through BusinessCoopPresenter. A toast blocks submission while any field is empty. On success a
 * toast is shown and the fragment pops itself; on failure the server message is shown. A reLogin
 * callback opens LoginActivity.
 */
package com.welravik.zujiya.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.welravik.zujiya.R;
import com.welravik.zujiya.activity.LoginActivity;
import com.welravik.zujiya.base.BaseBackMvpFragment;
import com.welravik.zujiya.bean.CoopResponseBean;
import com.welravik.zujiya.contract.BusinessCoopContract;
import com.welravik.zujiya.presenter.BusinessCoopPresenter;
import com.welravik.zujiya.utill.AppUtil;

public class BusinessCoopFragment extends BaseBackMvpFragment<BusinessCoopPresenter> implements BusinessCoopContract.View {

    private ImageView ivBack;
    private TextView tvTitle;
    private EditText etName, etPhone, etContent;
    private Button btSubmit;

    public static BusinessCoopFragment newInstance(){
        Bundle args=new Bundle();
        BusinessCoopFragment fragment=new BusinessCoopFragment();
        fragment.setArguments(args);
        return fragment;
    }



    @Override
    protected int getLayoutId() {
        return R.layout.fragment_bussiness_coop;
    }

    @Override
    protected void initView(View view) {

        // Pads the root by the status bar height so the title bar sits below the system status
        // bar.
        int statusBarHeight = BarUtils.getStatusBarHeight();
        view.findViewById(R.id.ll_parent).setPadding(0,statusBarHeight,0,0);

        ivBack = view.findViewById(R.id.iv_back);
        tvTitle = view.findViewById(R.id.tv_title);
        etName = view.findViewById(R.id.et_name);
        etPhone = view.findViewById(R.id.et_phone);
        etContent = view.findViewById(R.id.et_content);
        btSubmit = view.findViewById(R.id.bt_submit);

        initToolbarNav(ivBack);
        tvTitle.setText(getResources().getString(R.string.business_coop));
        btSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleSubmit();
            }
        });
        // The presenter is attached after the click listener is set, and handleSubmit reads
        // mPresenter only when a click happens.
        mPresenter = new BusinessCoopPresenter();
        mPresenter.attachView(this);
    }

    private void handleSubmit(){
        String name = etName.getText().toString();
        String phone = etPhone.getText().toString();
        String content = etContent.getText().toString();

        // TextUtils.isEmpty checks only for zero length, so a field holding only spaces passes
        // this check.
        if(TextUtils.isEmpty(name) || TextUtils.isEmpty(phone) || TextUtils.isEmpty(content)){
            AppUtil.showToast(_mActivity,"请完善提交内容！");
            return;
        }
        // Arguments go in the order content, name, phone, which differs from the order the fields
        // are read above.
        mPresenter.submitCoop(content,name,phone);

    }

    @Override
    public void onError(String errorCode) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void reLogin() {
        ActivityUtils.startActivity(new Intent(_mActivity, LoginActivity.class));
    }

    @Override
    public void submitCoopSuccess(CoopResponseBean coopResponseBean) {
        AppUtil.showToast(_mActivity,"提交成功！");
        // pop runs right after the toast, so the screen closes once the request succeeds, while a
        // failure keeps the form and its input for another try.
        pop();
    }

    @Override
    public void submitCoopFailed(String msg) {
        AppUtil.showToast(_mActivity,msg);
    }
}
