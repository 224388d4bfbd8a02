/*
 * Builds a merchant screen with a column of hot-merchant cards above a tab strip whose pages come
 * from merchant categories. initView binds the views, attaches StrictSelectionPresenter and fires
 * both requests. getHotMerchantSuccessful fills llContainer with one HotMerchantView per merchant.
 * getMerchantCategorySuccessful builds the pager adapter from the categories. Failure and loading
 * callbacks do nothing.
 */
package com.welravik.zujiya.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.welravik.zujiya.R;
import com.welravik.zujiya.activity.LoginActivity;
import com.welravik.zujiya.adapter.MerchantFragmentAdapter;
import com.welravik.zujiya.base.BaseMvpFragment;
import com.welravik.zujiya.bean.MerchantBean;
import com.welravik.zujiya.bean.MerchantCategoryBean;
import com.welravik.zujiya.contract.StrictSelectionContract;
import com.welravik.zujiya.customeview.HotMerchantView;
import com.welravik.zujiya.customeview.ViewPagerFixed;
import com.welravik.zujiya.presenter.StrictSelectionPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class StrictSelectionFragment extends BaseMvpFragment<StrictSelectionPresenter> implements StrictSelectionContract.View {

    private SmartRefreshLayout mainRefreshLayout;
    private CoordinatorLayout mainCoordinatorLayout;
    private AppBarLayout mainAppbarLayout;
    private LinearLayout llContainer;
    private SlidingTabLayout tabLayout;
    private ViewPagerFixed viewPager;

    public static StrictSelectionFragment newInstance() {

        Bundle args = new Bundle();

        StrictSelectionFragment fragment = new StrictSelectionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_strict_selection_fragment;
    }

    @Override
    protected void initView(View view) {
        int statusBarHeight = BarUtils.getStatusBarHeight();
        View viewById = view.findViewById(R.id.ll_parent);
        // Top padding equal to the status bar height keeps content below the status bar.
        viewById.setPadding(0, statusBarHeight, 0, 0);
        mainRefreshLayout = view.findViewById(R.id.main_refresh_layout);
        mainCoordinatorLayout = view.findViewById(R.id.main_coordinator_layout);
        mainAppbarLayout = view.findViewById(R.id.main_appbar_layout);
        llContainer = view.findViewById(R.id.ll_container);
        tabLayout = view.findViewById(R.id.tabLayout);
        viewPager = view.findViewById(R.id.viewPager);

        // The view is attached before the requests are sent, so their callbacks have a target.
        mPresenter = new StrictSelectionPresenter();
        mPresenter.attachView(this);
        // The two requests are independent, and each success callback fills its own part of the
        // screen in whatever order results arrive.
        mPresenter.getHotMerchant();
        mPresenter.getMerchantCategory();
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
    }

    @Override
    public void onError(String errorMsg) {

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
    public void getHotMerchantSuccessful(List<MerchantBean> merchantBeans) {
        // Each call appends cards without clearing llContainer. An empty list adds nothing.
        for (MerchantBean merchantBean : merchantBeans) {
            HotMerchantView hotMerchantView = new HotMerchantView(getContext());
            hotMerchantView.setViewData(merchantBean);
            hotMerchantView.setOnButtonClickListener(new HotMerchantView.OnButtonClickListener() {
                @Override
                public void onButtonClickListener(int position) {
                    // The cast relies on this fragment being hosted inside MainFragment;
                    // navigation is delegated to that parent. The lambda uses the id of the
                    // merchantBean captured in this loop iteration.
                    MainFragment parentFragment = (MainFragment) getParentFragment();
                    MerchantDetailFragment merchantDetailFragment = MerchantDetailFragment.newInstance(merchantBean.getId());
                    parentFragment.startBrotherFragment(merchantDetailFragment);
                }
            });
            llContainer.addView(hotMerchantView);
        }
    }

    @Override
    public void getHotMerchantFailed(String errorMessage) {

    }

    @Override
    public void getMerchantCategorySuccessful(List<MerchantCategoryBean> merchantCategoryBeans) {
        List<MerchantCategoryBean> merchantCategoryBeanList=new ArrayList<>();
        MerchantCategoryBean merchantCategoryBean=new MerchantCategoryBean();
        // A synthetic entry with id -1 is placed first, so server category i becomes tab i+1. For
        // example, three categories give four tabs.
        merchantCategoryBean.setId(-1);
        merchantCategoryBean.setName("全部");
        merchantCategoryBeanList.add(merchantCategoryBean);
        merchantCategoryBeanList.addAll(merchantCategoryBeans);
        // The child fragment manager is used because the pager's pages are fragments nested inside
        // this one.
        MerchantFragmentAdapter merchantFragmentAdapter = new MerchantFragmentAdapter(getChildFragmentManager(),merchantCategoryBeanList,0);
        viewPager.setAdapter(merchantFragmentAdapter);
        // The tab strip is linked only after the adapter is set, so it can read the pages.
        tabLayout.setViewPager(viewPager);

    }

    @Override
    public void getMerchantCategoryFailed(String errorMessage) {

    }
}
