/*
 * Builds the home screen: a pull-to-refresh list whose header holds a carousel, a scrolling tips
 * text, two topic lists and a four-image ad block, with category content as the list body.
 * initView inflates the header, wires adapters and click handlers, attaches the presenter and
 * fires the load requests. The presenter answers through the success and failed callbacks of
 * HomeNewContract.View. Five of those requests share the isAllLoad flags, so the refresh spinner
 * stops only once all five have answered, while the category and version callbacks are not
 * counted. Clicks on carousel items, ad images and topic products open sibling fragments through
 * the parent MainFragment or hand a link to an external viewer.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.azhon.appupdate.manager.DownloadManager;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.welravik.zujiya.R;
import com.welravik.zujiya.activity.LoginActivity;
import com.welravik.zujiya.adapter.HomNewAdapter;
import com.welravik.zujiya.adapter.HomeHorTopicAdapter;
import com.welravik.zujiya.adapter.HomeNewBannerAdapter;
import com.welravik.zujiya.adapter.HomeVerTopicAdapter;
import com.welravik.zujiya.base.BaseMvpFragment;
import com.welravik.zujiya.bean.AdF4;
import com.welravik.zujiya.bean.AdF4DTo;
import com.welravik.zujiya.bean.HomeBannerBean;
import com.welravik.zujiya.bean.HomeCategoryContent;
import com.welravik.zujiya.bean.HomeHorTopicBean;
import com.welravik.zujiya.bean.HomeHorTopicPro;
import com.welravik.zujiya.bean.HomeVerTopicBean;
import com.welravik.zujiya.bean.HomeVerTopicPro;
import com.welravik.zujiya.bean.PhoneCategoryBean;
import com.welravik.zujiya.bean.TipsBean;
import com.welravik.zujiya.bean.VersionInfoBeanNew;
import com.welravik.zujiya.contract.HomeNewContract;
import com.welravik.zujiya.customeview.GlideRoundTransform;
import com.welravik.zujiya.dialog.LoadingDialog;
import com.welravik.zujiya.kt.ParentRecyclerView;
import com.welravik.zujiya.presenter.HomeNewPresenter;
import com.welravik.zujiya.utill.AppUtil;
import com.littlejerk.rvdivider.builder.XLinearBuilder;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import me.jingbin.library.ByRecyclerView;

/**
 * Home view for HomeNewPresenter; the presenter is created and attached inside initView, and every
 * view and adapter field below is only set once initView has run.
 */
public class HomeFragmentNewStyle extends BaseMvpFragment<HomeNewPresenter> implements HomeNewContract.View {

    private static final String TAG = "HomeFragmentNew";

    private ParentRecyclerView rv;
    private Banner mBanner;
    private TextView tvTips;
    private ConstraintLayout cl;
    private LinearLayout llTips;
    private ByRecyclerView rvHorTopic;
    private ConstraintLayout clPic;
    private ImageView iv1;
    private ImageView iv2;
    private ImageView iv3;
    private ImageView iv4;
    private ByRecyclerView rvVerTopic;

    /**
     * Returns a fragment with an empty argument bundle; nothing in this class reads those
     * arguments back.
     */
    public static HomeFragmentNewStyle newInstance() {
        Bundle args = new Bundle();
        HomeFragmentNewStyle fragment = new HomeFragmentNewStyle();
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Body list for the main RecyclerView, always holding exactly one HomeCategoryContent: a blank
     * one until categories arrive, then the filled one.
     */
    private List<HomeCategoryContent> mHomeCategoryContents;
    private HomNewAdapter mHomNewAdapter;
    private LoadingDialog mLoadingDialog;
    private ArrayList<HomeBannerBean> mBannerBeans;
    private HomeNewBannerAdapter mHomeBannerAdapter;
    private ArrayList<HomeHorTopicBean> mHomeHorTopicBeans;
    private HomeHorTopicAdapter mHomeHorTopicAdapter;
    /**
     * Unlike the other adapters, mHomeVerTopicAdapter stays null until the first
     * getHomeVerTopicSuccessful builds it.
     */
    private ArrayList<HomeVerTopicBean> mHomeVerTopicBeans;
    private HomeVerTopicAdapter mHomeVerTopicAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_new;
    }

    @Override
    protected void initView(View view) {
        // The dialog is created first because onError and the failure callbacks dismiss it; it is
        // shown near the end of this method.
        mLoadingDialog = new LoadingDialog(getContext());
        Log.d(TAG, "initView: ");
        // Top padding equal to the status bar height keeps the content below the status bar.
        int statusBarHeight = BarUtils.getStatusBarHeight();
        LinearLayout llParent = view.findViewById(R.id.ll_parent);
        llParent.setPadding(0,statusBarHeight,0,0);
        rv = view.findViewById(R.id.rv);
        // The header is inflated without a parent and added to rv further down, so the carousel,
        // tips, topics and ad block scroll together with the list.
        View headView = LayoutInflater.from(getContext()).inflate(R.layout.home_new_style_head_view, null, false);
        mBanner = headView.findViewById(R.id.home_banner);
        // The carousel advances every 5000 ms, i.e. every 5 seconds.
        mBanner.setLoopTime(5000);
        // 轮播图

        tvTips = headView.findViewById(R.id.tv_tips);
        tvTips.requestFocus();
        cl = headView.findViewById(R.id.cl);
        llTips = headView.findViewById(R.id.ll_tips);
        tvTips = headView.findViewById(R.id.tv_tips);
        rvHorTopic = headView.findViewById(R.id.rv_hor_topic);
        clPic = headView.findViewById(R.id.cl_pic);
        iv1 = headView.findViewById(R.id.iv_1);
        iv2 = headView.findViewById(R.id.iv_2);
        iv3 = headView.findViewById(R.id.iv_3);
        iv4 = headView.findViewById(R.id.iv_4);
        rvVerTopic = headView.findViewById(R.id.rv_ver_topic);
        // The presenter must be created and attached before any request below is sent, since its
        // answers reach this view through attachView.
        mPresenter = new HomeNewPresenter();
        mPresenter.attachView(this);
        mBannerBeans = new ArrayList<>();
        // The adapter keeps the same mBannerBeans list, so getBannerSuccessful refills that list
        // in place and only needs to notify.
        mHomeBannerAdapter = new HomeNewBannerAdapter(mBannerBeans);
        mBanner.setAdapter(mHomeBannerAdapter);
        mBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {
                // Clicks rejected by AppUtil.isClickAllowed are dropped before any ad report or
                // navigation.
                if (!AppUtil.isClickAllowed()) {
                    return;
                }
                mBannerBeans.get(position).getType();
                dealWithBannerClick(mBannerBeans.get(position));
            }
        });

        // 横向滑动topic
        mHomeHorTopicBeans = new ArrayList<>();
        // This adapter also shares its list with getHomeHorTopicSuccessful, which refills it in
        // place.
        mHomeHorTopicAdapter = new HomeHorTopicAdapter(R.layout.layout_home_hor_topic, mHomeHorTopicBeans);
        // Puts a spacing of 16 between items, including after the last one because setShowLastLine
        // is true.
        RecyclerView.ItemDecoration decoration = new XLinearBuilder(getContext())
                .setSpacing(16)
                .setShowLastLine(true)
                .build();
        rvHorTopic.addItemDecoration(decoration);
        rvHorTopic.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        rvHorTopic.setAdapter(mHomeHorTopicAdapter);
        mHomeHorTopicAdapter.setOnTopicChildClickListener(new HomeHorTopicAdapter.OnTopicChildClickListener() {
            @Override
            public void onTopicChildClick(int parentPos, int childPos) {
                // parentPos picks the topic and childPos the product in its app_spus; the
                // product's pivot supplies the spu id, and the two other detail arguments are
                // empty strings.
                HomeHorTopicPro horTopicPro = mHomeHorTopicBeans.get(parentPos).getApp_spus().get(childPos);
                ((MainFragment)getParentFragment()).startBrotherFragment(ProductDetailFragment.newInstance(horTopicPro.getPivot().getProduct_spu_id(),"",""));
            }
        });
        rvHorTopic.setOnItemChildClickListener(new ByRecyclerView.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(View view, int position) {
                int id = view.getId();
                // Only the bt_more child opens the topic's full list, passing the numeric topic id
                // as a string together with its name.
                if (id == R.id.bt_more) {
                    HomeHorTopicBean homeHorTopicBean = mHomeHorTopicBeans.get(position);
                    ((MainFragment)getParentFragment()).startBrotherFragment(TopicDetailListFragment.newInstance(String.valueOf(homeHorTopicBean.getId()),homeHorTopicBean.getName()));
                }
            }
        });

        // 纵向滑动topic
        mHomeVerTopicBeans = new ArrayList<>();
        // The listener is set on the RecyclerView now, while its adapter is only installed once
        // the data arrives.
        rvVerTopic.setOnItemChildClickListener(new ByRecyclerView.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(View view, int position) {
                int id = view.getId();
                if (id == R.id.bt_more) {
                    HomeVerTopicBean homeVerTopicBean = mHomeVerTopicBeans.get(position);
                    ((MainFragment)getParentFragment()).startBrotherFragment(TopicDetailListFragment.newInstance(String.valueOf(homeVerTopicBean.getId()),homeVerTopicBean.getName()));
                }
            }
        });


        rv.addHeaderView(headView);

        mHomeCategoryContents=new ArrayList<>();
        // A blank placeholder gives the body one item before the categories load.
        mHomeCategoryContents.add(new HomeCategoryContent());
        mHomNewAdapter = new HomNewAdapter(mHomeCategoryContents,true,getChildFragmentManager());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        rv.setLayoutManager(layoutManager);
        rv.setAdapter(mHomNewAdapter);
        // A pull-to-refresh first resets the five flags, then re-requests exactly the five counted
        // sections; categories and version info are not reloaded.
        rv.setOnRefreshListener(new ByRecyclerView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                cleanIsAllLoad();
                mPresenter.getBanner();
                mPresenter.getTips();
                mPresenter.getHomeHorTopic();
                mPresenter.getAdF4();
                mPresenter.getHomeVerTopic();
            }
        });
        // The dialog covers the first load; getPhoneCategory and getVersionInfo are only sent
        // here, on the first load.
        mLoadingDialog.show();
        mPresenter.getBanner();
        mPresenter.getTips();
        mPresenter.getHomeHorTopic();
        mPresenter.getAdF4();
        mPresenter.getHomeVerTopic();
        mPresenter.getPhoneCategory();
        mPresenter.getVersionInfo();
    }

    /**
     * Wraps the url in an ACTION_VIEW intent and lets the system pick the activity that opens it.
     */
    private void jumpOut(String url) {
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        Uri content_url = Uri.parse(url);
        intent.setData(content_url);
        startActivity(intent);
    }

    /** 用于统计下拉刷新时回调函数的执行，每个回调函数执行完需要把相应的isAllLoad元素设置为true */
    private Boolean[] isAllLoad = {false,false,false,false,false};
    /**
     * Slots are 0 banner, 1 tips, 2 hor topic, 3 AdF4 and 4 ver topic; clearing all of them at
     * refresh start makes each answer of the new round count again.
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

    @Override
    public void onError(String msg) {
        // A general error stops both the dialog and the spinner whatever the flags say, then shows
        // the message.
        if (mLoadingDialog!=null) {
            mLoadingDialog.dismiss();
        }
        rv.setRefreshing(false);
        AppUtil.showToast(_mActivity,msg);
    }

    @Override
    public void reLogin() {
        if (mLoadingDialog!=null) {
            mLoadingDialog.dismiss();
        }
        // The dialog is dismissed before LoginActivity opens so it is not left over the screen.
        ActivityUtils.startActivity(new Intent(_mActivity, LoginActivity.class));
    }

    /**
     * 判断是否全部执行回调函数
     */
    private boolean isAllLoaded() {
        // True only when every slot is set; e.g. with only banner and tips answered, slots 0 and 1
        // are true, the loop reaches slot 2 and returns false.
        for (int i = 0; i < isAllLoad.length; i++) {
            if (!isAllLoad[i]) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void getBannerSuccessful(List<HomeBannerBean> data) {
        // The slot is marked before the check so that whichever of the five callbacks arrives last
        // is the one that stops the spinner.
        isAllLoad[0] = true;
        if (isAllLoaded()) {
            mLoadingDialog.dismiss();
            rv.setRefreshing(false);
        }
        // The list is cleared and refilled rather than replaced, because the carousel adapter
        // keeps this same list.
        mBannerBeans.clear();
        mBannerBeans.addAll(data);
        mHomeBannerAdapter.notifyDataSetChanged();
    }

    @Override
    public void getBannerFailed(String msg) {
        // A failure counts as an answer, so one failed section cannot leave the spinner running.
        isAllLoad[0] = true;
        if (isAllLoaded()) {
            rv.setRefreshing(false);
        }
        // On failure the dialog is dismissed at once, even if other sections are still pending.
        if (mLoadingDialog!=null) {
            mLoadingDialog.dismiss();
        }
    }

    @Override
    public void getTipsSuccessful(List<TipsBean> data) {
        isAllLoad[1] = true;
        if (isAllLoaded()) {
            mLoadingDialog.dismiss();
            rv.setRefreshing(false);
        }
        // Each tip is prefixed with a ten-space gap, e.g. "A" and "B" give ten spaces, A, ten
        // spaces, B; an empty list leaves the text empty.
        String tipsStr = "";
        for(int i=0;i<data.size();i++) {
            tipsStr = tipsStr +"          "+ data.get(i).getContent();
        }
        tvTips.setText(tipsStr);
    }

    @Override
    public void getTipsFailed(String msg) {
        isAllLoad[1] = true;
        if (isAllLoaded()) {
            rv.setRefreshing(false);
        }
        if (mLoadingDialog!=null) {
            mLoadingDialog.dismiss();
        }
    }

    @Override
    public void getHomeHorTopicSuccessful(List<HomeHorTopicBean> data) {
        isAllLoad[2] = true;
        if (isAllLoaded()) {
            mLoadingDialog.dismiss();
            rv.setRefreshing(false);
        }
        // Refilled in place for the same reason as the banner list.
        mHomeHorTopicBeans.clear();
        mHomeHorTopicBeans.addAll(data);
        mHomeHorTopicAdapter.notifyDataSetChanged();
    }

    @Override
    public void getHomeHorTopicFailed(String msg) {
        isAllLoad[2] = true;
        if (isAllLoaded()) {
            rv.setRefreshing(false);
        }
        // Of the failure callbacks, only this one and getAdF4Failed show the message to the user.
        AppUtil.showToast(_mActivity,msg);
        if(mLoadingDialog!=null) {
            mLoadingDialog.dismiss();
        }
    }

    @Override
    public void getAdF4Successful(AdF4 adF4) {
        isAllLoad[3] = true;
        if (isAllLoaded()) {
            mLoadingDialog.dismiss();
            rv.setRefreshing(false);
        }
        // The ad block holds four fixed slots, f1 to f4, one per image view.
        final AdF4DTo first = adF4.getF1();
        final AdF4DTo second = adF4.getF2();
        final AdF4DTo third = adF4.getF3();
        final AdF4DTo fourth = adF4.getF4();
        // If any slot is missing the method returns early and clPic keeps whatever visibility it
        // had.
        if (first==null||second==null||third==null||fourth==null) {
            return;
        }
        // The block is shown only when all four slots carry a type; otherwise it is hidden.
        if (first.getType()!=null        && second.getType()!=null
         && third.getType()!=null        && fourth.getType()!=null) {
            clPic.setVisibility(View.VISIBLE);
            // Center crop first, then rounded corners of 3 dp converted to pixels; the one options
            // object is reused for all four images.
            RequestOptions requestOptions = new RequestOptions();
            requestOptions = requestOptions.apply(RequestOptions.centerCropTransform());
            requestOptions = requestOptions.transform(new GlideRoundTransform(ConvertUtils.dp2px(3)));
            Glide.with(getContext()).load(first.getPicture()).apply(requestOptions).into(iv1);
            Glide.with(getContext()).load(second.getPicture()).apply(requestOptions).into(iv2);
            Glide.with(getContext()).load(third.getPicture()).apply(requestOptions).into(iv3);
            Glide.with(getContext()).load(fourth.getPicture()).apply(requestOptions).into(iv4);
            // Each listener captures its own final slot, so every image reports and routes its own
            // ad.
            iv1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    initF4Click(first);
                }
            });
            iv2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    initF4Click(second);
                }
            });
            iv3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    initF4Click(third);
                }
            });
            iv4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    initF4Click(fourth);
                }
            });

        } else {
            clPic.setVisibility(View.GONE);
        }
    }

    /**
     * After the click gate it reports the ad id, then routes on type: 1, 6 and 7 open the link
     * externally, 2 opens merchant detail by app id, 3 product detail by spu id, 4 the full
     * merchant list, 5 the petty-cash screen; other types are reported but go nowhere. The type is
     * non-null here because these listeners are only set when all four types are non-null.
     */
    private void initF4Click(AdF4DTo ad) {
        if (!AppUtil.isClickAllowed()) {
            return;
        }
        mPresenter.adReport(ad.getId());
        if (ad.getType() == 1) {
            jumpOut(ad.getLink());
        } else if (ad.getType() == 2) {//  商家详情
            ((MainFragment)getParentFragment()).startBrotherFragment(MerchantDetailFragment.newInstance(ad.getApp_id()));
        } else if (ad.getType() == 3) {// 商品详情
            ((MainFragment)getParentFragment()).startBrotherFragment(ProductDetailFragment.newInstance(ad.getProduct_spu_id(),"",""));
        } else if (ad.getType() == 4) {//  全部商家
            ((MainFragment)getParentFragment()).startBrotherFragment(AllMerchantFragment.newInstance());
        } else if (ad.getType() == 5) {//  零钱
            ((MainFragment)getParentFragment()).startBrotherFragment(PettyCashFragment.newInstance());
        } else if (ad.getType() == 6) {
            jumpOut(ad.getLink());
        } else if (ad.getType() == 7) {
            jumpOut(ad.getLink());
        }
    }

    /**
     * Uses the same type routing as initF4Click, but the click gate is applied by the carousel
     * listener before this call rather than here.
     */
    private void dealWithBannerClick(HomeBannerBean bannerBean) {
        mPresenter.adReport(bannerBean.getId());
        if (bannerBean.getType() == 1) {
            jumpOut(bannerBean.getLink());
        } else if (bannerBean.getType() == 2) {//  商家详情
            ((MainFragment)getParentFragment()).startBrotherFragment(MerchantDetailFragment.newInstance(bannerBean.getApp_id()));
        } else if (bannerBean.getType() == 3) {// 商品详情
            ((MainFragment)getParentFragment()).startBrotherFragment(ProductDetailFragment.newInstance(bannerBean.getProduct_spu_id(),"",""));
        } else if (bannerBean.getType() == 4) {//  全部商家
            ((MainFragment)getParentFragment()).startBrotherFragment(AllMerchantFragment.newInstance());
        } else if (bannerBean.getType() == 5) {//  零钱
            ((MainFragment)getParentFragment()).startBrotherFragment(PettyCashFragment.newInstance());
        } else if (bannerBean.getType() == 6) {
            jumpOut(bannerBean.getLink());
        } else if (bannerBean.getType() == 7) {
            jumpOut(bannerBean.getLink());
        }
    }

    @Override
    public void getAdF4Failed(String msg) {
        // Counts as answered and shows the message, like the hor topic failure.
        isAllLoad[3] = true;
        if (isAllLoaded()) {
            rv.setRefreshing(false);
        }
        AppUtil.showToast(_mActivity,msg);
        if (mLoadingDialog!=null) {
            mLoadingDialog.dismiss();
        }
    }

    @Override
    public void getHomeVerTopicSuccessful(List<HomeVerTopicBean> data) {
        isAllLoad[4] = true;
        if (isAllLoaded()) {
            mLoadingDialog.dismiss();
            rv.setRefreshing(false);
        }
        mHomeVerTopicBeans.clear();
        mHomeVerTopicBeans.addAll(data);
        // Each success builds a new adapter and layout manager and sets a new product-click
        // listener on it; the bt_more listener set in initView stays on the RecyclerView.
        mHomeVerTopicAdapter = new HomeVerTopicAdapter(R.layout.layout_home_ver_topic, mHomeVerTopicBeans);
        rvVerTopic.setLayoutManager(new LinearLayoutManager(getContext(),RecyclerView.VERTICAL,false));
        rvVerTopic.setAdapter(mHomeVerTopicAdapter);
        mHomeVerTopicAdapter.setOnTopicChildClickListener(new HomeVerTopicAdapter.OnTopicChildClickListener() {
            @Override
            public void onTopicChildClick(int parentPos, int childPos) {
                // Same parent and child lookup as for the hor topics, using this list's app_spus.
                HomeVerTopicPro verTopicPro = mHomeVerTopicBeans.get(parentPos).getApp_spus().get(childPos);
                ((MainFragment)getParentFragment()).startBrotherFragment(ProductDetailFragment.newInstance(verTopicPro.getPivot().getProduct_spu_id(),"",""));
            }
        });
    }

    @Override
    public void getHomeVerTopicFailed(String msg) {
        isAllLoad[4] = true;
        if (isAllLoaded()) {
            rv.setRefreshing(false);
        }
        if (mLoadingDialog!=null) {
            mLoadingDialog.dismiss();
        }
    }

    @Override
    public void getPhoneCategorySuccessful(List<PhoneCategoryBean> data) {
        // Categories are not counted in isAllLoad, so this only closes the dialog when the five
        // sections are done and never touches the spinner.
        if (isAllLoaded()) {
            mLoadingDialog.dismiss();
        }
        HomeCategoryContent homeCategoryContent = new HomeCategoryContent();
        List<PhoneCategoryBean> phoneCategoryBeans=new ArrayList<>();
        // A synthetic entry with id 0 is put in front of the server categories, e.g. server [A, B]
        // becomes [全部 (0), A, B].
        PhoneCategoryBean phoneCategoryBean=new PhoneCategoryBean();
        phoneCategoryBean.setId(0);
        phoneCategoryBean.setName("全部");
        phoneCategoryBeans.add(phoneCategoryBean);
        phoneCategoryBeans.addAll(data);
        homeCategoryContent.setPhoneCategoryBeans(phoneCategoryBeans);
        mHomeCategoryContents.clear();
        mHomeCategoryContents.add(homeCategoryContent);
        // The adapter is rebuilt around the one refilled content item and gets this fragment's
        // child fragment manager.
        mHomNewAdapter=new HomNewAdapter(mHomeCategoryContents,true,getChildFragmentManager());
        rv.setAdapter(mHomNewAdapter);
    }

    @Override
    public void getPhoneCategoryFailed(String msg) {
        if(mLoadingDialog!=null) {
            mLoadingDialog.dismiss();
        }
    }

    @Override
    public void getVersionSuccess(VersionInfoBeanNew infoBeanNew) {
        String download_url = infoBeanNew.getDownload_url();
        // An empty or null download url means no update is offered.
        if(TextUtils.isEmpty(download_url)){
            return;
        }
        // version_code must be a decimal integer string, because Integer.parseInt throws on
        // anything else; force_update is unboxed for the comparisons below.
        int version_code = Integer.parseInt(infoBeanNew.getVersion_code());
        Integer force_update = infoBeanNew.getForce_update();
        // A force_update of 2 leads to no dialog; any other value shows the update dialog, made
        // mandatory only when the value is 1.
        if(force_update == 2)
        {
        }else{
            // The apk name is the last non-empty path segment, e.g. "a/b/app.apk" gives "app.apk";
            // since split drops trailing empty strings, "a/b/" gives "b".
            String[] split = download_url.split("/");
            String substring = split[split.length - 1];
            // The size is shown with an "M" suffix, and the dialog uses dark buttons with yellow
            // text.
            DownloadManager manager = new DownloadManager.Builder(_mActivity)
                    .apkUrl(download_url)
                    .apkName(substring)
                    .smallIcon(R.mipmap.ic_launcher)
                    .apkVersionCode(version_code)
                    .apkVersionName(infoBeanNew.getVersion())
                    .apkSize(infoBeanNew.getSize() + "M")
                    .apkDescription(infoBeanNew.getLog())
                    .dialogImage(R.mipmap.update_head_new)
                    .dialogButtonColor(Color.parseColor("#333333"))
                    .dialogButtonTextColor(Color.parseColor("#FFC60B"))
                    .forcedUpgrade(force_update == 1)
                    .build();
            manager.download();
        }
    }

    @Override
    public void getVersionFailed(String msg) {
        // A failed version check only closes the dialog, with no message.
        if(mLoadingDialog != null){
            mLoadingDialog.dismiss();
        }
    }

    /**
     * The outcome of an ad report is ignored whether it succeeds or fails.
     */
    @Override
    public void adReportSuccessful(String msg) {

    }

    @Override
    public void adReportFailed(String msg) {

    }
}
