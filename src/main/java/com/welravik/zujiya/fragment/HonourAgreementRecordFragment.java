/*
 * Hosts a titled screen with status tabs over a pager of order records. initView pads the root
 * below the status bar, attaches a presenter and asks it for the status list. On success, the
 * statuses, with an extra leading entry of key 0, become the pages of
 * HonourAgreementStatusAdapter, and the tab strip is bound to that pager. The error and failure
 * callbacks do nothing, so in those cases the pager is left without an adapter.
 */
package com.welravik.zujiya.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.flyco.tablayout.SlidingTabLayout;
import com.welravik.zujiya.R;
import com.welravik.zujiya.activity.LoginActivity;
import com.welravik.zujiya.adapter.HonourAgreementStatusAdapter;
import com.welravik.zujiya.base.BaseBackMvpFragment;
import com.welravik.zujiya.bean.OrderAndByStageStatueBean;
import com.welravik.zujiya.contract.HonourAgreementRecordContract;
import com.welravik.zujiya.customeview.ViewPagerFixed;
import com.welravik.zujiya.presenter.HonourAgreementRecordPresenter;

import java.util.ArrayList;
import java.util.List;

public class HonourAgreementRecordFragment extends BaseBackMvpFragment<HonourAgreementRecordPresenter> implements HonourAgreementRecordContract.View {

    private ImageView ivBack;
    private TextView tvTitle;
    private SlidingTabLayout tabLayout;
    private ViewPagerFixed viewPager;
    private int mStatus;

    public static HonourAgreementRecordFragment newInstance(int status){
        Bundle bundle = new Bundle();
        bundle.putInt("HONOUR_AGREEMENT_STATUS_KEY",status);
        HonourAgreementRecordFragment fragment = new HonourAgreementRecordFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_honour_agreement;
    }

    @Override
    protected void initView(View view) {
        // The status falls back to 1 when the fragment was created without the
        // HONOUR_AGREEMENT_STATUS_KEY argument.
        mStatus = getArguments().getInt("HONOUR_AGREEMENT_STATUS_KEY", 1);
        int statusBarHeight = BarUtils.getStatusBarHeight();
        View ll_parent = view.findViewById(R.id.ll_parent);
        // Top padding equal to the status bar height keeps the header from drawing under the
        // status bar.
        ll_parent.setPadding(0,statusBarHeight,0,0);
        ivBack = view.findViewById(R.id.iv_back);
        tvTitle = view.findViewById(R.id.tv_title);
        tabLayout = view.findViewById(R.id.tabLayout);
        viewPager = view.findViewById(R.id.viewPager);

        initToolbarNav(ivBack);
        tvTitle.setText(getResources().getString(R.string.honour_record));
        mPresenter = new HonourAgreementRecordPresenter();
        mPresenter.attachView(this);
        mPresenter.getOrderByStageList();

    }

    @Override
    public void reLogin() {
        ActivityUtils.startActivity(new Intent(_mActivity, LoginActivity.class));
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onError(String message) {

    }

    @Override
    public void getOrderByStageListSuccessful(List<OrderAndByStageStatueBean> orderAndByStageStatueBeans) {
        ArrayList<OrderAndByStageStatueBean> mStatues = new ArrayList<>();
        OrderAndByStageStatueBean bean = new OrderAndByStageStatueBean();
        // The prepended entry always becomes the first tab, ahead of the server's statuses. Its
        // key is 0, the same value that HonourAgreementCategoryFragment sends as an empty
        // category.
        bean.setKey(0);
        bean.setValue("全部");
        mStatues.add(bean);

        mStatues.addAll(orderAndByStageStatueBeans);
        viewPager.setAdapter(new HonourAgreementStatusAdapter(getChildFragmentManager(),mStatues,1));
        // The tab strip builds its tabs from the pager's adapter, so the adapter has to be set
        // before this call.
        tabLayout.setViewPager(viewPager);
    }

    @Override
    public void getOrderByStageListFailed() {

    }
}
