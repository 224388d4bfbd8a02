/*
 * Builds the "mine" tab: it finds its views, routes their taps to sibling pages or activities, and
 * asks MinePresenter for a settings flag and one ad banner. initView attaches the presenter before
 * it issues getMineSet and getMineBannerBean, so the replies arrive in getMineSetSuccessful and
 * getMineBannerSuccessful on this view. A banner reply loads its picture into the ad image and
 * makes it tappable. A tap reports the ad by id and then opens a page chosen by the banner type.
 * onLazyInitView shows a rounded logo as avatar and, when App holds a user, a masked mobile
 * number; sibling pages open through the parent MainFragment.
 */
package com.welravik.zujiya.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.welravik.zujiya.activity.TrueNameActivity;
import com.welravik.zujiya.base.BaseMvpFragment;
import com.welravik.zujiya.bean.MineBannerBean;
import com.welravik.zujiya.bean.MineSetBean;
import com.welravik.zujiya.bean.UserInfo;
import com.welravik.zujiya.contract.MineContract;
import com.welravik.zujiya.customeview.GlideRoundTransform;
import com.welravik.zujiya.presenter.MinePresenter;
import com.welravik.zujiya.utill.AppUtil;
import com.youth.banner.Banner;

/**
 * 我的-fragment
 */
public class MineFragment extends BaseMvpFragment<MinePresenter> implements MineContract.View, View.OnClickListener {

    private ImageView ivMineHeadBg;
    private ImageView ibSetting;
    private ImageView ivAvatar;
    private TextView tvName;
    private RelativeLayout tlRecord;
    private LinearLayout llLook;
    private ImageView ivMore;
    private ConstraintLayout clMyOrder;
    private TextView tvMyOrder;
    private LinearLayout llLookAll;
    private TextView tvToBePaid;
    private TextView tvToBeSend;
    private TextView tvToBeReview;
    private TextView tvRenting;
    private TextView tvMyService;
    private TextView tvContactService;
    private TextView tvReportAdvice;
    private TextView tvHelpCenter;
    private TextView tvAddressManage;
    private TextView tvTureName;
    private TextView tvAboutUs;
    private TextView tvBusiness;
    /**
     * Entry whose visibility is set by the settings reply; a tap opens PettyCashFragment.
     */
    private TextView tvEmpty;
    //定义轮播条控件
    private Banner mBanner;
    /**
     * Ad image bound to R.id.iv_ad. getMineBannerSuccessful fills it, shows it and gives it a
     * click listener.
     */
    private ImageView mImageView;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    /**
     * Attaches an empty argument Bundle, since the fragment takes no parameters.
     */
    public static MineFragment newInstance() {
        Bundle args = new Bundle();
        MineFragment fragment = new MineFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView(View view) {
        // The presenter is created and attached here, before the two requests at the end of this
        // method are issued through it.
        mPresenter = new MinePresenter();
        mPresenter.attachView(this);

        ivMineHeadBg = (ImageView) view.findViewById(R.id.iv_mine_head_bg);
        ibSetting = (ImageView) view.findViewById(R.id.ib_setting);
        ivAvatar = (ImageView) view.findViewById(R.id.iv_avatar);
        tvName = (TextView) view.findViewById(R.id.tv_name);
        tlRecord = (RelativeLayout) view.findViewById(R.id.tl_record);
        llLook = (LinearLayout) view.findViewById(R.id.ll_look);
        ivMore = (ImageView) view.findViewById(R.id.iv_more);
        clMyOrder = (ConstraintLayout) view.findViewById(R.id.cl_my_order);
        tvMyOrder = (TextView) view.findViewById(R.id.tv_my_order);
        llLookAll = (LinearLayout) view.findViewById(R.id.ll_look_all);
        tvToBePaid = (TextView) view.findViewById(R.id.tv_to_be_paid);
        tvToBeSend = (TextView) view.findViewById(R.id.tv_to_be_send);
        tvToBeReview = (TextView) view.findViewById(R.id.tv_to_be_review);
        tvRenting = (TextView) view.findViewById(R.id.tv_renting);
        tvMyService = (TextView) view.findViewById(R.id.tv_my_service);
        tvContactService = (TextView) view.findViewById(R.id.tv_contact_service);
        tvReportAdvice = (TextView) view.findViewById(R.id.tv_report_advice);
        tvHelpCenter = (TextView) view.findViewById(R.id.tv_help_center);
        tvAddressManage = (TextView) view.findViewById(R.id.tv_address_manage);
        tvTureName = (TextView) view.findViewById(R.id.tv_ture_name);
        tvAboutUs = (TextView) view.findViewById(R.id.tv_about_us);
        tvBusiness = (TextView) view.findViewById(R.id.tv_business);
        tvEmpty = (TextView) view.findViewById(R.id.tv_empty);
        mImageView = (ImageView) view.findViewById(R.id.iv_ad);

        ibSetting.setOnClickListener(this);
        llLook.setOnClickListener(this);
        llLookAll.setOnClickListener(this);
        tvToBePaid.setOnClickListener(this);
        tvToBeSend.setOnClickListener(this);
        tvToBeReview.setOnClickListener(this);
        tvRenting.setOnClickListener(this);
        tvContactService.setOnClickListener(this);
        tvReportAdvice.setOnClickListener(this);
        tvHelpCenter.setOnClickListener(this);
        tvAddressManage.setOnClickListener(this);
        tvTureName.setOnClickListener(this);
        tvAboutUs.setOnClickListener(this);
        tvBusiness.setOnClickListener(this);
        tvEmpty.setOnClickListener(this);

        // Both requests go out only after every view and listener above is set, so their callbacks
        // can use tvEmpty and mImageView.
        mPresenter.getMineSet();
        mPresenter.getMineBannerBean();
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
        // Opens LoginActivity through ActivityUtils, with an Intent built from the host activity.
        ActivityUtils.startActivity(new Intent(_mActivity, LoginActivity.class));
    }

    @Override
    public void getMineSetSuccessful(MineSetBean bean) {
        // Only status 1 makes the entry visible. Any other status leaves its visibility as the
        // layout set it.
        if (bean.getStatus() == 1) tvEmpty.setVisibility(View.VISIBLE);
    }

    @Override
    public void getMineSetFailed(String msg) {

    }

    @Override
    public void getMineBannerSuccessful(final MineBannerBean bean) {
        // A null bean or null type returns here, so the ad image is not loaded, not made visible
        // and not given a click listener.
        if (bean == null || bean.getType() == null) return;
        // Center-crops the picture, then rounds its corners with a radius of 3 dp converted to
        // pixels for the screen density.
        RequestOptions options = new RequestOptions().apply(RequestOptions.centerCropTransform()).transform(new GlideRoundTransform(ConvertUtils.dp2px(3)));
        Glide.with(getContext()).load(bean.getPicture()).apply(options).into(mImageView);
        mImageView.setVisibility(View.VISIBLE);//显示
        // The listener captures this bean, so a later banner reply replaces it with the newer
        // bean.
        mImageView.setOnClickListener(new View.OnClickListener() {//点击事件
            @Override
            public void onClick(View v) {
                dealWithBannerClick(bean);
            }
        });
    }

    @Override
    public void getMineBannerFailed(String msg) {


    }

    @Override
    public void getMineBImgSuccessful(final MineBannerBean bannerBean) {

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
        // The click goes on only when AppUtil.isClickAllowed() returns true. A false result
        // drops it before the ad report.
        if (!AppUtil.isClickAllowed()) {
            return;
        }
        // The ad is reported by its id before anything opens. This runs for every allowed click,
        // even one whose type matches no branch below.
        mPresenter.adReport(bannerBean.getId());

        // Types 1, 6 and 7 open the banner link through AppUtil.jumpOut. Type 2 opens merchant
        // detail from the app id, 3 opens product detail from the SPU id with two empty strings, 4
        // opens AllMerchantFragment and 5 opens PettyCashFragment. Any other type does nothing
        // after the report.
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
        // Reads the stored user at lazy init. With none, the name view keeps whatever text it
        // already has.
        UserInfo userMessage = App.getsUserBean();
        Log.d("MineFragment", "initView: " + userMessage);

        // The avatar is the bundled logo cut to a circle, whether or not a user is stored.
        Bitmap bm = ImageUtils.getBitmap(R.mipmap.logo); //加载本地头像图片
        Bitmap bitmapRound = ImageUtils.toRound(bm);//变圆形
        ivAvatar.setImageBitmap(bitmapRound);//显示头像

        if (userMessage != null) {
            String phone = userMessage.getMobile();

            // Replaces the middle four digits of each eleven-digit run with asterisks, so
            // 12345678901 becomes 123****8901. A number with no such run is shown unchanged.
            String result = phone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
            Log.d("result1", "initView: " + result);
            tvName.setText(result);
        } else {
            Log.d("result1", "initView: null");
        }

    }

    @Override
    public void onClick(View v) {
        // Each branch that opens a sibling page casts getParentFragment() to MainFragment, so this
        // fragment must be hosted inside a MainFragment.
        switch (v.getId()) {
            case R.id.ib_setting://跳转到设置页面
                ((MainFragment) getParentFragment()).startBrotherFragment(SettingFragment.newInstance());
                break;
            case R.id.ll_look://点击查看,跳转荣耀协议页面
                ((MainFragment) getParentFragment()).startBrotherFragment(HonourAgreementRecordFragment.newInstance(1));
                break;
            // OrderRecordFragment takes a number: 0 here for view all, then 4, 5, 2 and 7 for the
            // to-be-paid, to-be-sent, to-be-reviewed and renting entries.
            case R.id.ll_look_all://点击查看全部,跳转交易记录页面
                ((MainFragment) getParentFragment()).startBrotherFragment(OrderRecordFragment.newInstance(0));

                break;
            case R.id.tv_to_be_paid:
                ((MainFragment) getParentFragment()).startBrotherFragment(OrderRecordFragment.newInstance(4));
                break;
            case R.id.tv_to_be_send:
                ((MainFragment) getParentFragment()).startBrotherFragment(OrderRecordFragment.newInstance(5));

                break;
            case R.id.tv_to_be_review:
                ((MainFragment) getParentFragment()).startBrotherFragment(OrderRecordFragment.newInstance(2));

                break;
            case R.id.tv_renting:
                ((MainFragment) getParentFragment()).startBrotherFragment(OrderRecordFragment.newInstance(7));
                break;
            case R.id.tv_help_center:
                ((MainFragment) getParentFragment()).startBrotherFragment(HelpCenterFragment.newInstance());
                break;
            case R.id.tv_address_manage://跳转收货地址管理界面
                ((MainFragment) getParentFragment()).startBrotherFragment(AddressListFragment.newInstance(false));
                break;
            // Real-name, about-us and advice open as separate activities through startActivity
            // rather than as sibling fragments.
            case R.id.tv_ture_name://跳转实名认证页面
                startActivity(new Intent(_mActivity, TrueNameActivity.class));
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
            case R.id.tv_empty:
                ((MainFragment) getParentFragment()).startBrotherFragment(PettyCashFragment.newInstance());
                break;
        }
    }

}
