/*
 * Screen for emergency contacts: it finds its views and creates and attaches a
 * SaveEmergencyPresenter. All of the contract's result callbacks are empty, so no presenter reply
 * changes the screen. The one active callback is reLogin, which opens LoginActivity, and that
 * screen's initView then closes every other activity.
 */
package com.welravik.zujiya.activity;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.welravik.zujiya.R;
import com.welravik.zujiya.base.BaseMvpActivity;
import com.welravik.zujiya.bean.EmergencyContactBean;
import com.welravik.zujiya.bean.EmergencyRelationBean;
import com.welravik.zujiya.contract.SaveEmergencyContract;
import com.welravik.zujiya.presenter.SaveEmergencyPresenter;

import java.util.ArrayList;
import java.util.List;

import me.jingbin.library.ByRecyclerView;

public class SaveEmergencyActivity extends BaseMvpActivity<SaveEmergencyPresenter> implements SaveEmergencyContract.View {

    private ImageView ivBack;
    private TextView tvTitle;
    private ByRecyclerView byRv;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_save_emergency;
    }

    @Override
    protected void initView() {
        ivBack = findViewById(R.id.iv_back);
        tvTitle = findViewById(R.id.tv_title);
        byRv = findViewById(R.id.by_rv);
        mPresenter = new SaveEmergencyPresenter();
        mPresenter.attachView(this);
        // Six default-constructed EmergencyContactBean objects are built here, and the list stays
        // local to this method.
        List<EmergencyContactBean> list = new ArrayList<>();
        for (int i = 0; i < 6; i++) {
            EmergencyContactBean bean = new EmergencyContactBean();
            list.add(bean);
        }
    }

    @Override
    public void reLogin() {
        ActivityUtils.startActivity(new Intent(this, LoginActivity.class));
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onError(String s) {

    }

    @Override
    public void getEmergencySuccess(List<EmergencyRelationBean> emergencyRelations) {

    }

    @Override
    public void getEmergencyFailed(String msg) {

    }

    @Override
    public void saveEmergencySuccess(Object msg) {

    }

    @Override
    public void saveEmergencyFailed(String msg) {

    }
}
