/*
 * Shows a rental order's confirmation screen and submits it. initView reads the order id from the
 * arguments, binds the views, attaches the presenter and requests the order detail; the detail
 * callback fills the views and recomputes every price label through dealWithCoupon. Address picks,
 * coupon picks and refresh signals arrive as sticky EventBus events and update the shared
 * mSubmitOrderRequestBean, mSelectedCoupon and price views. Submitting needs the user cached in
 * App to have is_real_name and live_status both equal to 1. It then requests one location fix, and
 * the location callback runs handleSubmitOrder, which validates the form and hands the request
 * bean to the presenter, whose callbacks dismiss the loading dialog and either move on or show a
 * toast.
 */
package com.welravik.zujiya.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.bumptech.glide.Glide;
import com.welravik.zujiya.App;
import com.welravik.zujiya.R;
import com.welravik.zujiya.activity.LoginActivity;
import com.welravik.zujiya.activity.TextContentActivity;
import com.welravik.zujiya.activity.TrueNameActivity;
import com.welravik.zujiya.base.BaseBackMvpFragment;
import com.welravik.zujiya.bean.AddressListBean;
import com.welravik.zujiya.bean.ContactsDTO;
import com.welravik.zujiya.bean.Coupon;
import com.welravik.zujiya.bean.EventCouponMessage;
import com.welravik.zujiya.bean.EventMessage;
import com.welravik.zujiya.bean.ImagesDTO;
import com.welravik.zujiya.bean.OrderDetailBean;
import com.welravik.zujiya.bean.SubmitOrderRequestBean;
import com.welravik.zujiya.bean.SubmitOrderResponseBean;
import com.welravik.zujiya.bean.UserInfo;
import com.welravik.zujiya.bean.UserInfoBean;
import com.welravik.zujiya.contract.SubmitOrderContract;
import com.welravik.zujiya.customeview.EmergencyStringView;
import com.welravik.zujiya.dialog.LoadingDialog;
import com.welravik.zujiya.presenter.SubmitOrderPresenter;
import com.welravik.zujiya.utill.AppUtil;
import com.welravik.zujiya.utill.BigDecimalUtil;
import com.welravik.zujiya.utill.PermissionUtil;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.umeng.analytics.MobclickAgent;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Each presenter callback below dismisses mLoadingDialog if it exists; the dialog is shown only by
 * handleSubmitOrder just before the submit request.
 */
@SuppressLint("CheckResult")
public class SubmitOrderFragment extends BaseBackMvpFragment<SubmitOrderPresenter> implements SubmitOrderContract.View {

    private static final String TAG = "SubmitOrderFragment";
    private RelativeLayout rlAddress;
    /**
     * Order id taken from the fragment arguments; it goes into the request bean, is used to reload
     * the detail on event 2005, and is passed to ExamineTransitionFragment after a successful
     * submit.
     */
    private int mId;
    /**
     * Last address delivered by the address event; only its id goes into the request.
     */
    private AddressListBean mAddressListBean;
    private LoadingDialog mLoadingDialog;
    /**
     * Set by initDetailBean and null until the first detail load, so the coupon, price,
     * contact-editor and submit paths that read it need that load to have finished.
     */
    private OrderDetailBean mOrderDetailBean;
    private ImageView ivImg;
    /**
     * Built once in initView and filled step by step: the order id at setup, the address id from
     * the address event, then email, remark, location and coupon in handleSubmitOrder. The same
     * bean is reused if submission is tried again.
     */
    private SubmitOrderRequestBean mSubmitOrderRequestBean;
    private TextView tvAddress;
    private TextView tvMobile;
    private TextView tvAddressDetail;
    private TextView tvProductName;
    private TextView tvPeriods;
    private TextView tvSpec;
    private View divider;
    private ImageView ivStart;
    private TextView tvStartData;
    private ImageView ivEnd;
    private TextView tvEndData;
    private TextView tvTotal;
    private TextView tvFirst;
    private TextView tvEach;
    private TextView tvRemain;
    private TextView tvCut;
    private TextView tvOverPrice;
    private TextView tvCoupon;
    private TextView tvModify;
    private LinearLayout llEmergency;
    private LinearLayout llContainer;
    private TextView tvTransportStyle;
    private TextView tvRisk;
    private TextView tvSecurity;
    private TextView tvTotalPay;
    private TextView tv1;
    private TextView tvFirstMay;
    private TextView tvSubmit;
    /**
     * Coupons from the order detail, cleared and refilled on each detail load and passed to
     * CouponFragment together with the price.
     */
    private List<Coupon> mCoupons = new ArrayList<>();
    private ImageView ivBack;
    private TextView tvTitle;
    private ImageView ivChooseAddress;
    private LinearLayout llCoupon;
    /**
     * Coupon chosen through the coupon event, or null; dealWithCoupon prices against it and
     * handleSubmitOrder sends its id.
     */
    private Coupon mSelectedCoupon;
    private CouponFragment mCouponFragment;
    private LinearLayout llTrueName;
    private TextView tvTureName;
    private TextView tvGoTrue;
    private TextView tvTureNameTips;
    private RelativeLayout mRl_true;
    private EditText etEmail;
    private EditText etRemark;
    private CheckBox cbPrivacy;
    private TextView tvAgreement;
    private TextView tvPrivacy;
    private CheckBox cbMatch;
    private TextView tvMatchAgreement;


    /**
     * Stores the order id under the same key that initView reads back, so the fragment must be
     * created through this factory.
     */
    public static SubmitOrderFragment newInstance(int id) {
        Bundle args = new Bundle();
        args.putInt("submit_order_id", id);
        SubmitOrderFragment fragment = new SubmitOrderFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void onError(String error) {
        // Any presenter error shows one fixed retry-later message; the error text passed in is not
        // displayed.
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
        AppUtil.showToast(_mActivity, "服务异常，请稍后重试！");
    }

    @Override
    public void reLogin() {
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
        // Opens the login screen without closing this fragment.
        Intent intent = new Intent(_mActivity, LoginActivity.class);
        ActivityUtils.startActivity(intent);
    }

    @Override
    public void submitOrderSuccessful(SubmitOrderResponseBean submitOrderResponseBean) {
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
        // Records an analytics event, then startWithPop replaces this fragment with
        // ExamineTransitionFragment so going back does not return to the submitted form.
        MobclickAgent.onEvent(getContext(), "submit_succss");
        startWithPop(ExamineTransitionFragment.newInstance(mId));
    }

    @Override
    public void submitOrderFailed(String error) {
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
        AppUtil.showToast(getContext(), error);
    }

    @Override
    public void getOrderDetailSuccessful(OrderDetailBean orderDetailBean) {
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
        // Fills the views first, because dealWithCoupon below reads mOrderDetailBean, which
        // initDetailBean sets.
        initDetailBean(orderDetailBean);
        if (App.getsUserBean() != null) {
            //判断实名认证状态
            if (App.getsUserBean().getIs_real_name() != null) {
                // Both is_real_name and live_status must equal 1 before the real-name row is
                // hidden; the same two-flag test guards the true-name row click and the submit
                // button.
                if (App.getsUserBean().getIs_real_name() == 1) {

                    if (App.getsUserBean().getLive_status() == 1) {
                        tvGoTrue.setText("已认证");
                        mRl_true.setVisibility(View.GONE);

                    }

                }

            }
        }

        // Recomputes the displayed prices with no coupon applied, so after a reload the labels
        // show undiscounted amounts.
        dealWithCoupon(null);

    }

    @Override
    public void getOrderDetailFailed() {
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
    }

    @Override
    public void getUserInfoSuccess(UserInfoBean userInfoBean) {
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
        // Replaces the app-wide cached user (this request is made on event 2003) and re-runs the
        // same check, so the real-name row hides once both flags reach 1.
        App.setsUserBean(userInfoBean.getUser());
        if (App.getsUserBean() != null) {
            //判断实名认证状态
            if (App.getsUserBean().getIs_real_name() != null) {
                if (App.getsUserBean().getIs_real_name() == 1) {

                    if (App.getsUserBean().getLive_status() == 1) {
                        tvGoTrue.setText("已认证");
                        mRl_true.setVisibility(View.GONE);
                    }
                }

            }
        }
    }

    @Override
    public void getUserInfoFailed() {
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_submit_order;
    }

    @Override
    protected void initView(View view) {
        // Setup order matters: the request bean and mId must exist before the detail request at
        // the end of the view binding, and the click listeners read fields that the detail
        // callback fills later.
        mLoadingDialog = new LoadingDialog(getContext());
        mSubmitOrderRequestBean = new SubmitOrderRequestBean();
        mId = getArguments().getInt("submit_order_id");
        mSubmitOrderRequestBean.setOrder_id(mId);
        int statusBarHeight = BarUtils.getStatusBarHeight();
        // Pads the root by the status bar height so the content starts below the status bar.
        view.findViewById(R.id.ll_parent).setPadding(0, statusBarHeight, 0, 0);
        ivBack = view.findViewById(R.id.iv_back);
        ivChooseAddress = view.findViewById(R.id.iv_arrow_more);
        tvTitle = view.findViewById(R.id.tv_title);
        rlAddress = view.findViewById(R.id.rl_address);
        tvAddress = view.findViewById(R.id.tv_address);
        tvAddressDetail = view.findViewById(R.id.tv_address_detail);
        tvMobile = view.findViewById(R.id.tv_mobile);
        tvTureName = view.findViewById(R.id.tv_ture_name);
        tvTureNameTips = view.findViewById(R.id.tv_ture_name_tips);
        tvGoTrue = view.findViewById(R.id.tv_go_true);
        llTrueName = view.findViewById(R.id.ll_true_name);
        llTrueName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A tap opens TrueNameActivity unless the cached user already has both flags at 1;
                // then the tap does nothing.
                UserInfo userBean = App.getsUserBean();
                if (userBean != null) {
                    //判断实名认证状态
                    if (userBean.getIs_real_name() != null) {
                        if (userBean.getIs_real_name()==1) {
                            //已认证
                            if (userBean.getLive_status()==1){
                                return;
                            }
                        }

                    }
                }
                startActivity(new Intent(_mActivity, TrueNameActivity.class));

            }
        });
        ivImg = view.findViewById(R.id.iv_img);
        tvProductName = view.findViewById(R.id.tv_product_name);
        tvPeriods = view.findViewById(R.id.tv_periods);
        tvSpec = view.findViewById(R.id.tv_spec);
        divider = view.findViewById(R.id.divider);
        ivStart = view.findViewById(R.id.iv_start);
        tvStartData = view.findViewById(R.id.tv_start_data);
        ivEnd = view.findViewById(R.id.iv_end);
        tvEndData = view.findViewById(R.id.tv_end_data);
        tvTotal = view.findViewById(R.id.tv_total);
        tvFirst = view.findViewById(R.id.tv_first);
        tvEach = view.findViewById(R.id.tv_each);
        tvRemain = view.findViewById(R.id.tv_remain_per);
        tvCut = view.findViewById(R.id.tv_cut);
        tvOverPrice = view.findViewById(R.id.tv_over_price);
        tvCoupon = view.findViewById(R.id.tv_coupon);
        tvModify = view.findViewById(R.id.tv_modify);
        llEmergency = view.findViewById(R.id.ll_emergency);
        tvTransportStyle = view.findViewById(R.id.tv_transport_style);
        llCoupon = view.findViewById(R.id.ll_coupon);
        tvRisk = view.findViewById(R.id.tv_risk);
        tvSecurity = view.findViewById(R.id.tv_security);
        llContainer = view.findViewById(R.id.ll_container);
        mRl_true = view.findViewById(R.id.rl_true);
        etEmail = view.findViewById(R.id.et_email);
        etRemark = view.findViewById(R.id.et_remark);
        cbPrivacy = view.findViewById(R.id.cb_privacy);
        tvAgreement = view.findViewById(R.id.tv_agreement);
        tvPrivacy = view.findViewById(R.id.tv_privacy);
        cbMatch = view.findViewById(R.id.cb_match);
        tvMatchAgreement = view.findViewById(R.id.tv_match_agreement);
        tvTotalPay = view.findViewById(R.id.tv_total_pay);
        tv1 = view.findViewById(R.id.tv1);
        tvFirstMay = view.findViewById(R.id.tv_first_may);
        tvSubmit = view.findViewById(R.id.tv_submit);
        initToolbarNav(ivBack);
        tvTitle.setText(getResources().getString(R.string.submit_order));
        // The presenter is attached before getOrderDetail so its callbacks reach this view.
        mPresenter = new SubmitOrderPresenter();
        mPresenter.attachView(this);
        mPresenter.getOrderDetail(mId);
        tvModify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads mOrderDetailBean, so this needs the detail to have loaded; it passes the
                // current contacts and the required contact count.
                start(SaveEmergencyFragment.newInstance(mOrderDetailBean.getContacts(),mOrderDetailBean.getContact_num()));
            }
        });
        rlAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The address list is opened with true as its argument; onEvent(AddressListBean)
                // is where an address reaches this screen.
                start(AddressListFragment.newInstance(true));
            }
        });
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

               // The click goes on only when AppUtil.isClickAllowed() returns true.
               if (!AppUtil.isClickAllowed()){
                   return;
               }

                // Submission continues only through the location callback: when both flags are 1,
                // a location fix is requested; otherwise a toast asks the user to finish real-name
                // verification.
                if (App.getsUserBean() != null) {
                    //判断实名认证状态
                    if (App.getsUserBean().getIs_real_name() != null) {
                        if (App.getsUserBean().getIs_real_name() == 1 ) {
                            if (App.getsUserBean().getLive_status() == 1 ) {
                                getLocation();
                                return;
                            }

                        }

                    }
                }
                AppUtil.showToast(_mActivity, "请完成实名认证！");

            }
        });
        llCoupon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty coupon list stops here with a no-coupon toast.
                if (mCoupons.isEmpty()) {
                    AppUtil.showToast(getContext(), "无可用优惠券");
                    return;
                }
                // mCouponFragment is created only in initDetailBean, so the dialog cannot open
                // before the detail has loaded.
                if (mCouponFragment != null) {
                    // mCouponFragment is only created in initDetailBean.
                    mCouponFragment.show(getFragmentManager(), getClass().getSimpleName());
                }
            }
        });
        tvAgreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(_mActivity, TextContentActivity.class);
                // The extra key selects which text TextContentActivity opens with: "match" here
                // and "information" for the privacy link below.
                intent.putExtra("text_content_key", "match");
                startActivity(intent);
            }
        });
        tvPrivacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(_mActivity, TextContentActivity.class);
                intent.putExtra("text_content_key", "information");
                startActivity(intent);
            }
        });
    }

    @SuppressLint("SetTextI18n")
    private void initDetailBean(OrderDetailBean orderDetailBean) {
        // Clearing before addAll keeps repeated detail loads from duplicating coupons, and the
        // coupon dialog is rebuilt with the fresh list and price.
        mCoupons.clear();
        mCoupons.addAll(orderDetailBean.getSpu_coupon());
        mCouponFragment = CouponFragment.newInstance(mCoupons, orderDetailBean.getPrice());
        this.mOrderDetailBean = orderDetailBean;
        List<ImagesDTO> spu_images = orderDetailBean.getSpu_images();
        // Only the first product image is loaded; with an empty list, the image view is left as it
        // was.
        if (!spu_images.isEmpty()) {
            Glide.with(getContext()).load(spu_images.get(0).getUrl()).into(ivImg);
        }
        tvProductName.setText(orderDetailBean.getSpu_name());
        tvPeriods.setText("租期：" + orderDetailBean.getNumber() + "期");
        tvSpec.setText("规格：" + orderDetailBean.getMode() + "|" + orderDetailBean.getColour() + "|" + orderDetailBean.getMemory());
        tvStartData.setText(orderDetailBean.getStart_date());
        tvEndData.setText(orderDetailBean.getEnd_date());
        // The total, first, each, deposit and first-payment labels set here are overwritten by
        // dealWithCoupon, which the detail callback runs right after this method.
        tvTotal.setText(orderDetailBean.getPrice());

        tvFirst.setText(orderDetailBean.getDown_amount());
        tvEach.setText(orderDetailBean.getCycle_amount());
        tvRemain.setText(String.valueOf(orderDetailBean.getRemaining_cycle()));
        tvCut.setText(orderDetailBean.getBalance_amount());
        tvOverPrice.setText(orderDetailBean.getPremium());

        showUsableCouponCount();

        tvRisk.setText(orderDetailBean.getScreen_price());
        tvSecurity.setText(orderDetailBean.getDeposit());
        tvTransportStyle.setText(orderDetailBean.getFreight());
        List<ContactsDTO> contacts = orderDetailBean.getContacts();
        // For a non-empty list, old rows are removed before one EmergencyStringView per contact is
        // added, so a reload does not stack rows.
        if (!contacts.isEmpty()) {
            llContainer.setVisibility(View.VISIBLE);
            llContainer.removeAllViews();
            for (int i = 0; i < contacts.size(); i++) {
                ContactsDTO dto = contacts.get(i);
                EmergencyStringView emergencyStringView = new EmergencyStringView(getContext());
                emergencyStringView.setData(dto);
                llContainer.addView(emergencyStringView);
            }
        }
        // When screen is 1, the first payment shows down_payment and the breakdown names the
        // screen insurance; otherwise only down_amount is shown.
        if(orderDetailBean.getScreen() == 1){

            tvFirstMay.setText("¥" + orderDetailBean.getDown_payment());
            tv1.setText("（首付租金¥"+orderDetailBean.getDown_amount()+"+碎屏险¥"+orderDetailBean.getScreen_price()+"）");

        }else{
            tvFirstMay.setText("¥" + orderDetailBean.getDown_amount());
            tv1.setText("（首付租金¥"+orderDetailBean.getDown_amount()+"）");

        }


        // A required contact count of 0 hides the emergency section, and handleSubmitOrder then
        // skips its contact check.
        if (mOrderDetailBean.getContact_num() == 0){

            llEmergency.setVisibility(View.GONE);

        }
    }

    private void showUsableCouponCount() {
        // Price and value1 must parse as numbers, or Double.valueOf throws.
        if (mCoupons.isEmpty()) {

            tvCoupon.setText("0" + "张可用");
        } else {
            boolean hasCouponUnderThreshold = false;
            for (Coupon coupon : mCoupons) {
                String type = coupon.getType();
                if (type.equals("1")) {
                    //满减：价格未达到门槛value1时不可用
                    if (Double.valueOf(mOrderDetailBean.getPrice()) < Double.valueOf(coupon.getValue1())){
                        hasCouponUnderThreshold = true ;
                    }

                }
            }
            // The flag lowers the shown count by one. Example: three coupons, one of type "1" with
            // value1 500, and price 300: 300 < 500 sets the flag, so the label reads 2.
            if (hasCouponUnderThreshold) {
                tvCoupon.setText(mCoupons.size() - 1 + "张可用");
            } else {
                tvCoupon.setText(mCoupons.size() + "张可用");
            }

        }
    }

    private void handleSubmitOrder(TencentLocation tencentLocation) {
        // Runs from the location callback and checks address, contacts and then the privacy box,
        // stopping at the first failure with a toast. The location fix has therefore already been
        // taken even when validation fails.
        if (mSubmitOrderRequestBean.getAddress() == null) {
            AppUtil.showToast(getContext(), "请选择地址");
            return;
        }
        // Contacts are required only when the detail asks for at least one.
        if (mOrderDetailBean.getContacts().isEmpty() && mOrderDetailBean.getContact_num()!=0){
            AppUtil.showToast(getContext(), "请按要求添加紧急联系人");
            return;
        }
        if (!cbPrivacy.isChecked()) {
            AppUtil.showToast(getContext(), "请同意协议");
            return;
        }
        // Email and remark are trimmed; empty fields are sent as empty strings.
        mSubmitOrderRequestBean.setEmail(etEmail.getText().toString().trim());
        mSubmitOrderRequestBean.setRemark(etRemark.getText().toString().trim());
        //定位
        mSubmitOrderRequestBean.setLocation_city(tencentLocation.getAddress());
        mSubmitOrderRequestBean.setLocation_address(tencentLocation.getName());
        mSubmitOrderRequestBean.setLocation_lon(String.valueOf(tencentLocation.getLongitude()));
        mSubmitOrderRequestBean.setLocation_lat(String.valueOf(tencentLocation.getLatitude()));

        // The coupon is sent as a one-element id list. Setting null otherwise clears a coupon left
        // in the reused bean by an earlier attempt.
        if (mSelectedCoupon != null) {
            List<Integer> list = new ArrayList<>();
            list.add(mSelectedCoupon.getId());
            mSubmitOrderRequestBean.setCoupon(list);
        } else {
            mSubmitOrderRequestBean.setCoupon(null);
        }
        // Each presenter callback dismisses this dialog again.
        mLoadingDialog.show();
        mPresenter.submitOrder(mSubmitOrderRequestBean);
    }

    /**
     * Sticky subscription, so an address posted before registration is also delivered when this
     * fragment registers. Setting the address id lets handleSubmitOrder's address check pass.
     */
    @SuppressLint("SetTextI18n")
    @Subscribe(priority = 1, sticky = true, threadMode = ThreadMode.POSTING)
    public void onEvent(AddressListBean addressListBean) {
        this.mAddressListBean = addressListBean;
        tvAddress.setText(mAddressListBean.getName());
        tvMobile.setText(mAddressListBean.getMobile());
        tvMobile.setVisibility(View.VISIBLE);
        tvAddressDetail.setText(mAddressListBean.getDistrict() + mAddressListBean.getAddress());
        mSubmitOrderRequestBean.setAddress(mAddressListBean.getId());
    }

    @SuppressLint("SetTextI18n")
    @Subscribe(priority = 1, sticky = true, threadMode = ThreadMode.POSTING)
    public void onCouponEvent(EventCouponMessage eventCouponMessage) {
        int type = eventCouponMessage.getType();
        // Only type 2004 is handled; other coupon messages are ignored.
        if (type == 2004) {
            // The assignment inside the test means a message without a coupon clears the
            // selection, and dealWithCoupon(null) below restores undiscounted prices.
            if ((mSelectedCoupon = eventCouponMessage.getCoupon()) != null) {
                String type1 = mSelectedCoupon.getType();
                if ("1".equals(type1)) {
                    //满减
                    if (Double.valueOf(mOrderDetailBean.getPrice()) > Double.valueOf(mSelectedCoupon.getValue1())){
                        tvCoupon.setText("满" + mSelectedCoupon.getValue1() + "减" + mSelectedCoupon.getValue2());

                    }else{
                        tvCoupon.setText(mCoupons.size() - 1 + "张可用");
                        mSelectedCoupon=null;

                    }
                } else if ("2".equals(type1)) {
                    // Type "2" shows a flat reduction of value1; any other type is shown as a
                    // discount of value1 折.
                    tvCoupon.setText("立减" + mSelectedCoupon.getValue1());
                } else {
                    tvCoupon.setText("下单立享" + mSelectedCoupon.getValue1() + "折");
                }
            }
            dealWithCoupon(mSelectedCoupon);
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration here is paired with unregister in onDestroy; sticky events are delivered
        // again at this point.
        EventBus.getDefault().register(this);
    }

    @Subscribe(priority = 1, sticky = true, threadMode = ThreadMode.POSTING)
    public void onEvent(EventMessage eventMessage) {

        // Dispatches on the message type: 2005 reloads the detail and 2003 reloads the user.
        if (eventMessage.getType() == 2005) {
            mPresenter.getOrderDetail(mId);
        } else if (eventMessage.getType() == 2003) {
            mPresenter.getUserInfo();
        } else if (eventMessage.getType() == 2014) {
            // Types 2014, 2015 and 2016 act only when this fragment is on top, so an instance
            // covered by another fragment ignores them. Type 2028 requests a location fix
            // regardless, which leads into submission through the location callback.
            if (getTopFragment() instanceof SubmitOrderFragment) {
                getLocation();
            }
        } else if (eventMessage.getType() == 2015) {
            if (getTopFragment() instanceof SubmitOrderFragment) {
                ViewFragment.newInstance(2016).show(getFragmentManager(), getClass().getSimpleName());
            }
        } else if (eventMessage.getType() == 2016) {
            if (getTopFragment() instanceof SubmitOrderFragment) {
                PermissionUtils.launchAppDetailsSettings();
            }
        } else if (eventMessage.getType() == 2028) {
            getLocation();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps the dialog from outliving the fragment.
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();

        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * Recomputes every price label from the order price and an optional coupon. Type "1" subtracts
     * value2 when the price is at least value2; type "2" subtracts value1; any other type
     * multiplies the price by value1 divided by 10. Example: price 1200 with a type "3" coupon
     * whose value1 is 9 gives 1200 × 0.9, so the price becomes 1080.
     */
    public void dealWithCoupon(Coupon coupon) {
        String price = mOrderDetailBean.getPrice();
        if(coupon != null){
            String type = coupon.getType();
            if ("1".equals(type)) {
                //满减
                Double aDouble = Double.valueOf(price);
                Double price2 = Double.valueOf(coupon.getValue2());
                if (aDouble >= price2){
                    price = BigDecimalUtil.sub(aDouble, price2).toString();

                }
            } else if ("2".equals(type)) {
                //立减
                Double aDouble = Double.valueOf(price);
                Double price2 = Double.valueOf(coupon.getValue1());
                price = BigDecimalUtil.sub(aDouble, price2).toString();
            } else {
                //折扣
                Double aDouble = Double.valueOf(price);
                BigDecimal bigDecimal = BigDecimalUtil.div(Double.valueOf(coupon.getValue1()), 10.0);
                price = BigDecimalUtil.mul(aDouble, bigDecimal.doubleValue()).toString();
            }
        }
        Log.d(TAG, "dealWithCoupon: finalPrice= " + price );
        Integer number = mOrderDetailBean.getNumber();
        //每期租金
        String s = BigDecimalUtil.div(Double.valueOf(price), Double.valueOf(number)).toString();
        Log.d(TAG, "dealWithCoupon: each= " + s );

        int down_payment_stage = mOrderDetailBean.getDown_payment_stage();
        //首付租金
        String firstRentMoney = BigDecimalUtil.mul(Double.valueOf(s), Double.valueOf(down_payment_stage)).toString();

        String deposit = mOrderDetailBean.getDeposit();
        //商品押金String
        String depositString;
        // The deposit field works as a mode: "0" means no deposit, "1" means per-period rent times
        // deposit_value (90 × 2 = 180), and anything else uses deposit_value as the amount.
        if (deposit.equals("0")) {
            depositString = "0";
        } else if ("1".equals(deposit)) {
            //比例
            depositString = BigDecimalUtil.mul(Double.valueOf(s), Double.valueOf(mOrderDetailBean.getDeposit_value())).toString();
        } else {
            depositString = mOrderDetailBean.getDeposit_value().toString();
        }
        String allRentMoney = BigDecimalUtil.add(Double.valueOf(firstRentMoney), Double.valueOf(depositString)).toString();

        String screen_price = mOrderDetailBean.getScreen_price();
        String premium = mOrderDetailBean.getPremium();
        // The first payment is first rent plus deposit plus screen_price plus premium; continuing
        // the example with both extras at 0, 90 + 180 + 0 + 0 = 270.
        String f = BigDecimalUtil.add(Double.valueOf(allRentMoney), Double.valueOf(screen_price)).toString();
        String firstTotalPrice = BigDecimalUtil.add(Double.valueOf(f), Double.valueOf(premium)).toString();
        //总租金
        String totalPay = price;
        tvTotal.setText(totalPay);
        //首付租金
        tvFirst.setText(firstRentMoney);
        //每期租金
        tvEach.setText(s);
        //商品押金
        tvSecurity.setText(depositString);
        tvFirstMay.setText("¥" + firstTotalPrice);
        String fString = "";
        fString += "（首付租金¥" + firstRentMoney;


        // Zero parts are left out of the breakdown by comparing against the textual forms "0",
        // "0.0" and "0.00"; the first rent is always listed.
        if (!TextUtils.isEmpty(depositString) && !"0".equals(depositString) && !"0.0".equals(depositString) && !"0.00".equals(depositString)) {
            fString += "+ 商品押金¥" + depositString;
        }
        if (!TextUtils.isEmpty(screen_price) && !"0".equals(screen_price) && !"0.0".equals(screen_price) && !"0.00".equals(screen_price)) {
            fString += "+ 碎屏险¥" + screen_price;
        }
        if (!TextUtils.isEmpty(premium) && !"0".equals(premium) && !"0.0".equals(premium) && !"0.00".equals(premium)) {
            fString += "+ 溢价¥" + premium;
        }
        tv1.setText(fString + "）");


    }

    private void getLocation() {
        // Proceeds only when the permission check returns true. Nothing is requested otherwise,
        // and a later event of type 2014 or 2028 calls this method again.
        if (PermissionUtil.checkAndRequestPermissionsInActivity(_mActivity, PermissionUtil.getLocationPermission())) {
            TencentLocationManager.setUserAgreePrivacy(true);
            TencentLocationManager manager = TencentLocationManager.getInstance(getContext());
            //单次定位，定位结果回调后提交订单
            manager.requestSingleFreshLocation(null, new TencentLocationListener() {
                @Override
                public void onLocationChanged(TencentLocation tencentLocation, int i, String s) {
                    Log.d("腾讯定位onLocationChanged", "tencentLocation: =" + tencentLocation.toString());
                    Log.d("腾讯定位onLocationChanged", "int i=" + i);
                    Log.d("腾讯定位onLocationChanged", "String s: =" + s);
                    handleSubmitOrder(tencentLocation);
                }

                @Override
                public void onStatusUpdate(String s, int i, String s1) {
                    Log.d("腾讯定位onStatusUpdate", "String s: =" + s);
                    Log.d("腾讯定位onStatusUpdate", "int i: =" + i);
                    Log.d("腾讯定位onStatusUpdate", "String s1: =" + s1);
                }
            }, Looper.getMainLooper());
        }
    }


}
