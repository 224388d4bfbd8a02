/*
 * Builds the home screen: a pull-to-refresh list whose header holds a rotating banner, a scrolling
 * tips line and a horizontal hot-phone row, with phone category tabs as the list body. It requests
 * banner, tips, hot phones, phone categories and version info from HomePresenter, and each
 * callback refills the list backing its adapter in place. The isAllLoad flags track only banner,
 * tips and hot phones: the loading dialog and refresh spinner close once all three succeed, or at
 * once on any failure. Clicks open detail screens through getParentFragment(), which is cast to
 * MainFragment, so this fragment must be hosted inside one.
 */
package com.welravik.zujiya.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.azhon.appupdate.manager.DownloadManager;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.welravik.zujiya.R;
import com.welravik.zujiya.activity.LoginActivity;
import com.welravik.zujiya.adapter.HomNewAdapter;
import com.welravik.zujiya.adapter.HomeBannerAdapter;
import com.welravik.zujiya.adapter.HomeHotPhoneAdapter;
import com.welravik.zujiya.adapter.HomeServiceAdapter;
import com.welravik.zujiya.base.BaseMvpFragment;
import com.welravik.zujiya.bean.BannerBean;
import com.welravik.zujiya.bean.GoldCustomerServiceBean;
import com.welravik.zujiya.bean.HomeCategoryContent;
import com.welravik.zujiya.bean.HotPhoneBean;
import com.welravik.zujiya.bean.PhoneCategoryBean;
import com.welravik.zujiya.bean.TipsBean;
import com.welravik.zujiya.bean.VersionInfoBean;
import com.welravik.zujiya.contract.HomeContract;
import com.welravik.zujiya.dialog.LoadingDialog;
import com.welravik.zujiya.kt.ParentRecyclerView;
import com.welravik.zujiya.listener.OnItemClickListener;
import com.welravik.zujiya.presenter.HomePresenter;
import com.welravik.zujiya.utill.AppUtil;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import me.jingbin.library.ByRecyclerView;

public class HomeFragmentNew extends BaseMvpFragment<HomePresenter> implements HomeContract.View {

    private static final String TAG = "HomeFragmentNew";
    private Banner mBanner;

    /**
     * 数字1 Banner
     * 数字2 跑马灯
     * 数字3 热门机型
     */
    private Boolean[] isAllLoad = new Boolean[]{false, false, false};
    private ParentRecyclerView rv;
    private LoadingDialog mLoadingDialog;
    /**
     * Shared by reference with HomeBannerAdapter and read by position in the banner click
     * listener, so it is cleared and refilled rather than replaced.
     */
    private ArrayList<BannerBean> mBannerBeans;
    private HomeBannerAdapter mHomeBannerAdapter;
    private ArrayList<GoldCustomerServiceBean> mGoldCustomerServiceBeans;
    private HomeServiceAdapter homeServiceAdapter;
    private TextView tvTips;
    private HomeHotPhoneAdapter mHomeHotPhoneAdapter;
    private ArrayList<HotPhoneBean> mHotPhoneBeans;
    private HomNewAdapter mHomNewAdapter;
    /**
     * Holds exactly one element: a placeholder at first, then swapped for the loaded category
     * content.
     */
    private List<HomeCategoryContent> mHomeCategoryContents;


    public static HomeFragmentNew newInstance() {
        Bundle args = new Bundle();
        HomeFragmentNew fragment = new HomeFragmentNew();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_new;
    }

    @Override
    protected void initView(View view) {
        // Created before anything else because the presenter callbacks and onError dismiss it.
        mLoadingDialog = new LoadingDialog(getContext());
        Log.d(TAG, "initView: ");
        // Pads the root by the status bar height so the content starts below the status bar.
        int statusBarHeight = BarUtils.getStatusBarHeight();
        view.findViewById(R.id.ll_parent).setPadding(0, statusBarHeight, 0, 0);
        rv = view.findViewById(R.id.rv);

        // Inflated without a parent because it is attached to rv as a header view further down.
        View headView = LayoutInflater.from(getContext()).inflate(R.layout.home_new_head_view, null, false);

        mBanner = headView.findViewById(R.id.home_banner);
        mBanner.setLoopTime(5000);

        tvTips = headView.findViewById(R.id.tv_tips);
        // TextView marquee scrolling only runs while the view is focused or selected, so focus is
        // requested for the tips line.
        tvTips.requestFocus();
        RecyclerView rvHotPhones = headView.findViewById(R.id.rv_hot_phone);
        // The dialog is shown before the requests go out and is closed only from the callbacks.
        mLoadingDialog.show();
        mPresenter = new HomePresenter();
        mPresenter.attachView(this);
        // All five requests start together, but only the first three set isAllLoad flags.
        // Categories and version info never decide when the dialog closes on success.
        mPresenter.getBanner();
        mPresenter.getTips();
        mPresenter.getHotPhone();
        mPresenter.getPhoneCategory();
        mPresenter.getVersionInfo();


        mBannerBeans = new ArrayList<>();

        mGoldCustomerServiceBeans = new ArrayList<>();
        homeServiceAdapter = new HomeServiceAdapter(getContext(), mGoldCustomerServiceBeans);
        homeServiceAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view, RecyclerView.ViewHolder viewHolder) {
                // The adapter position indexes mGoldCustomerServiceBeans directly, and that item's
                // id opens the service detail screen.
                Integer id = mGoldCustomerServiceBeans.get(position).getId();
                ((MainFragment) getParentFragment()).startBrotherFragment(ServiceDetailFragment.newInstance(id));
            }
        });

        mHotPhoneBeans = new ArrayList<>();
        mHomeHotPhoneAdapter = new HomeHotPhoneAdapter(getContext(), mHotPhoneBeans);
        rvHotPhones.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        rvHotPhones.setAdapter(mHomeHotPhoneAdapter);


        mHomeBannerAdapter = new HomeBannerAdapter(mBannerBeans);
        mBanner.setAdapter(mHomeBannerAdapter);
        mBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {
                // Type 1 opens the banner link outside the app, type 2 opens the merchant, and
                // type 3 opens the product with the banner's position and id as strings. Any other
                // type does nothing.
                BannerBean bannerBean = mBannerBeans.get(position);
                Integer type = bannerBean.getType();

                if (1 == type) {//跳转外链
                    jumpOut(bannerBean.getLink());
                } else if (2 == type) {//店铺
                    ((MainFragment) getParentFragment()).startBrotherFragment(MerchantDetailFragment.newInstance(bannerBean.getApp_id()));
                } else if (3 == type) {//商品
                    ((MainFragment) getParentFragment()).startBrotherFragment(ProductDetailFragment.newInstance(bannerBean.getProduct_spu_id(), bannerBean.getPosition().toString(), bannerBean.getId().toString()));
                }

            }
        });

        mHomeHotPhoneAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view, RecyclerView.ViewHolder viewHolder) {
                // Hot-phone items open the product detail with empty position and id strings,
                // unlike banner products.
                HotPhoneBean hotPhoneBean = mHotPhoneBeans.get(position);
                ((MainFragment) getParentFragment()).startBrotherFragment(ProductDetailFragment.newInstance(hotPhoneBean.getId(), "", ""));
            }
        });

        rv.addHeaderView(headView);

        mHomeCategoryContents = new ArrayList<>();
        // A placeholder row gives HomNewAdapter one item to bind before the categories arrive.
        HomeCategoryContent homeCategoryContent = new HomeCategoryContent();
        mHomeCategoryContents.add(homeCategoryContent);
        mHomNewAdapter = new HomNewAdapter(mHomeCategoryContents, true, getChildFragmentManager());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        rv.setLayoutManager(linearLayoutManager);
        rv.setAdapter(mHomNewAdapter);

        // A refresh resets the three flags and refetches only the tracked sections. Categories and
        // version info are not requested again.
        rv.setOnRefreshListener(new ByRecyclerView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                cleanIsAllLoad();
                mPresenter.getBanner();
                mPresenter.getTips();
                mPresenter.getHotPhone();
            }
        });


    }

    /**
     * Hands the link to any app that handles a VIEW intent for the parsed URI, such as a browser
     * for an http link.
     */
    private void jumpOut(String link) {
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        Uri uri = Uri.parse(link);
        intent.setData(uri);
        startActivity(intent);
    }

    /**
     * Must run before the three requests are sent again, or the first callback would see stale
     * true flags and close the spinner early.
     */
    private void cleanIsAllLoad() {
        for (int i = 0; i < isAllLoad.length; i++) {
            isAllLoad[i] = false;
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Any error closes the dialog and stops the refresh spinner whatever the flags say, then shows
     * the message as a toast.
     */
    @Override
    public void onError(String error) {
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
        rv.setRefreshing(false);

        AppUtil.showToast(_mActivity, error);
    }

    /**
     * The dialog is closed before the login screen opens so it is not left showing over this
     * fragment.
     */
    @Override
    public void reLogin() {
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }

        Intent login = new Intent(_mActivity, LoginActivity.class);
        ActivityUtils.startActivity(login);
    }

    @Override
    public void getBannerSuccessful(List<BannerBean> bannerBeans) {
        // Marks the banner as loaded. For example, if tips and hot phones already succeeded, this
        // third flag closes the dialog and the spinner.
        isAllLoad[0] = true;
        if (isAllLoaded()) {
            mLoadingDialog.dismiss();
            rv.setRefreshing(false);
        }
        mBannerBeans.clear();
        mBannerBeans.addAll(bannerBeans);
        mHomeBannerAdapter.notifyDataSetChanged();
    }

    /**
     * Returns at the first unset flag: with {true, false, true} it stops at index 1 and returns
     * false.
     */
    private boolean isAllLoaded() {
        for (int i = 0; i < isAllLoad.length; i++) {
            if (!isAllLoad[i]) return false;
        }
        return true;
    }

    /**
     * A failure closes the dialog immediately and leaves the banner flag false until the next
     * refresh resets and retries it.
     */
    @Override
    public void getBannerFailed() {
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
        rv.setRefreshing(false);
    }

    @Override
    public void getTipsSuccessful(List<TipsBean> tipsBeans) {
        isAllLoad[1] = true;
        if (isAllLoaded()) {
            mLoadingDialog.dismiss();
            rv.setRefreshing(false);
        }
        // Each tip is prefixed with ten spaces, so "A" and "B" become "          A          B" in
        // the marquee. An empty list clears the text.
        String tips = "";
        for (int i = 0; i < tipsBeans.size(); i++) {
            tips += "          " + tipsBeans.get(i).getContent();
        }
        tvTips.setText(tips);

    }

    @Override
    public void getTipsFailed() {
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
        rv.setRefreshing(false);
    }

    /**
     * Refills the service list in place. It takes no part in the isAllLoad tracking.
     */
    @Override
    public void getGoldServicesSuccessful(List<GoldCustomerServiceBean> goldCustomerServiceBeans) {
        mGoldCustomerServiceBeans.clear();
        mGoldCustomerServiceBeans.addAll(goldCustomerServiceBeans);
        homeServiceAdapter.notifyDataSetChanged();
    }

    @Override
    public void getGoldServicesFailed() {
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
    }

    @Override
    public void getHotPhoneSuccessful(List<HotPhoneBean> hotPhoneBeans) {
        // Sets the third flag, then closes the dialog and spinner only if banner and tips have
        // also succeeded.
        isAllLoad[2] = true;
        if (isAllLoaded()) {
            mLoadingDialog.dismiss();
            rv.setRefreshing(false);
        }
        mHotPhoneBeans.clear();
        mHotPhoneBeans.addAll(hotPhoneBeans);
        mHomeHotPhoneAdapter.notifyDataSetChanged();
    }

    @Override
    public void getHotPhoneFailed() {
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
        rv.setRefreshing(false);
    }

    @Override
    public void getPhoneCategorySuccessful(List<PhoneCategoryBean> phoneCategoryBeans) {
        // A synthetic "全部" tab with id 0 is put before the server categories, so N categories give
        // N+1 tabs. The single content element is then replaced and the adapter is told the tabs
        // are ready.
        HomeCategoryContent homeCategoryContent = new HomeCategoryContent();
        List<PhoneCategoryBean> phoneCategoryBeans1 = new ArrayList<>();
        PhoneCategoryBean phoneCategoryBean = new PhoneCategoryBean();
        phoneCategoryBean.setId(0);
        phoneCategoryBean.setName("全部");
        phoneCategoryBeans1.add(phoneCategoryBean);
        phoneCategoryBeans1.addAll(phoneCategoryBeans);
        homeCategoryContent.setPhoneCategoryBeans(phoneCategoryBeans1);
        mHomeCategoryContents.clear();
        mHomeCategoryContents.add(homeCategoryContent);
        mHomNewAdapter.onTabsLoaded();
    }

    @Override
    public void getPhoneCategoryFailed() {
        // Closes the dialog on failure, although success here leaves the dialog to the three
        // tracked sections.
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
    }

    @Override
    public void getVersionSuccess(VersionInfoBean versionInfoBean) {
        String download_url = versionInfoBean.getDownload_url();
        // TextUtils.isEmpty is true for null as well as "", so no update prompt appears without a
        // URL.
        if (TextUtils.isEmpty(download_url)) return;
        // The APK file name is the last path segment: ".../files/app.apk" gives "app.apk".
        // Trailing empty pieces are dropped by split, so "a/b/" yields "b".
        String[] split = download_url.split("/");
        new DownloadManager.Builder(_mActivity).
                apkUrl(download_url)
                .apkName(split[split.length - 1])
                .smallIcon(R.mipmap.ic_launcher)
                .apkVersionCode(versionInfoBean.getVersion_code())
                .apkVersionName(versionInfoBean.getVersion())
                .apkSize(versionInfoBean.getSize())
                .apkDescription(versionInfoBean.getLog())
                .dialogImage(R.drawable.update_head)

                .dialogButtonColor(Color.parseColor("#333333"))                 //按钮颜色
                .dialogButtonTextColor(Color.parseColor("#FFC60B"))             //按钮字的颜色
                .forcedUpgrade(versionInfoBean.getForce_update() == 1)                             //强制升级
                .build()
                .download();
    }

    /**
     * Version failures only close the dialog and show no message to the user.
     */
    @Override
    public void getVersionFailed() {
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
    }
}
