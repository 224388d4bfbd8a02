/*
 * Builds a reduced variant of the mine tab with a settings button, avatar, name, one ad image and
 * a few service entries. initView attaches a MinePresenter and asks for the settings flag and the
 * ad image. Of the replies, only getMineBImgSuccessful acts: it loads the picture into ivAd and
 * makes it tappable. A tap reports the ad by id and opens a page chosen by its type, with the same
 * mapping as MineFragment. onLazyInitView shows a rounded logo and, when App holds a user, the
 * masked mobile number.
 */
package com.welravik.zujiya.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.welravik.zujiya.App;
import com.welravik.zujiya.R;
import com.welravik.zujiya.activity.AboutUsActivity;
import com.welravik.zujiya.activity.LoginActivity;
import com.welravik.zujiya.activity.SubmitAdviceActivity;
import com.welravik.zujiya.base.BaseMvpFragment;
import com.welravik.zujiya.bean.MineBannerBean;
import com.welravik.zujiya.bean.MineSetBean;
import com.welravik.zujiya.bean.UserInfo;
import com.welravik.zujiya.contract.MineContract;
import com.welravik.zujiya.customeview.GlideRoundTransform;
import com.welravik.zujiya.presenter.MinePresenter;
import com.welravik.zujiya.utill.AppUtil;

/**
 * 我的-fragment
 */
public class MineFragmentB extends BaseMvpFragment<MinePresenter> implements MineContract.View, View.OnClickListener {


    private ImageView ivMineHeadBg;
    private ImageView ibSetting;
    private ImageView ivAvatar;
    private TextView tvName;
    /**
     * Left as the layout sets it until getMineBImgSuccessful loads a picture, shows it and gives
     * it a click listener.
     */
    private ImageView ivAd;
    private TextView tvMyService;
    private TextView tvContactService;
    private TextView tvReportAdvice;
    private TextView tvBusiness;
    private TextView tvAboutUs;
    private ImageView headBar;
    private ConstraintLayout llParent;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine_b;
    }

    public static MineFragmentB newInstance() {
        Bundle args = new Bundle();
        MineFragmentB fragment = new MineFragmentB();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView(View view) {
        // The presenter is created and attached here, before the two requests at the end of this
        // method are issued through it.
        mPresenter = new MinePresenter();
        mPresenter.attachView(this);

        llParent = (ConstraintLayout) view.findViewById(R.id.ll_parent);
        headBar = (ImageView) view.findViewById(R.id.head_bar);
        ivMineHeadBg = (ImageView) view.findViewById(R.id.iv_mine_head_bg);
        ibSetting = (ImageView) view.findViewById(R.id.ib_setting);
        ivAvatar = (ImageView) view.findViewById(R.id.iv_avatar);
        tvName = (TextView) view.findViewById(R.id.tv_name);
        ivAd = (ImageView) view.findViewById(R.id.iv_ad);
        tvMyService = (TextView) view.findViewById(R.id.tv_my_service);
        tvContactService = (TextView) view.findViewById(R.id.tv_contact_service);
        tvReportAdvice = (TextView) view.findViewById(R.id.tv_report_advice);
        tvBusiness = (TextView) view.findViewById(R.id.tv_business);
        tvAboutUs = (TextView) view.findViewById(R.id.tv_about_us);

        ibSetting.setOnClickListener(this);
        tvContactService.setOnClickListener(this);
        tvReportAdvice.setOnClickListener(this);
        tvAboutUs.setOnClickListener(this);
        tvBusiness.setOnClickListener(this);

        mPresenter.getMineSet();
        // Asks for the ad image, whose reply arrives in getMineBImgSuccessful. No banner request
        // is made here.
        mPresenter.getMineBImageBean();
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
    public void getUserInfoSuccess() {

    }

    @Override
    public void reLogin() {
        ActivityUtils.startActivity(new Intent(_mActivity, LoginActivity.class));
    }

    /**
     * The settings reply is received, but its status changes nothing in this fragment.
     */
    @Override
    public void getMineSetSuccessful(MineSetBean bean) {

    }

    @Override
    public void getMineSetFailed(String msg) {

    }

    @Override
    public void getMineBannerSuccessful(final MineBannerBean bean) {

    }

    @Override
    public void getMineBannerFailed(String msg) {

    }


    @Override
    public void getMineBImgSuccessful(final MineBannerBean bannerBean) {
        // A null bean or null type returns here, leaving ivAd unloaded, in its layout visibility
        // and without a click listener.
        if (bannerBean == null || bannerBean.getType() == null) return;
        // Center-crops the picture, then rounds its corners by 3 dp converted to pixels.
        RequestOptions options = new RequestOptions().apply(RequestOptions.centerCropTransform()).transform(new GlideRoundTransform(ConvertUtils.dp2px(3)));
        Glide.with(getContext()).load(bannerBean.getPicture()).apply(options).into(ivAd);
        ivAd.setVisibility(View.VISIBLE);//显示
        // The listener captures this bean, so a later reply replaces it with the newer bean.
        ivAd.setOnClickListener(new View.OnClickListener() {//点击事件
            @Override
            public void onClick(View v) {
                dealWithBannerClick(bannerBean);
            }
        });
    }

    @Override
    public void getMineBImgFailed(String msg) {

    }


    @Override
    public void adReportSuccessful(String msg) {

    }

    @Override
    public void adReportFailed(String msg) {

    }

    /*
     * banner点击事件
     * */
    private void dealWithBannerClick(final MineBannerBean bannerBean) {
        // The click goes on only when isClickAllowed() returns true. Otherwise nothing is
        // reported or opened.
        if (!AppUtil.isClickAllowed()) {
            return;
        }
        // The report is sent for every allowed click before the type is checked, so even an
        // unmatched type is reported.
        mPresenter.adReport(bannerBean.getId());

        // Types 1, 6 and 7 open the link through AppUtil.jumpOut. Type 2 opens merchant detail by
        // app id, 3 opens product detail by SPU id, 4 opens AllMerchantFragment and 5 opens
        // PettyCashFragment. Other types open nothing.
        if (bannerBean.getType() == 1) {//启动浏览器打开网页
            AppUtil.jumpOut(bannerBean.getLink(), _mActivity);
        } else if (bannerBean.getType() == 2) {//商家详情
            ((MainFragment) getParentFragment()).startBrotherFragment(MerchantDetailFragment.newInstance(bannerBean.getApp_id()));
        } else if (bannerBean.getType() == 3) {//商品详情
            ((MainFragment) getParentFragment()).startBrotherFragment(ProductDetailFragment.newInstance(bannerBean.getProduct_spu_id(), "", ""));
        } else if (bannerBean.getType() == 4) {//商家列表
            ((MainFragment) getParentFragment()).startBrotherFragment(AllMerchantFragment.newInstance());
        } else if (bannerBean.getType() == 5) {
            ((MainFragment) getParentFragment()).startBrotherFragment(PettyCashFragment.newInstance());
        } else if (bannerBean.getType() == 6) {//启动浏览器打开网页
            AppUtil.jumpOut(bannerBean.getLink(), _mActivity);
        } else if (bannerBean.getType() == 7) {//启动浏览器打开网页
            AppUtil.jumpOut(bannerBean.getLink(), _mActivity);
        }
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Reads the stored user at lazy init. With none, only the avatar changes.
        UserInfo userMessage = App.getsUserBean();
        Log.d("MineFragment", "initView: " + userMessage);

        // The avatar is the bundled logo made round, whether or not a user is stored.
        Bitmap bm = ImageUtils.getBitmap(R.mipmap.logo); //加载本地头像图片
        Bitmap bitmapRound = ImageUtils.toRound(bm);//变圆形
        ivAvatar.setImageBitmap(bitmapRound);//显示头像

        if (userMessage != null) {
            String phone = userMessage.getMobile();

            // Masks each eleven-digit run, so 12345678901 becomes 123****8901. A number with no
            // such run stays as it is.
            String result = phone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
            Log.d("result1", "initView: " + result);

            tvName.setText(result);
        } else {
            Log.d("result1", "initView: null");
        }

    }

    @Override
    public void onClick(View v) {
        // Branches that open sibling pages cast getParentFragment() to MainFragment, so the host
        // must be one.
        switch (v.getId()) {
            case R.id.ib_setting://跳转到设置页面
                ((MainFragment) getParentFragment()).startBrotherFragment(SettingFragment.newInstance());
                break;
            case R.id.tv_help_center:
                ((MainFragment) getParentFragment()).startBrotherFragment(HelpCenterFragment.newInstance());
                break;
            case R.id.tv_about_us:
                startActivity(new Intent(_mActivity, AboutUsActivity.class));
                break;
            case R.id.tv_contact_service://联系客服
                // Contact service hands off to AppUtil.jumpWECHAT with the host activity.
                AppUtil.jumpWECHAT(_mActivity);
                break;
            case R.id.tv_report_advice://提交意见
                startActivity(new Intent(_mActivity, SubmitAdviceActivity.class));
                break;
            case R.id.tv_business:
                ((MainFragment) getParentFragment()).startBrotherFragment(BusinessCoopFragment.newInstance());
                break;
        }
    }

}
