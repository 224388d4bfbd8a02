/*
 * Shows the full detail of one order, whose id is passed as an argument. initView reads the id,
 * attaches a SubmitOrderPresenter, requests the detail and binds every view.
 * getOrderDetailSuccessful then passes the returned bean to initDetailBean, which fills the
 * address, product, rent, coupon, deposit, remark and footer fields. Because the class implements
 * SubmitOrderContract.View, it carries that contract's submit and user-info callbacks, but these
 * have empty bodies here.
 */
package com.welravik.zujiya.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.bumptech.glide.Glide;
import com.welravik.zujiya.R;
import com.welravik.zujiya.activity.LoginActivity;
import com.welravik.zujiya.activity.TextContentActivity;
import com.welravik.zujiya.base.BaseBackMvpFragment;
import com.welravik.zujiya.bean.AddressListBean;
import com.welravik.zujiya.bean.Coupon;
import com.welravik.zujiya.bean.CycleBean;
import com.welravik.zujiya.bean.ImagesDTO;
import com.welravik.zujiya.bean.OrderDetailBean;
import com.welravik.zujiya.bean.SubmitOrderResponseBean;
import com.welravik.zujiya.bean.UserInfoBean;
import com.welravik.zujiya.contract.SubmitOrderContract;
import com.welravik.zujiya.presenter.SubmitOrderPresenter;
import com.welravik.zujiya.utill.BigDecimalUtil;

import java.util.List;

public class OrderDetailFragment extends BaseBackMvpFragment<SubmitOrderPresenter> implements SubmitOrderContract.View {
    /**
     * Order id from the "submit_order_id" argument; it is the only input to the detail request.
     */
    private int mId;
    private ImageView ivBack;
    private TextView tvTitle;
    private TextView tvAddress;
    private TextView tvMobile;
    private TextView tvAddressDetail;
    private ImageView ivArrowMore;
    private ImageView ivImg;
    private TextView tvProductName;
    private TextView tvPeriods;
    private TextView tvSpec;
    private TextView firstRent;
    private TextView nowRent;
    private TextView riskScreen;
    private TextView productYa;
    private TextView priceOut;
    private TextView eachRent;
    private TextView totalMoney;
    private TextView totalPeriod;
    private TextView textCoupon;
    private TextView tvCut;
    private TextView payDayDate;
    private TextView etRemark;
    private TextView orderNumber;
    private TextView orderTime;
    private TextView rentStyle1;
    private TextView orderStatus;
    private TextView tvTransportStyle;
    private Button bt;
    public static OrderDetailFragment newInstance(int id) {
        Bundle args = new Bundle();
        // Stored under "submit_order_id", the key initView reads back.
        args.putInt("submit_order_id", id);
        OrderDetailFragment fragment = new OrderDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView(View view) {
        // Bundle.getInt returns 0 when the key is absent.
        mId = getArguments().getInt("submit_order_id");

        mPresenter = new SubmitOrderPresenter();
        mPresenter.attachView(this);
        mPresenter.getOrderDetail(mId);

        // Pads the root layout's top by the status bar height so the page content begins below the
        // status bar.
        int statusBarHeight = BarUtils.getStatusBarHeight();
        LinearLayout linearLayout = view.findViewById(R.id.ll_parent);
        linearLayout.setPadding(0, statusBarHeight, 0, 0);

        ivBack = (ImageView) view.findViewById(R.id.iv_back);
        tvTitle = (TextView) view.findViewById(R.id.tv_title);

        // 地址
        tvAddress = (TextView) view.findViewById(R.id.tv_address);
        tvMobile = (TextView) view.findViewById(R.id.tv_mobile);
        tvAddressDetail = (TextView) view.findViewById(R.id.tv_address_detail);
        ivArrowMore = (ImageView) view.findViewById(R.id.iv_arrow_more);


        // 商品的信息
        ivImg = (ImageView) view.findViewById(R.id.iv_img);
        tvProductName = (TextView) view.findViewById(R.id.tv_product_name);
        tvPeriods = (TextView) view.findViewById(R.id.tv_periods);
        tvSpec = (TextView) view.findViewById(R.id.tv_spec);

        // 租赁的信息
        firstRent = (TextView) view.findViewById(R.id.first_rent);
        nowRent = (TextView) view.findViewById(R.id.now_rent);
        riskScreen = (TextView) view.findViewById(R.id.risk_screen);
        productYa = (TextView) view.findViewById(R.id.product_ya);
        priceOut = (TextView) view.findViewById(R.id.price_out);
        eachRent = (TextView) view.findViewById(R.id.each_rent);
        totalMoney = (TextView) view.findViewById(R.id.total_money);
        totalPeriod = (TextView) view.findViewById(R.id.total_period);
        textCoupon = (TextView) view.findViewById(R.id.text_coupon);
        tvCut = (TextView) view.findViewById(R.id.tv_cut);
        payDayDate = (TextView) view.findViewById(R.id.pay_day_date);

        // 备注
        etRemark = (TextView) view.findViewById(R.id.et_remark);

        // 底部
        orderNumber = (TextView) view.findViewById(R.id.order_number);
        orderTime = (TextView) view.findViewById(R.id.order_time);
        rentStyle1 = (TextView) view.findViewById(R.id.rent_style_1);
        orderStatus = (TextView) view.findViewById(R.id.order_status);
        tvTransportStyle = (TextView) view.findViewById(R.id.tv_transport_style);
        bt = (Button) view.findViewById(R.id.bt);

        initToolbarNav(ivBack);
        tvTitle.setText("订单详情");
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_detail;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onError(String error) {

    }

    @Override
    public void reLogin() {
        Intent intent = new Intent(_mActivity, LoginActivity.class);
        ActivityUtils.startActivity(intent);
    }

    @Override
    public void submitOrderSuccessful(SubmitOrderResponseBean bean) {

    }

    @Override
    public void submitOrderFailed(String error) {

    }

    @Override
    public void getOrderDetailSuccessful(OrderDetailBean bean) {
        initDetailBean(bean);
    }

    /**
     * Fills every view from one detail response. It expects the address and extension objects,
     * plus a cycle list with at least one entry, because their members are read without checks.
     */
    private void initDetailBean(OrderDetailBean orderDetailBean) {
        List<ImagesDTO> listImages = orderDetailBean.getSpu_images();
        // Loads only the first product image; if the list is empty, ivImg is left as it is.
        if (!listImages.isEmpty())
            Glide.with(getContext()).load(listImages.get(0).getUrl()).into(ivImg);
        // 地址信息
        AddressListBean addressBean = orderDetailBean.getAddress();
        tvAddress.setText(addressBean.getName());
        tvMobile.setVisibility(View.VISIBLE);
        // District and street address are joined with no separator between them.
        tvAddressDetail.setText(addressBean.getDistrict() + addressBean.getAddress());
        tvMobile.setText(addressBean.getMobile());

        tvProductName.setText(orderDetailBean.getApp_name());
        tvPeriods.setText(orderDetailBean.getSpu_name());
        // Joins the three spec parts with "|"; for example mode A, colour B and memory C gives
        // "规格：A|B|C".
        tvSpec.setText("规格：" + orderDetailBean.getMode() + "|" + orderDetailBean.getColour() + "|" + orderDetailBean.getMemory());

        // 租赁信息
        firstRent.setText(orderDetailBean.getDown_payment());
        nowRent.setText(orderDetailBean.getDown_amount());
        riskScreen.setText(orderDetailBean.getScreen_price());
        // Only the premium gets the "¥" prefix here; the other amounts are shown as the server
        // sends them.
        priceOut.setText("¥" + orderDetailBean.getPremium());
        eachRent.setText(orderDetailBean.getCycle_amount());
        totalMoney.setText(orderDetailBean.getPrice());
        // Appending "" turns the number into text, because TextView.setText(int) would treat a
        // bare int as a string resource id.
        totalPeriod.setText(orderDetailBean.getNumber() + "");
        List<Coupon> coupons = orderDetailBean.getCoupon();
        // Shows only the first coupon, or "--" when there are none. Type "1" gives a threshold
        // form: value1 100 and value2 10 show "满100减10". Type "2" shows "立减" plus value1. Any
        // other type shows value1 as a "折" rate.
        if (coupons.isEmpty()) {
            textCoupon.setText("--");
        } else {
            Coupon coupon = coupons.get(0);
            String type = coupon.getType();
            if ("1".equals(type)) {
                textCoupon.setText("满" + coupon.getValue1() + "减" + coupon.getValue2());
            } else if ("2".equals(type)) {
                textCoupon.setText("立减" + coupon.getValue1());
            } else {
                textCoupon.setText("下单立享" + coupon.getValue1() + "折");
            }
        }
        //  备注
        String remark = orderDetailBean.getExtension().getRemark();
        etRemark.setText(remark);

        // 保证金值
        String deposit = orderDetailBean.getDeposit();
        String depositValue;
        if (deposit.equals("0")) {
            depositValue = "0";
        } else if ("1".equals(deposit)) {
            depositValue = BigDecimalUtil.mul(Double.parseDouble(orderDetailBean.getCycle_amount()), Double.parseDouble(orderDetailBean.getDeposit_value())).toString();

        } else {
            depositValue = orderDetailBean.getDeposit_value().toString();
        }
        // A result of exactly "0" shows "--"; any other result is shown with a "¥" prefix.
        if (depositValue.equals("0")) {
            productYa.setText("--");
        } else {
            productYa.setText("¥" + depositValue);
        }
        tvCut.setText(orderDetailBean.getBalance_amount());
        List<CycleBean> cycleBeans = orderDetailBean.getCycle();
        // The pay date comes from the first cycle entry only.
        payDayDate.setText(cycleBeans.get(0).getPay_date());
        orderNumber.setText(orderDetailBean.getOrder_id());
        orderTime.setText(orderDetailBean.getCdate());
        rentStyle1.setText(orderDetailBean.getMode());
        orderStatus.setText(orderDetailBean.getOrder_status_name());

        // The listener is set each time detail arrives. It opens TextContentActivity with
        // "text_content_key" set to "match".
        tvTransportStyle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(_mActivity, TextContentActivity.class);
                intent.putExtra("text_content_key", "match");
                startActivity(intent);
            }
        });
    }


    @Override
    public void getOrderDetailFailed() {

    }

    @Override
    public void getUserInfoSuccess(UserInfoBean bean) {

    }

    @Override
    public void getUserInfoFailed() {

    }
}
