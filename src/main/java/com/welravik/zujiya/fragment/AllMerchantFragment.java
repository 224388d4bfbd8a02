/*
 * Builds the merchant listing screen: a header view holding a banner carousel and a topic list
 * sits on top of a pull-to-refresh list of merchant categories. On first lazy init and on each
 * pull-to-refresh, the presenter is asked for banners, topics and categories, and each success
 * callback refills its own list. The loading dialog and refresh spinner are shut only once all
 * three flags in isAllLoad are set, or as soon as any of the three requests fails. Taps on banners
 * and topic items are reported to the presenter first, then open a link or push another fragment.
 */
package com.welravik.zujiya.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.BarUtils;
import com.welravik.zujiya.R;
import com.welravik.zujiya.adapter.MerchantBannerAdapter;
import com.welravik.zujiya.adapter.MerchantNewAdapter;
import com.welravik.zujiya.adapter.MerchantTopicAdapter;
import com.welravik.zujiya.base.BaseBackMvpFragment;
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
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import me.jingbin.library.ByRecyclerView;

/**
 * Implements every View callback of the contract; those for requests this screen never makes are
 * left empty.
 */
public class AllMerchantFragment extends BaseBackMvpFragment<AllMerchantPresenter> implements AllMerchantContract.View {
    private LinearLayout llParent;
    private RelativeLayout llHead;
    private ImageView ivBack;
    private TextView tvTitle;

    private Banner mBanner;
    private List<MerchantBannerBean> mBannerBeans;
    private MerchantBannerAdapter mMerchantBannerAdapter;
    private ConstraintLayout cl;
    private ParentRecyclerView byRv;
    private TextView tvTips;
    private ByRecyclerView rvMerchantTopic;
    private List<MerchantTopicBean> mMerchantTopicBeans;
    private MerchantTopicAdapter mMerchantTopicAdapter;
    private MerchantNewAdapter mMerchantNewAdapter;


    private List<MerchantCategoryContent> mMerchantCategoryContents;

    /**
     * The bundle is empty, so the fragment takes no arguments and needs none to restore.
     */
    public static AllMerchantFragment newInstance() {
        Bundle bundle = new Bundle();
        AllMerchantFragment fragment = new AllMerchantFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private LoadingDialog mLoadingDialog;

    @Override
    protected void initView(View view) {
        // Created before any request is sent, so the null checks in the callbacks only guard
        // against callbacks arriving before initView.
        mLoadingDialog = new LoadingDialog(getContext());
        llParent = (LinearLayout) view.findViewById(R.id.ll_parent);
        llHead = (RelativeLayout) view.findViewById(R.id.ll_head);
        ivBack = (ImageView) view.findViewById(R.id.iv_back);
        tvTitle = (TextView) view.findViewById(R.id.tv_title);
        byRv = (ParentRecyclerView) view.findViewById(R.id.by_rv);
        // The root is padded by the status bar height so the title bar is drawn below the status
        // bar instead of under it.
        int statusbarHeight1 = BarUtils.getStatusBarHeight();
        llParent.setPadding(0, statusbarHeight1, 0, 0);

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pop();
            }
        });
        tvTitle.setText("全部商家");

        // Inflated with no parent and later added to byRv as its header, so the banner and topic
        // list scroll together with the category list.
        View headView = LayoutInflater.from(getContext()).inflate(R.layout.all_merchant_new_head_view, null, false);
        cl = headView.findViewById(R.id.cl);
        mBanner = (Banner) headView.findViewById(R.id.home_banner);
        tvTips = headView.findViewById(R.id.tv_tips);
        rvMerchantTopic = headView.findViewById(R.id.rv_merchant_topic);
        mBannerBeans = new ArrayList<>();
        // The adapter keeps this same list instance, which is why the banner callback refills it
        // in place with clear and addAll instead of replacing it.
        mMerchantBannerAdapter = new MerchantBannerAdapter(mBannerBeans);
        mBanner.setAdapter(mMerchantBannerAdapter);

        mBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {
                // The banner position indexes mBannerBeans rather than using the data argument, so
                // it relies on that list matching what the adapter shows.
                final MerchantBannerBean merchantBannerBean = mBannerBeans.get(position);
                //埋点
                mPresenter.merchantBannerClick(merchantBannerBean.getId());
                // Types 1 and 2 both open the link through AppUtil.jumpOut, type 3 pushes
                // CashMerchantFragment with the banner id, and any other value only sends the
                // click report.
                Integer type = merchantBannerBean.getType();
                if (1 == type) {
                    AppUtil.jumpOut(merchantBannerBean.getLink(), _mActivity);

                } else if (2 == type) {
                    AppUtil.jumpOut(merchantBannerBean.getLink(), _mActivity);
                } else if (3 == type) {
                    start(CashMerchantFragment.newInstance(merchantBannerBean.getId()));
                }

            }
        });

        mMerchantTopicBeans = new ArrayList<>();
        mMerchantTopicAdapter = new MerchantTopicAdapter(R.layout.layout_merchant_topic, mMerchantTopicBeans);
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(getContext());
        linearLayoutManager1.setOrientation(RecyclerView.VERTICAL);
        rvMerchantTopic.setLayoutManager(linearLayoutManager1);
        rvMerchantTopic.setAdapter(mMerchantTopicAdapter);
        mMerchantTopicAdapter.setOnTopicChildClickListener(new MerchantTopicAdapter.OnTopicChildClickListener() {
            @Override
            public void onTopicChildClick(int parentPosition, int childPosition) {
                // When AppUtil.isClickAllowed returns false the tap is dropped entirely, with no
                // click report and no link opened.
                if (!AppUtil.isClickAllowed()) {
                    return;
                }
                // parentPosition picks the topic and childPosition picks an entry in that topic's
                // getApps list, so both must match the data currently shown.
                MerchantTopicBean parentTopicBean = mMerchantTopicBeans.get(parentPosition);

                MerchantTopicChildBean clickData = parentTopicBean.getApps().get(childPosition);
                //埋点
                mPresenter.merchantClick(clickData.getId());
                //打开link
                String link = clickData.getLink();

                AppUtil.jumpOut(link, _mActivity);
            }
        });

        byRv.addHeaderView(headView);

        mMerchantCategoryContents = new ArrayList<>();
        // Replaced by a fresh adapter each time categories arrive, so this instance only covers
        // the time before the first category response.
        mMerchantNewAdapter = new MerchantNewAdapter(mMerchantCategoryContents, true, this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        byRv.setLayoutManager(linearLayoutManager);
        byRv.setAdapter(mMerchantNewAdapter);
        // The flags are cleared before the three requests start, so the spinner stays up until all
        // three succeed again instead of stopping on the first reply.
        byRv.setOnRefreshListener(new ByRecyclerView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                cleanIsAllLoad();
                mPresenter.getMerchantBanner();
                mPresenter.getMerchantTopic();
                mPresenter.getMerchantCategory();
            }
        });

        //在最后面
        mPresenter = new AllMerchantPresenter();
        // The listeners set above read mPresenter only when they fire, so assigning it last still
        // works; onLazyInitView uses it and so depends on initView having run first.
        mPresenter.attachView(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_all_merchant;
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The dialog is shown after the three requests are sent and is closed by either the third
        // success or the first failure.
        mPresenter.getMerchantBanner();
        mPresenter.getMerchantTopic();
        mPresenter.getMerchantCategory();
        mLoadingDialog.show();
    }

    /**
     * Index 0 is the banner request, 1 the topic request and 2 the category request. Boxed values
     * start as false so the unboxing in isAllLoaded never meets null.
     */
    private Boolean[] isAllLoad = new Boolean[]{false, false, false};

    @Override
    public void getMerchantBannerSuccessFul(List<MerchantBannerBean> merchantBannerBeans) {
        // For example, if the banner answers first the flags are {true, false, false}, so the
        // check fails and the spinner keeps running while the list is still refilled below.
        isAllLoad[0] = true;
        boolean allLoaded = isAllLoaded();
        if (allLoaded) {
            byRv.setRefreshing(false);
            if (mLoadingDialog != null) {
                mLoadingDialog.dismiss();
            }
        }
        mBannerBeans.clear();
        mBannerBeans.addAll(merchantBannerBeans);
        mMerchantBannerAdapter.notifyDataSetChanged();
    }

    @Override
    public void getMerchantBannerFailed(String msg) {
        // A failure stops the refresh spinner and closes the dialog. Its flag stays false, so the
        // all-loaded check in the other success callbacks does not pass until a later success for
        // this request.
        byRv.setRefreshing(false);
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
    }

    /**
     * The B-banner request is never made from this screen, so both of its callbacks do nothing.
     */
    @Override
    public void getMerchantBannerBSuccessFul(List<MerchantBannerBBean> merchantBannerBBeans) {

    }

    @Override
    public void getMerchantBannerBFailed(String msg) {

    }

    @Override
    public void getMerchantTopicSuccessful(List<MerchantTopicBean> merchantTopicBeans) {

        //专题
        isAllLoad[1] = true;
        // If topics arrive second after banners, the flags become {true, true, false} and the
        // spinner waits for categories.
        boolean allLoaded = isAllLoaded();
        if (allLoaded) {
            byRv.setRefreshing(false);
            if (mLoadingDialog != null) {
                mLoadingDialog.dismiss();
            }
        }
        mMerchantTopicBeans.clear();
        mMerchantTopicBeans.addAll(merchantTopicBeans);
        mMerchantTopicAdapter.notifyDataSetChanged();
    }

    @Override
    public void getMerchantTopicFailed(String msg) {
        byRv.setRefreshing(false);
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
    }

    /**
     * The click and report callbacks ignore their results; the taps above open their targets
     * without waiting for the report.
     */
    @Override
    public void merchantClickSuccessful(Object o) {

    }

    @Override
    public void merchantClickFailed(String msg) {

    }

    @Override
    public void merchantBannerClickSuccessful(Object o) {

    }

    @Override
    public void merchantBannerClickFailed(String msg) {

    }

    @Override
    public void merchantBannerBClickSuccessful(Object o) {

    }

    @Override
    public void merchantBannerBClickFailed(String msg) {

    }

    @Override
    public void adReportSuccessful(String msg) {

    }

    @Override
    public void adReportFailed(String msg) {

    }

    @Override
    public void getMerchantCategorySuccessful(List<MerchantCategoryBeanNew> merchantCategoryBeanNews) {
        // Setting this last flag when the other two are already true makes isAllLoaded return
        // true, which ends the refresh and closes the dialog.
        isAllLoad[2] = true;
        boolean allLoaded = isAllLoaded();
        if (allLoaded) {
            byRv.setRefreshing(false);
            if (mLoadingDialog != null) {
                mLoadingDialog.dismiss();
            }
        }

        //将类别数据转换一下
        MerchantCategoryContent merchantCategoryContent = new MerchantCategoryContent();
        // The whole response is wrapped in one MerchantCategoryContent, so after a success
        // mMerchantCategoryContents holds exactly one element whatever the response size,
        // including zero.
        merchantCategoryContent.setBeans(new ArrayList<>(merchantCategoryBeanNews));

        mMerchantCategoryContents.clear();
        mMerchantCategoryContents.add(merchantCategoryContent);

        // A new adapter is built and set on byRv rather than notifying the old one, so the list is
        // rebuilt from this single wrapped entry.
        mMerchantNewAdapter = new MerchantNewAdapter(mMerchantCategoryContents, true, this);
        byRv.setAdapter(mMerchantNewAdapter);

    }

    @Override
    public void getMerchantCategoryFailed(String msg) {
        byRv.setRefreshing(false);
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
    }

    @Override
    public void getH5TutorialSuccessful(H5Tutorial bean) {

    }

    @Override
    public void getH5TutorialFailed(String msg) {

    }

    @Override
    public void getMineBannerSuccessful(MineBannerBean bean) {

    }

    @Override
    public void getMineBannerFailed(String msg) {

    }

    @Override
    public void getVersionSuccess(VersionInfoBeanNew data) {

    }

    @Override
    public void getVersionFailed(String msg) {

    }

    /**
     * Called only from the refresh listener, so a new round of three successes is needed before
     * the loading UI is closed again.
     */
    private void cleanIsAllLoad() {
        for (int i = 0; i < isAllLoad.length; i++) {
            isAllLoad[i] = false;
        }
    }

    /**
     * Returns false at the first unset flag, for example {true, false, true} stops at index 1;
     * only {true, true, true} reaches the final return.
     */
    private boolean isAllLoaded() {
        for (Boolean aBoolean : isAllLoad) {
            if (!aBoolean) {
                return false;
            }
        }
        return true;
    }


    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Only the refresh spinner is stopped here; the loading dialog is left to the per-request
     * callbacks.
     */
    @Override
    public void onError(String msg) {
        byRv.setRefreshing(false);
    }

    @Override
    public void reLogin() {

    }

    //打开别的浏览器
    private void jumpOut(String url) {
        // The action string is the standard view action, so the system picks an app that can open
        // the parsed URL.
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        Uri content_url = Uri.parse(url);
        intent.setData(content_url);
        startActivity(intent);
    }
}
