/*
 * Builds the home screen from a banner carousel, a line of tips, horizontal lists of services and
 * hot phones, and a category pager with sliding tabs. initView binds views, attaches a
 * HomePresenter, and fires five requests. It then creates each backing list together with its
 * adapter. Each …Successful callback refills its list in place and notifies its adapter, except
 * the category callback, which builds a fresh pager adapter. Clicks cast the parent fragment to
 * MainFragment to switch its tab or open a detail screen, so this fragment must be hosted as a
 * child of MainFragment.
 */
package com.welravik.zujiya.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.flyco.tablayout.SlidingTabLayout;
import com.welravik.zujiya.R;
import com.welravik.zujiya.activity.LoginActivity;
import com.welravik.zujiya.adapter.CmtPagerFragmentAdapter;
import com.welravik.zujiya.adapter.HomeBannerAdapter;
import com.welravik.zujiya.adapter.HomeHotPhoneAdapter;
import com.welravik.zujiya.adapter.HomeServiceAdapter;
import com.welravik.zujiya.base.BaseMvpFragment;
import com.welravik.zujiya.bean.BannerBean;
import com.welravik.zujiya.bean.GoldCustomerServiceBean;
import com.welravik.zujiya.bean.HotPhoneBean;
import com.welravik.zujiya.bean.PhoneCategoryBean;
import com.welravik.zujiya.bean.TipsBean;
import com.welravik.zujiya.bean.VersionInfoBean;
import com.welravik.zujiya.contract.HomeContract;
import com.welravik.zujiya.listener.OnItemClickListener;
import com.welravik.zujiya.presenter.HomePresenter;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页
 */

public class HomeFragment extends BaseMvpFragment<HomePresenter> implements HomeContract.View {


    private TextView tvTips;
    private SlidingTabLayout mTab;
    private ViewPager mViewPager;

    private HomeServiceAdapter homeServiceAdapter;
    /**
     * Shared by homeServiceAdapter and its click listener, which reads the bean at the clicked
     * position, so the list and the adapter must stay in step.
     */
    private ArrayList<GoldCustomerServiceBean> mGoldCustomerServiceBeans;

    private HomeHotPhoneAdapter mHomeHotPhoneAdapter;
    private ArrayList<HotPhoneBean> mHotPhoneBeans;


    //广告数据源
    private ArrayList<BannerBean> mBannerBeans;
    private HomeBannerAdapter mHomeBannerAdapter;

    private Banner mBanner;
    private Toolbar mToolbar;


    /**
     * 获取实例
     */
    public static HomeFragment newInstance() {
        Bundle args = new Bundle();
        HomeFragment fragment = new HomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initView(View view) {

        BarUtils.getStatusBarHeight();

        mBanner = (Banner) view.findViewById(R.id.home_banner);
        tvTips = (TextView) view.findViewById(R.id.tv_tips);

        tvTips.requestFocus();

        //全部租赁服务

        LinearLayout llAllService=(LinearLayout) view.findViewById(R.id.ll_for_all_service);
        RecyclerView goldServiceRv=(RecyclerView) view.findViewById(R.id.rv_gold_service);
        RecyclerView hotPhoneRv=(RecyclerView)view.findViewById(R.id.rv_hot_phone);

        //tablayout
        mTab = (SlidingTabLayout) view.findViewById(R.id.tab);
        mViewPager = (ViewPager) view.findViewById(R.id.viewPager);




        // Five independent requests are sent at once, and each result is handled by its own
        // callback below, so they may complete in any order.
        mPresenter = new HomePresenter();
        mPresenter.attachView(this);
        mPresenter.getBanner();
        mPresenter.getTips();
        mPresenter.getHotPhone();
        mPresenter.getPhoneCategory();
        mPresenter.getGoldService();


        mBannerBeans = new ArrayList<>();


        //查看所有商品
        llAllService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // getParentFragment must be a MainFragment. Any other parent type makes this cast
                // throw ClassCastException, and a null parent makes the next call throw
                // NullPointerException.
                MainFragment mainFragment=(MainFragment)getParentFragment();
                // Switches the parent to its tab at index 2 instead of opening a new screen.
                mainFragment.chooseTab(2);
            }
        });



        mGoldCustomerServiceBeans=new ArrayList<>();
        homeServiceAdapter=new HomeServiceAdapter(getContext(),mGoldCustomerServiceBeans);
        goldServiceRv.setLayoutManager(new LinearLayoutManager(getContext(),LinearLayoutManager.HORIZONTAL,false));
        goldServiceRv.setAdapter(homeServiceAdapter);
        homeServiceAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position, View itemView, RecyclerView.ViewHolder viewHolder) {
                // The position given by the adapter indexes the same list the adapter displays, so
                // this returns the bean that was tapped.
                Integer id=mGoldCustomerServiceBeans.get(position).getId();
                MainFragment mainFragment=(MainFragment) getParentFragment();
                // The detail screen is started by MainFragment, not by this child fragment, with
                // the service id as its argument.
                mainFragment.startBrotherFragment(ServiceDetailFragment.newInstance(id));
            }
        });


        mHotPhoneBeans=new ArrayList<>();
        mHomeHotPhoneAdapter=new HomeHotPhoneAdapter(getContext(),mHotPhoneBeans);
        hotPhoneRv.setLayoutManager(new LinearLayoutManager(getContext(),LinearLayoutManager.HORIZONTAL,false));
        hotPhoneRv.setAdapter(mHomeHotPhoneAdapter);



        // The adapter gets mBannerBeans itself, so getBannerSuccessful can refill that list and
        // notify rather than rebuild the adapter.
        mHomeBannerAdapter = new HomeBannerAdapter(mBannerBeans);
        mBanner.setAdapter(mHomeBannerAdapter);




        mHomeHotPhoneAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position, View itemView, RecyclerView.ViewHolder viewHolder) {
                HotPhoneBean hotPhoneBean = mHotPhoneBeans.get(position);
                MainFragment mainFragment=(MainFragment) getParentFragment();
                // Opens the product detail for the tapped phone's id, started through MainFragment
                // like the service detail.
                mainFragment.startBrotherFragment(ProductDetailFragment.newInstance(hotPhoneBean.getId(),"",""));
            }
        });

    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onError(String msg) {

    }

    @Override
    public void getVersionSuccess(final VersionInfoBean versionDataInfo) {


    }

    @Override
    public void getVersionFailed() {

    }

    @Override
    public void getBannerFailed() {

    }

    @Override
    public void getTipsFailed() {

    }

    @Override
    public void getGoldServicesFailed() {

    }

    @Override
    public void getHotPhoneFailed() {

    }

    @Override
    public void getPhoneCategoryFailed() {

    }

    @Override
    public void reLogin() {
        ActivityUtils.startActivity(new Intent(_mActivity, LoginActivity.class));
    }


    @Override
    public void getBannerSuccessful(List<BannerBean> bannerBeanList) {
        // Replaces the banner items in place and redraws the carousel.
        mBannerBeans.clear();
        mBannerBeans.addAll(bannerBeanList);
        mHomeBannerAdapter.notifyDataSetChanged();
    }

    @Override
    public void getTipsSuccessful(List<TipsBean> tipsBeanList) {
        // Builds one line from all tips. Each content gets two leading spaces, so tips "A" and "B"
        // give "  A  B", and an empty list sets the text to "".
        String tipsStr="";
        for (int i=0;i<tipsBeanList.size();i++){
            String tips = "  "+tipsBeanList.get(i).getContent();
            tipsStr+=tips;
        }
        tvTips.setText(tipsStr);
    }

    @Override
    public void getGoldServicesSuccessful(List<GoldCustomerServiceBean> goldCustomerServiceBeanList) {
        // Refilled in place because the click listener reads beans from this list by position.
        mGoldCustomerServiceBeans.clear();
        mGoldCustomerServiceBeans.addAll(goldCustomerServiceBeanList);
        homeServiceAdapter.notifyDataSetChanged();
    }

    @Override
    public void getHotPhoneSuccessful(List<HotPhoneBean> hotPhoneBeanList) {
        // Same in-place refill as the services list, since the hot-phone click listener also reads
        // mHotPhoneBeans by position.
        mHotPhoneBeans.clear();
        mHotPhoneBeans.addAll(hotPhoneBeanList);
        mHomeHotPhoneAdapter.notifyDataSetChanged();
    }

    @Override
    public void getPhoneCategorySuccessful(List<PhoneCategoryBean> phoneCategoryBeanList) {

        // A new pager adapter is built on the child fragment manager, because its pages are nested
        // inside this fragment. Every call replaces the previous adapter with one for the latest
        // category list.
        CmtPagerFragmentAdapter pagerFragmentAdapter=new CmtPagerFragmentAdapter(getChildFragmentManager(),phoneCategoryBeanList,"");
        //给ViewPager设置适配器
        mViewPager.setAdapter(pagerFragmentAdapter);
        //tablayout绑定viewPager
        mTab.setViewPager(mViewPager);
    }
}
