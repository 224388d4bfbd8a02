/*
 * A bottom dialog that lists coupons. newInstance packs the coupon list into the fragment
 * arguments, and createView reads it back, inflates the layout and builds the list. onStart sizes
 * the window once the dialog exists. Tapping a row marks that coupon checked and posts it on the
 * default EventBus. setActivity should be called before the view is created, because the list's
 * layout manager is built with that activity.
 */
package com.welravik.zujiya.customeview;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.welravik.zujiya.R;
import com.welravik.zujiya.adapter.CouponAdapter;
import com.welravik.zujiya.bean.Coupon;
import com.welravik.zujiya.bean.EventCouponMessage;
import com.welravik.zujiya.utill.LogUtil;
import com.youth.banner.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

import me.jingbin.library.ByRecyclerView;

import org.greenrobot.eventbus.EventBus;

public class MyDialogFragment extends BottomDialog {
    public Activity activity;
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";




    public DialogInterface dialogInterface;

    public void setInterface(DialogInterface d){
        dialogInterface =d;
    }
    private View inflate;
    private ByRecyclerView byRv;
    private List<Coupon> mCoupons;

    /**
     * The list is cast to ArrayList so it can go into the Bundle, so callers must pass an
     * ArrayList of Parcelable Coupon objects or the cast throws ClassCastException. Keeping it in
     * the arguments lets the list survive fragment recreation.
     */
    public static final MyDialogFragment newInstance(List<Coupon> couponList){
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("coupon", (ArrayList<? extends Parcelable>) couponList);
        MyDialogFragment myDialogFragment = new MyDialogFragment();
        myDialogFragment.setArguments(bundle);
        return myDialogFragment;
    }



    @Override
    public void onStart() {
        super.onStart();
        //setLayout是设置宽高，-1为match_parent，-2为wrap_content
        if (height>0){
            getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,height);
        }else{
            getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        }

        // Clearing the window background leaves only the inflated layout's own background visible.
        getDialog().getWindow().setBackgroundDrawable(null);
    }



    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container) {
        // Without arguments mCoupons stays null, and the adapter below is given that null list.
        if (getArguments() != null) {
            mCoupons = (List) getArguments().getParcelableArrayList("coupon");
            LogUtil.d("传递过来的 = " + mCoupons);
        }
        inflate = inflater.inflate(R.layout.product_coupon, container);
        initView(inflate);
        LogUtils.d("获取高度:"+height);
        return inflate;
    }

    private int height=0;



    private void initView(View inflate) {
        byRv = (ByRecyclerView) inflate.findViewById(R.id.by_rv);
        CouponAdapter couponAdapter = new CouponAdapter(R.layout.item_coupon, mCoupons);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        byRv.setLayoutManager(linearLayoutManager);
        byRv.setAdapter(couponAdapter);
        byRv.setOnItemClickListener(new ByRecyclerView.OnItemClickListener() {
            @Override
            public void onClick(View v, int itemPosition) {
                // itemPosition indexes mCoupons directly, so this relies on the adapter showing
                // the same list in the same order.
                Coupon coupon = mCoupons.get(itemPosition);
                // This only ever sets the flag to true. A second tap on a checked coupon does not
                // uncheck it, and the coupon is posted either way.
                if (!coupon.isCheck()) {
                    coupon.setCheck(true);
                }
                EventCouponMessage couponMessage = new EventCouponMessage();
                couponMessage.setCoupon(coupon);
                couponMessage.setType(2004);
                // Subscribers receive the Coupon object itself as the event.
                EventBus.getDefault().post(coupon);
            }
        });
    }


}
