/*
 * Hosts the tabbed order list. initView reads the wanted tab key and asks OrderRecordPresenter for
 * the order categories. When they arrive, getOrderCategoryListSuccessful builds the tab list: a
 * leading "全部" entry with key 0, then each category except "待提交". That list feeds
 * HonourAgreementStatusAdapter through this fragment's child fragment manager and is linked to the
 * ViewPager and the SlidingTabLayout. The tab whose key equals the requested status is then
 * selected after a short delay. The tab pages reach back to this fragment to start further
 * screens.
 */
package com.welravik.zujiya.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.flyco.tablayout.SlidingTabLayout;
import com.welravik.zujiya.R;
import com.welravik.zujiya.activity.LoginActivity;
import com.welravik.zujiya.adapter.HonourAgreementStatusAdapter;
import com.welravik.zujiya.base.BaseBackMvpFragment;
import com.welravik.zujiya.bean.OrderAndByStageStatueBean;
import com.welravik.zujiya.contract.OrderRecordContract;
import com.welravik.zujiya.customeview.ViewPagerFixed;
import com.welravik.zujiya.presenter.OrderRecordPresenter;

import java.util.ArrayList;
import java.util.List;

public class OrderRecordFragment extends BaseBackMvpFragment<OrderRecordPresenter> implements OrderRecordContract.View {

    private ImageView ivBack;
    private TextView tvTitle;
    private SlidingTabLayout mTab;
    private ViewPagerFixed mViewPager;
    /**
     * Key of the tab to select once the categories load; it defaults to 1 when no argument is
     * given.
     */
    private int mStatus;

    public static OrderRecordFragment newInstance(int status) {
        Bundle args = new Bundle();
        args.putInt("HONOUR_AGREEMENT_STATUS_KEY", status);
        OrderRecordFragment fragment = new OrderRecordFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected void initView(View view) {
        mStatus = getArguments().getInt("HONOUR_AGREEMENT_STATUS_KEY", 1);

        int statusBarHeight = BarUtils.getStatusBarHeight();
        LinearLayout linearLayout = view.findViewById(R.id.ll_parent);
        linearLayout.setPadding(0, statusBarHeight, 0, 0);

        ivBack = (ImageView) view.findViewById(R.id.iv_back);
        tvTitle = (TextView) view.findViewById(R.id.tv_title);

        mTab = (SlidingTabLayout) view.findViewById(R.id.tabLayout);
        mViewPager = (ViewPagerFixed) view.findViewById(R.id.viewPager);

        mPresenter = new OrderRecordPresenter();
        mPresenter.attachView(this);
        mPresenter.getOrderCategoryList();

        initToolbarNav(ivBack);

        tvTitle.setText("订单列表 ");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_list;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onError(String error) {

    }

    @Override
    public void getOrderCategoryListSuccessful(List<OrderAndByStageStatueBean> list) {
        // A new list is built on every result, so the synthetic "全部" entry with key 0 is always
        // the first tab.
        List<OrderAndByStageStatueBean> list1 = new ArrayList<>();
        OrderAndByStageStatueBean orderAndByStageStatueBean1 = new OrderAndByStageStatueBean();
        orderAndByStageStatueBean1.setKey(0);
        orderAndByStageStatueBean1.setValue("全部");
        list1.add(orderAndByStageStatueBean1);
        for (int i = 0; i < list.size(); i++) {
            OrderAndByStageStatueBean orderAndByStageStatueBean = list.get(i);
            // Entries whose value is "待提交" are left out; every other category keeps the order the
            // server sent.
            if (!orderAndByStageStatueBean.getValue().equals("待提交")) {
                list1.add(orderAndByStageStatueBean);
            }
        }

        // Using getChildFragmentManager makes the tab pages child fragments of this one, which is
        // what their getParentFragment() casts depend on.
        HonourAgreementStatusAdapter honourAgreementStatusAdapter = new HonourAgreementStatusAdapter(this.getChildFragmentManager(), list1, 0);
        mViewPager.setAdapter(honourAgreementStatusAdapter);
        mTab.setViewPager(mViewPager);

        // Every entry whose key equals mStatus posts a switch; for keys [0, 1, 2] and mStatus 1,
        // tab index 1 is selected smoothly after 200 ms. If no key matches, no switch is posted.
        for (int i = 0; i < list1.size(); i++){
            Integer key = list1.get(i).getKey();
            // Here key is unboxed to an int for the comparison with mStatus.
            if (mStatus == key){
                final int currentTab = i;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mTab.setCurrentTab(currentTab, true);
                    }
                }, 200);

            }
        }

    }

    @Override
    public void getOrderCategoryListFailed() {

    }

    @Override
    public void reLogin() {
        Intent intent = new Intent(_mActivity, LoginActivity.class);
        ActivityUtils.startActivity(intent);
    }
}
