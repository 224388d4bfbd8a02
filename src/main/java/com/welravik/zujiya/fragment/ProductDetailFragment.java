/*
 * Shows one rental product's detail screen. It reads the product id and two ad values from its
 * arguments, asks ProductDetailPresenter for the detail at lazy init, and fills the banner, price,
 * tags, merchant block and a three-tab pager from the result. The rent button opens the
 * spec-choice dialog. A sticky EventBus message of type 1000, handled while this screen is
 * visible, then creates an order from the sku id and screen value held in App, and a successful
 * order replaces this screen with SubmitOrderFragment. A loading dialog is shown before each
 * presenter request and dismissed in that request's success and failure callbacks.
 */
package com.welravik.zujiya.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.welravik.zujiya.App;
import com.welravik.zujiya.R;
import com.welravik.zujiya.activity.LoginActivity;
import com.welravik.zujiya.adapter.PhoneDetailFragmentAdapter;
import com.welravik.zujiya.adapter.ProductDetailBannerAdapter;
import com.welravik.zujiya.base.BaseBackMvpFragment;
import com.welravik.zujiya.bean.AppDTO;
import com.welravik.zujiya.bean.CreateOrderResultBean;
import com.welravik.zujiya.bean.EventMessage;
import com.welravik.zujiya.bean.ProductDTO;
import com.welravik.zujiya.bean.ProductPhoneDetailBean;
import com.welravik.zujiya.contract.ProductDetailContract;
import com.welravik.zujiya.dialog.LoadingDialog;
import com.welravik.zujiya.customeview.ViewPagerFixed;
import com.welravik.zujiya.presenter.ProductDetailPresenter;
import com.welravik.zujiya.utill.AppUtil;
import com.umeng.analytics.MobclickAgent;
import com.youth.banner.Banner;
import com.youth.banner.indicator.DrawableIndicator;
import com.youth.banner.indicator.RectangleIndicator;

import java.util.ArrayList;

import me.yokeyword.fragmentation.ISupportFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 手机详情界面
 */
public class ProductDetailFragment extends BaseBackMvpFragment<ProductDetailPresenter> implements ProductDetailContract.View {
    public static final String TAG = "ProductDetailFragment";

    private Banner banner;
    private TextView tvPrice;
    private TextView tvProductDes;
    private TextView tvTag1;
    private TextView tvTag2;
    private TextView tvTag3;
    private View viewStroke;
    private TextView tvContactService;
    private TextView tvReportAdvice;
    private TextView tvHelpCenter;
    private TextView tvAddressManage;
    private ImageView ivMerchantBg;
    private ImageView ivMerchantAvatar;
    private TextView tvMerchantName;
    private TextView tvSailed;
    private SlidingTabLayout tabLayout;
    private ViewPagerFixed viewPager;
    private Button btRentNow;
    private TextView tvTitle;
    private View bgWhite;
    private TextView tvHome;
    private TextView tvService;
    private String mAdPosition;
    private String mAdvertisementID;
    private View bgBlack;
    private AppBarLayout mainAppbarLayout;
    private CoordinatorLayout mainCoordinatorLayout;
    private ImageView ivBack;
    private LoadingDialog mLoadingDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_product_phone_detail;
    }

    private int mId;
    private ProductDetailChooseSepFragment mDialogFragment;
    private ProductPhoneDetailBean mProductPhoneDetailBean;
    private DrawableIndicator indicator;


    /**
     * Stores the id and both ad strings under the keys that initView reads back; whatever strings
     * are passed, null included, reach the presenter unchanged.
     */
    public static ProductDetailFragment newInstance(int id, String advertisementPosition, String advertisementID) {
        Bundle bundle = new Bundle();
        bundle.putInt("product_detail_id", id);
        bundle.putString("product_ad_position", advertisementPosition);
        bundle.putString("product_advertisement_id", advertisementID);
        ProductDetailFragment productDetailFragment = new ProductDetailFragment();
        productDetailFragment.setArguments(bundle);
        return productDetailFragment;
    }

    @Override
    protected void initView(View rootView) {
        Log.d(TAG, "initView: ");
        // The loading dialog and presenter are created here, so onLazyInitView and the EventBus
        // handler depend on initView having run first.
        mLoadingDialog = new LoadingDialog(getContext());
        ivBack = (ImageView) rootView.findViewById(R.id.iv_back);
        tvTitle = (TextView) rootView.findViewById(R.id.tv_title);

        // Pads the outer container by the status-bar height so its content starts below the status
        // bar.
        int statusBarHeight = BarUtils.getStatusBarHeight();
        bgWhite = rootView.findViewById(R.id.ll_parent);
        bgWhite.setPadding(0, statusBarHeight, 0, 0);
        mainCoordinatorLayout = (CoordinatorLayout) rootView.findViewById(R.id.main_coordinator_layout);
        mainAppbarLayout = (AppBarLayout) rootView.findViewById(R.id.main_appbar_layout);
        banner = (Banner) rootView.findViewById(R.id.banner);
        bgBlack = rootView.findViewById(R.id.bg_black);
        tvPrice = (TextView) rootView.findViewById(R.id.tv_price);
        bgWhite = rootView.findViewById(R.id.bg_white);
        tvProductDes = (TextView) rootView.findViewById(R.id.tv_product_des);
        tvTag1 = (TextView) rootView.findViewById(R.id.tv_tag1);
        tvTag2 = (TextView) rootView.findViewById(R.id.tv_tag2);
        tvTag3 = (TextView) rootView.findViewById(R.id.tv_tag3);
        viewStroke = rootView.findViewById(R.id.view_stroke);
        tvContactService = (TextView) rootView.findViewById(R.id.tv_contact_service);
        tvReportAdvice = (TextView) rootView.findViewById(R.id.tv_report_advice);
        tvHelpCenter = (TextView) rootView.findViewById(R.id.tv_help_center);
        tvAddressManage = (TextView) rootView.findViewById(R.id.tv_address_manage);
        ivMerchantBg = (ImageView) rootView.findViewById(R.id.iv_merchant_bg);
        ivMerchantAvatar = (ImageView) rootView.findViewById(R.id.iv_merchant_avatar);
        tvMerchantName = (TextView) rootView.findViewById(R.id.tv_merchant_name);
        tvSailed = (TextView) rootView.findViewById(R.id.tv_sailed);
        tabLayout = (SlidingTabLayout) rootView.findViewById(R.id.tabLayout);
        tvHome = (TextView) rootView.findViewById(R.id.tv_home);
        tvService = (TextView) rootView.findViewById(R.id.tv_service);
        btRentNow = (Button) rootView.findViewById(R.id.bt_rent_now);
        viewPager = (ViewPagerFixed) rootView.findViewById(R.id.viewPager);


        initToolbarNav(ivBack);
        tvTitle.setText(getResources().getString(R.string.product_detail));
        // The presenter is attached here rather than in a constructor; every presenter call in
        // this class needs it.
        mPresenter = new ProductDetailPresenter();
        mPresenter.attachView(this);
        Bundle data = this.getArguments();
        // Bundle.getInt returns 0 when the key is absent, so a fragment built without newInstance
        // would request product id 0.
        mId = data.getInt("product_detail_id");
        mAdPosition = data.getString("product_ad_position");
        mAdvertisementID = data.getString("product_advertisement_id");

        // The spec dialog is built eagerly. The click handler rebuilds it only if it is null and
        // shows it with the tag "ProductDetailFragment".
        mDialogFragment = ProductDetailChooseSepFragment.newInstance();
        btRentNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDialogFragment == null) {
                    mDialogFragment = ProductDetailChooseSepFragment.newInstance();
                }
                mDialogFragment.show(getFragmentManager(), getClass().getSimpleName());
            }
        });

        // What "home" does depends on the fragment below this one. Under MainFragment this screen
        // is popped. Under MerchantDetailFragment or TopicDetailListFragment, a type 2007 message
        // is posted first, then that fragment and this one are both popped. Under any other
        // fragment the tap does nothing.
        tvHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ISupportFragment preFragment = getPreFragment();
                if (preFragment instanceof MainFragment) {
                    Log.d(TAG, "tvHome:MainFragment ");
                    pop();
                } else if (preFragment instanceof MerchantDetailFragment) {
                    Log.d(TAG, "tvHome:MerchantDetailFragment ");
                    EventMessage eventMessage = new EventMessage(2007, "选中首页");
                    EventBus.getDefault().post(eventMessage);

                    MerchantDetailFragment preTo = (MerchantDetailFragment) preFragment;
                    preTo.pop();
                    pop();
                } else if (preFragment instanceof TopicDetailListFragment) {
                    EventMessage eventMessage = new EventMessage(2007, "选中首页");
                    EventBus.getDefault().post(eventMessage);

                    TopicDetailListFragment topicDetailListFragment = (TopicDetailListFragment) preFragment;
                    topicDetailListFragment.pop();
                    pop();
                }
            }
        });
        tvService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtil.jumpWECHAT(_mActivity);
            }
        });
    }

    /**
     * Closes the spec dialog first, if one exists, so it does not stay open under the login
     * screen.
     */
    @Override
    public void reLogin() {
        if (mDialogFragment != null) {
            mDialogFragment.dismiss();
        }
        ActivityUtils.startActivity(new Intent(_mActivity, LoginActivity.class));
    }

    /**
     * The detail request waits for lazy init instead of running in initView. The loading dialog
     * stays up until one of the two detail callbacks dismisses it.
     */
    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        mLoadingDialog.show();
        mPresenter.getProductPhoneDetail(mId, mAdPosition, mAdvertisementID);
    }

    /**
     * Registration lasts from onCreate to onDestroy, so messages also arrive while another
     * fragment covers this one; onReceiveMsg checks visibility for that reason. Because the
     * subscriber is sticky, the last sticky EventMessage is delivered during register, before
     * initView has run.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * POSTING runs the handler synchronously on the thread that posted, so the dialog and
     * presenter calls happen on the caller's thread.
     */
    @Subscribe(threadMode = ThreadMode.POSTING, priority = 1, sticky = true)
    public void onReceiveMsg(EventMessage messageEvent) {

        switch (messageEvent.getType()) {
            // Type 1000 is the only type handled; any other type is just logged. Without a
            // logged-in user it opens login instead of creating the order. Only the visible
            // screen, whose spec dialog posted it, acts on it; one hidden below it does not.
            case 1000:
                if (!isSupportVisible()) {
                    break;
                }
                // The order arguments come from App, not from this fragment, so the spec dialog's
                // choice must already be stored there when the message arrives.
                if (App.getsUserBean() != null) {
                    mLoadingDialog.show();
                    mPresenter.CreateProductOrder(App.getSku_id(), App.getScreen());

                } else {
                    start(LoginFragment.newInstance());
                }

        }
        // Every message is logged, whether or not it was handled.
        Log.d("EventBus_Subscriber", "onReceiveMsg_POSTING: " + messageEvent.toString());
        Log.d("EventBus_Subscriber", "Thread.currentThread(): " + Thread.currentThread().getName());
    }

    /**
     * Fills the whole screen from one response and also stores the bean on App via
     * setProductPhoneDetailBean.
     */
    @Override
    public void getProductPhoneDetailSuccessful(ProductPhoneDetailBean productPhoneDetailBean) {
        Log.d(TAG, "getProductPhoneDetailSuccessful: ");
        mLoadingDialog.dismiss();
        mProductPhoneDetailBean = productPhoneDetailBean;
        ProductDTO product = productPhoneDetailBean.getProduct();
        AppDTO app = productPhoneDetailBean.getApp();

        ProductDetailBannerAdapter productDetailBannerAdapter = new ProductDetailBannerAdapter(mProductPhoneDetailBean.getProduct().getImages());
        banner.setAdapter(productDetailBannerAdapter).setIndicator(new RectangleIndicator(getContext()));
        // Price is the daily amount inside a fixed pattern. For example, a day_amount of 3.50
        // gives "￥3.50/天".
        tvPrice.setText(String.format("￥%s/天", product.getDay_amount()));
        tvProductDes.setText(product.getTitle());
        String tag1_name = product.getTag1_name();
        String tag2_name = product.getTag2_name();
        String tag3_name = product.getTag3_name();
        // Each tag view is hidden when its name is null or empty. Text is still set below, so a
        // hidden tag just holds empty text.
        if (TextUtils.isEmpty(tag1_name)) {
            tvTag1.setVisibility(View.GONE);
        } else {
            tvTag1.setVisibility(View.VISIBLE);
        }

        if (TextUtils.isEmpty(tag2_name)) {
            tvTag2.setVisibility(View.GONE);
        } else {
            tvTag2.setVisibility(View.VISIBLE);
        }

        if (TextUtils.isEmpty(tag3_name)) {
            tvTag3.setVisibility(View.GONE);
        } else {
            tvTag3.setVisibility(View.VISIBLE);
        }

        tvTag1.setText(tag1_name);
        tvTag2.setText(tag2_name);
        tvTag3.setText(tag3_name);


        RequestOptions options = new RequestOptions();
        // The blank options object is replaced by a circle-crop transform, so the merchant logo
        // shows as a circle.
        options = RequestOptions.circleCropTransform();
        Glide.with(getContext()).asBitmap().load(app.getLogo()).apply(options).into(ivMerchantAvatar);
        tvMerchantName.setText(app.getName());
        // Sales are wrapped in a fixed phrase. For example, sales of 120 give "已租120台".
        tvSailed.setText("已租" + app.getSales() + "台");

        // The title order fixes the tab order. The adapter gets these titles and the full bean to
        // build each tab's page.
        ArrayList<String> listTitle = new ArrayList<>();
        listTitle.add("商品详情");
        listTitle.add("常见问题");
        listTitle.add("租赁规则");
        PhoneDetailFragmentAdapter adapter = new PhoneDetailFragmentAdapter(getChildFragmentManager(), listTitle, mProductPhoneDetailBean);
        viewPager.setAdapter(adapter);
        // The tab strip builds its tabs from the pager, so the pager must already have its
        // adapter.
        tabLayout.setViewPager(viewPager);
        App.setProductPhoneDetailBean(mProductPhoneDetailBean);


    }

    @Override
    public void getProductPhoneDetailFailed(String errorMessage) {
        // On failure the screen keeps its empty views and the server's message is shown as a
        // toast.
        mLoadingDialog.dismiss();
        AppUtil.showToast(getContext(), errorMessage);
    }

    @Override
    public void onError(String message) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void CreateProductOrderSuccessful(CreateOrderResultBean createOrderResultBean) {
        Log.d(TAG, "CreateProductOrderSuccessful: ");
        // Records the analytics event "submit_leass_success" before leaving the screen.
        MobclickAgent.onEvent(getContext(), "submit_leass_success");
        mLoadingDialog.dismiss();
        // startWithPop removes this screen while opening the order screen, so going back from the
        // order does not return here.
        startWithPop(SubmitOrderFragment.newInstance(createOrderResultBean.getOrder_id()));
    }

    @Override
    public void CreateProductOrderFailed(String errorMessage) {
        mLoadingDialog.dismiss();
        AppUtil.showToast(getContext(), errorMessage);
    }
}
