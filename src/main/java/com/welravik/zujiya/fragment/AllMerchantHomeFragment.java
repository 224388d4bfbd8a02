/*
 * Shows a merchant home screen whose pull-to-refresh list has a header above the category content,
 * and that header holds a banner, a tutorial text block and a topic list. On lazy init the
 * presenter fetches the tutorial, banner, topics, categories and version info, and its callbacks
 * fill the shared lists and then notify or replace the adapters. The three-slot isAllLoad array
 * tracks banner, topic and category success, and only a refresh clears it. Banner and topic clicks
 * report an id to the presenter, then open a link or push a fragment through the parent
 * MainFragment.
 */
package com.welravik.zujiya.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.azhon.appupdate.manager.DownloadManager;
import com.blankj.utilcode.util.BarUtils;
import com.welravik.zujiya.R;
import com.welravik.zujiya.adapter.MerchantBannerBAdapter;
import com.welravik.zujiya.adapter.MerchantNewAdapter;
import com.welravik.zujiya.adapter.MerchantTopicAdapter;
import com.welravik.zujiya.base.BaseMvpFragment;
import com.welravik.zujiya.bean.H5Tutorial;
import com.welravik.zujiya.bean.MerchantBannerBBean;
import com.welravik.zujiya.bean.MerchantBannerBean;
import com.welravik.zujiya.bean.MerchantCategoryBeanNew;
import com.welravik.zujiya.bean.MerchantCategoryContent;
import com.welravik.zujiya.bean.MerchantTopicBean;
import com.welravik.zujiya.bean.MerchantTopicChildBean;
import com.welravik.zujiya.bean.MineBannerBean;
import com.welravik.zujiya.bean.VersionInfoBeanNew;
import com.welravik.zujiya.contract.AllMerchantContract;
import com.welravik.zujiya.dialog.LoadingDialog;
import com.welravik.zujiya.kt.ParentRecyclerView;
import com.welravik.zujiya.presenter.AllMerchantPresenter;
import com.welravik.zujiya.utill.AppUtil;
import com.littlejerk.rvdivider.builder.XLinearBuilder;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import me.jingbin.library.ByRecyclerView;

/**
 * Home screen listing merchants: a banner and topic list sit in a header above the category list.
 * Banner, topic and category load as a group, and the pull-to-refresh indicator and loading dialog
 * close once all three succeed, or as soon as one of them fails.
 */
public class AllMerchantHomeFragment extends BaseMvpFragment<AllMerchantPresenter> implements AllMerchantContract.View {

    /**
     * Header text views filled by getH5TutorialSuccessful: tvETitle gets the tips, tvE0 to tvE3
     * get the first four titles, and tv2 gets the highlighted notice.
     */
    private TextView tvETitle, tvE0, tvE1, tvE2, tvE3, tv2;
    private ConstraintLayout cl;
    private ParentRecyclerView byRv;
    /**
     * Holds at most one MerchantCategoryContent, which wraps every category, because
     * getMerchantCategorySuccessful clears the list before adding one.
     */
    private List<MerchantCategoryContent> mMerchantCategoryContents;
    private MerchantNewAdapter mMerchantNewAdapter;
    private List<MerchantTopicBean> mMerchantTopicBeans;
    private MerchantTopicAdapter mMerchantTopicAdapter;
    private ByRecyclerView rvMerchantTopic;
    /**
     * The banner click listener reads this list by position, so it must stay in step with what the
     * banner adapter shows.
     */
    private List<MerchantBannerBBean> mBannerBeans;
    private MerchantBannerBAdapter mMerchantBannerAdapter;
    private Banner mBanner;
    private LinearLayout llHead;
    private LinearLayout llParent;
    /**
     * Success flags for banner (0), topic (1) and category (2), and isAllLoaded needs all three
     * true. They start false and stay true after a load until onRefresh resets them.
     */
    private Boolean[] isAllLoad = {false, false, false};
    private LoadingDialog mLoadingDialog;

    public static AllMerchantHomeFragment newInstance() {
        Bundle args = new Bundle();
        AllMerchantHomeFragment fragment = new AllMerchantHomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_all_merchant;
    }

    @Override
    protected void initView(View view) {

        mLoadingDialog = new LoadingDialog(getContext());

        llParent = view.findViewById(R.id.ll_parent);
        llHead = view.findViewById(R.id.ll_head);
        byRv = view.findViewById(R.id.by_rv);

        // Pads the top bar by the status bar height so its content sits below the system status
        // bar.
        int statusBarHeight = BarUtils.getStatusBarHeight();
        llHead.setPadding(0, statusBarHeight, 0, 0);


        // Inflated without a parent because ByRecyclerView later takes it as a header view; it is
        // not part of the fragment layout.
        View headView = LayoutInflater.from(getContext()).inflate(R.layout.all_merchant_new_head_view, null, false);
        cl = headView.findViewById(R.id.cl);
        mBanner = headView.findViewById(R.id.home_banner);
        tvETitle = headView.findViewById(R.id.tv_e_title);
        tvE0 = headView.findViewById(R.id.tv_e_0);
        tvE1 = headView.findViewById(R.id.tv_e_1);
        tvE2 = headView.findViewById(R.id.tv_e_2);
        tvE3 = headView.findViewById(R.id.tv_e_3);
        tv2 = headView.findViewById(R.id.tv_2);
        rvMerchantTopic = headView.findViewById(R.id.rv_merchant_topic);


//        banner
        mBannerBeans = new ArrayList<>();
        mMerchantBannerAdapter = new MerchantBannerBAdapter(mBannerBeans);
        mBanner.setAdapter(mMerchantBannerAdapter);
        // position indexes mBannerBeans directly, and dealWithBannerBClick turns the click into a
        // report followed by navigation.
        mBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {
                MerchantBannerBBean bean = mBannerBeans.get(position);
                dealWithBannerBClick(bean);
            }
        });

//        首页专题
        mMerchantTopicBeans = new ArrayList<>();
        mMerchantTopicAdapter = new MerchantTopicAdapter(R.layout.layout_merchant_topic, mMerchantTopicBeans);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvMerchantTopic.setLayoutManager(linearLayoutManager);
        rvMerchantTopic.setAdapter(mMerchantTopicAdapter);
        // A spacing of 10 in a transparent colour gives plain gaps between topic cards, including
        // above the first card and below the last.
        RecyclerView.ItemDecoration line = new XLinearBuilder(getContext())
                .setSpacing(10)//设置分割线的宽度
                .setShowFirstTopLine(true)//绘制第一条item的顶部分割线
                .setShowLastLine(true)//绘制最后一条item的底部分割线
                .setColor(Color.TRANSPARENT)//设置分割线的颜色
                .setOnItemNoDivider(position -> {
                    return null;
                })
                .build();
        rvMerchantTopic.addItemDecoration(line);
        mMerchantTopicAdapter.setOnTopicChildClickListener(new MerchantTopicAdapter.OnTopicChildClickListener() {
            @Override
            public void onTopicChildClick(int parent, int position) {
                // Goes on only when AppUtil.isClickAllowed() returns true; otherwise the click
                // is dropped.
                if (!AppUtil.isClickAllowed()) {
                    return;
                }
                // parent picks the topic and position picks the app inside that topic's getApps
                // list; the click is reported by id before the link opens.
                MerchantTopicChildBean bean = mMerchantTopicBeans.get(parent).getApps().get(position);
                mPresenter.merchantClick(bean.getId());
                AppUtil.jumpOut(bean.getLink(), _mActivity);
            }
        });


        // Puts the banner, tutorial and topic header above the category rows of byRv.
        byRv.addHeaderView(headView);


        mMerchantCategoryContents = new ArrayList<>();
        mMerchantNewAdapter = new MerchantNewAdapter(mMerchantCategoryContents, true, this);
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(getContext());
        byRv.setLayoutManager(linearLayoutManager1);
        byRv.setAdapter(mMerchantNewAdapter);

        // A refresh clears the success flags first, so isAllLoaded waits for three fresh
        // responses; the tutorial and version info are not fetched again.
        byRv.setOnRefreshListener(new ByRecyclerView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                cleanIsAllLoad();
                mPresenter.getMerchantBBanner();
                mPresenter.getMerchantTopic();
                mPresenter.getMerchantCategory();
            }
        });

        // The presenter is attached last; the listeners set above read mPresenter only when they
        // fire, which comes after this point.
        mPresenter = new AllMerchantPresenter();
        mPresenter.attachView(this);
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);

        // Starts five requests. The dialog shown afterward is closed by the banner, topic or
        // category callbacks, not by the tutorial or version ones.
        mPresenter.getH5Tutorial();
        mPresenter.getMerchantBBanner();
        mPresenter.getMerchantTopic();
        mPresenter.getMerchantCategory();
        mPresenter.getVersionInfo();

        mLoadingDialog.show();
    }

    @Override
    public void getH5TutorialSuccessful(H5Tutorial h5Tutorial) {
        // Expects at least four titles, because title.get(3) throws IndexOutOfBoundsException on a
        // shorter list.
        List<String> title = h5Tutorial.getTitle();
        String tips = h5Tutorial.getTips();
        String value = h5Tutorial.getValue();
        tvETitle.setText(tips);
        tvE0.setText(title.get(0));
        tvE1.setText(title.get(1));
        tvE2.setText(title.get(2));
        tvE3.setText(title.get(3));

        String notice1 = "特别注意：";

        String notice = notice1 + value;
        SpannableString spannableString = new SpannableString(notice);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.BLUE);
        // Index 5 equals the length of notice1, so the red span covers only value and the prefix
        // keeps the default colour. With a 10-character value the span runs from 5 to 15.
        spannableString.setSpan(new ForegroundColorSpan(Color.RED), 5, notice.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tv2.setText(spannableString);
    }

    @Override
    public void getH5TutorialFailed(String errorCode) {

    }

    @Override
    public void getMerchantTopicSuccessful(List<MerchantTopicBean> merchantTopicBeans) {
        isAllLoad[1] = true;
        // On success the refresh stops only when this response completes the set. Failure
        // callbacks dismiss the dialog and stop the refresh indicator.
        if (isAllLoaded()) {
            byRv.setRefreshing(false);
            if (mLoadingDialog != null)
                mLoadingDialog.dismiss();
        }
        // Clears and refills the same list object the adapter was built with, so
        // notifyDataSetChanged is enough to show the new topics.
        mMerchantTopicBeans.clear();
        mMerchantTopicBeans.addAll(merchantTopicBeans);
        mMerchantTopicAdapter.notifyDataSetChanged();
    }

    @Override
    public void getMerchantTopicFailed(String errorCode) {
        byRv.setRefreshing(false);
        if (mLoadingDialog != null)
            mLoadingDialog.dismiss();
    }

    @Override
    public void onError(String code) {
        // Generic errors only stop the refresh indicator; the loading dialog stays open.
        byRv.setRefreshing(false);
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void reLogin() {
    }

    @Override
    public void getMerchantBannerSuccessFul(List<MerchantBannerBean> list) {
    }

    @Override
    public void getMerchantBannerFailed(String s) {
        byRv.setRefreshing(false);
        if (mLoadingDialog != null)
            mLoadingDialog.dismiss();
    }

    @Override
    public void merchantBannerClickSuccessful(Object o) {

    }

    @Override
    public void merchantBannerClickFailed(String errorCode) {

    }

    @Override
    public void merchantClickSuccessful(Object o) {

    }

    @Override
    public void merchantClickFailed(String errorCode) {

    }

    @Override
    public void getMineBannerSuccessful(MineBannerBean mineBannerBean) {

    }

    @Override
    public void getMineBannerFailed(String errorCode) {

    }

    @Override
    public void adReportSuccessful(String msg) {
    }

    @Override
    public void adReportFailed(String errorCode) {

    }

    @Override
    public void getMerchantCategorySuccessful(List<MerchantCategoryBeanNew> merchantCategoryBeans) {
        isAllLoad[2] = true;
        if (isAllLoaded()) {
            byRv.setRefreshing(false);
            if (mLoadingDialog != null)
                mLoadingDialog.dismiss();
        }
        // All categories go into one MerchantCategoryContent as a copied list, so the category
        // adapter always receives a single item.
        MerchantCategoryContent categoryContent = new MerchantCategoryContent();
        categoryContent.setBeans(new ArrayList<>(merchantCategoryBeans));
        mMerchantCategoryContents.clear();
        mMerchantCategoryContents.add(categoryContent);
        // Each success sets a new adapter instead of notifying the existing one, replacing the
        // adapter made in initView.
        mMerchantNewAdapter = new MerchantNewAdapter(mMerchantCategoryContents, true, this);
        byRv.setAdapter(mMerchantNewAdapter);

    }

    @Override
    public void getMerchantCategoryFailed(String errorCode) {
        byRv.setRefreshing(false);
        if (mLoadingDialog != null)
            mLoadingDialog.dismiss();
    }

    @Override
    public void merchantBannerBClickSuccessful(Object o) {

    }

    @Override
    public void merchantBannerBClickFailed(String errorCode) {

    }

    @Override
    public void getVersionSuccess(VersionInfoBeanNew versionInfo) {
        String download_url = versionInfo.getDownload_url();
        // An empty or null download URL means no update is offered, so nothing further runs.
        if (TextUtils.isEmpty(download_url)) {
            return;
        }
        // Throws NumberFormatException if getVersion_code is not a plain integer string.
        int versionCode = Integer.parseInt(versionInfo.getVersion_code());
        Integer force_update = versionInfo.getForce_update();
        // A force_update of 2 stops here with no download. Values 0 and 1 fall through, and 1
        // later turns on forcedUpgrade. Any other value also falls through and behaves like 0.
        switch (force_update) {
            case 0:
                break;
            case 1:
                break;
            case 2:
                return;
        }

        // The apk name is the last path segment; for example, a URL ending in /app-v2.apk gives
        // app-v2.apk.
        String[] split = download_url.split("/");
        String apkName = split[split.length - 1];

        // The size gets an M suffix, so a size of 12 shows as 12M.
        DownloadManager build = new DownloadManager.Builder(_mActivity)
                .apkUrl(download_url)
                .apkName(apkName)
                .smallIcon(R.mipmap.ic_launcher)
                .apkVersionCode(versionCode)
                .apkVersionName(versionInfo.getVersion())
                .apkSize(versionInfo.getSize() + "M")
                .apkDescription(versionInfo.getLog())
                .dialogImage(R.mipmap.update_head_new)
                .dialogButtonColor(Color.parseColor("#333333"))
                .dialogButtonTextColor(Color.parseColor("#FFC60B"))
                .forcedUpgrade(force_update == 1)
                .build();
        build.download();
    }

    @Override
    public void getVersionFailed(String errorCode) {

    }

    @Override
    public void getMerchantBannerBSuccessFul(List<MerchantBannerBBean> merchantBannerBeans) {
        isAllLoad[0] = true;
        if (isAllLoaded()) {
            byRv.setRefreshing(false);
            if (mLoadingDialog != null)
                mLoadingDialog.dismiss();
        }
        // Refilled in place because the banner adapter and the click listener both read this list.
        mBannerBeans.clear();
        mBannerBeans.addAll(merchantBannerBeans);
        mMerchantBannerAdapter.notifyDataSetChanged();
    }

    @Override
    public void getMerchantBannerBFailed(String errorCode) {
        if (mLoadingDialog != null)
            mLoadingDialog.dismiss();
    }

    /**
     * Resets every flag to false; it is called only from onRefresh.
     */
    private void cleanIsAllLoad() {
        for (int i = 0; i < isAllLoad.length; i++) {
            isAllLoad[i] = false;
        }
    }

    /**
     * Returns true only when every slot is true; for example, {true, false, true} returns false at
     * index 1.
     */
    private boolean isAllLoaded() {
        for (int i = 0; i < isAllLoad.length; i++) {
            if (!isAllLoad[i]) {
                return false;
            }
        }
        return true;
    }

    /**
     * Opens url through an implicit ACTION_VIEW intent, and startActivity throws
     * ActivityNotFoundException when no app handles it.
     */
    private void jumpOut(String url) {
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        Uri content_url = Uri.parse(url);
        intent.setData(content_url);
        startActivity(intent);
    }

    /**
     * Uses the same dispatch as dealWithBannerBClick but for MineBannerBean: types 1, 6 and 7 open
     * the link, types 2 to 5 push a fragment, and any other type only reports the click.
     */
    private void dealWithBannerClick(MineBannerBean bannerBean) {
        if (!AppUtil.isClickAllowed()) {
            return;
        }
        mPresenter.adReport(bannerBean.getId());
        if (bannerBean.getType() == 1) {
            AppUtil.jumpOut(bannerBean.getLink(), _mActivity);
        } else if (bannerBean.getType() == 2) {
            ((MainFragment) getParentFragment()).startBrotherFragment(MerchantDetailFragment.newInstance(bannerBean.getApp_id()));
        } else if (bannerBean.getType() == 3) {
            ((MainFragment) getParentFragment()).startBrotherFragment(ProductDetailFragment.newInstance(bannerBean.getProduct_spu_id(), "", ""));
        } else if (bannerBean.getType() == 4) {
            ((MainFragment) getParentFragment()).startBrotherFragment(AllMerchantFragment.newInstance());
        } else if (bannerBean.getType() == 5) {
            ((MainFragment) getParentFragment()).startBrotherFragment(PettyCashFragment.newInstance());
        } else if (bannerBean.getType() == 6) {
            AppUtil.jumpOut(bannerBean.getLink(), _mActivity);
        } else if (bannerBean.getType() == 7) {
            AppUtil.jumpOut(bannerBean.getLink(), _mActivity);
        }
    }


    /**
     * Reports the banner id, then routes by type. Types 1, 6 and 7 open getLink externally; 2
     * opens merchant detail by app id, 3 opens product detail by spu id, 4 opens the full merchant
     * list and 5 opens the petty cash screen. Other types do nothing beyond the report. Types 2 to
     * 5 cast the parent fragment to MainFragment, so this fragment must be hosted there.
     */
    private void dealWithBannerBClick(MerchantBannerBBean bannerBean) {
        if (!AppUtil.isClickAllowed()) {
            return;
        }
        mPresenter.adReport(bannerBean.getId());
        if (bannerBean.getType() == 1) {
            AppUtil.jumpOut(bannerBean.getLink(), _mActivity);
        } else if (bannerBean.getType() == 2) {
            ((MainFragment) getParentFragment()).startBrotherFragment(MerchantDetailFragment.newInstance(bannerBean.getApp_id()));
        } else if (bannerBean.getType() == 3) {
            ((MainFragment) getParentFragment()).startBrotherFragment(ProductDetailFragment.newInstance(bannerBean.getProduct_spu_id(), "", ""));
        } else if (bannerBean.getType() == 4) {
            ((MainFragment) getParentFragment()).startBrotherFragment(AllMerchantFragment.newInstance());
        } else if (bannerBean.getType() == 5) {
            ((MainFragment) getParentFragment()).startBrotherFragment(PettyCashFragment.newInstance());
        } else if (bannerBean.getType() == 6) {
            AppUtil.jumpOut(bannerBean.getLink(), _mActivity);
        } else if (bannerBean.getType() == 7) {
            AppUtil.jumpOut(bannerBean.getLink(), _mActivity);
        }
    }
}
