/*
 * A dialog anchored to the bottom of the screen that lists coupons and sends back at most one
 * chosen coupon through EventBus. newInstance packs the coupon list and the order price into
 * arguments, and onCreate unpacks them. onCreateDialog then inflates the layout and calls
 * initView, which binds the list to a CouponAdapter. Tapping an item's checkbox toggles its
 * selection, but a type "1" coupon is refused when its value1 is above the price. Confirm posts an
 * EventCouponMessage of type 2004 with the checked coupon or null, then dismisses. Selection lives
 * in each Coupon's check flag, which the adapter and these handlers share.
 */
package com.welravik.zujiya.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.welravik.zujiya.R;
import com.welravik.zujiya.adapter.CouponAdapter;
import com.welravik.zujiya.bean.Coupon;
import com.welravik.zujiya.bean.EventCouponMessage;
import com.welravik.zujiya.utill.AppUtil;

import java.util.ArrayList;
import java.util.List;

import me.jingbin.library.ByRecyclerView;

import org.greenrobot.eventbus.EventBus;

public class CouponFragment extends DialogFragment {

    private static final String TAG = "CouponFragment";
    /**
     * The empty default is replaced in onCreate by the unpacked list. The adapter and both click
     * paths index this same list object, so check flags set here show up in the adapter.
     */
    private List<Coupon> mCoupons = new ArrayList<>();
    private CouponAdapter mCouponAdapter;
    /**
     * Set in onAttach and used as the context for the list's layout manager.
     */
    protected FragmentActivity _mActivity;
    private ByRecyclerView byRv;
    /**
     * Parsed with Double.valueOf only when a type "1" coupon is tapped, so it must hold a numeric
     * string.
     */
    private String mPrice;

    /**
     * The cast needs the caller's list to actually be an ArrayList of Parcelable Coupons, and
     * coupons must be non-null because its size is logged first.
     */
    public static CouponFragment newInstance(List<Coupon> coupons, String price) {

        Log.d(TAG, "newInstance: " + coupons.size());
        Bundle args = new Bundle();
        args.putParcelableArrayList("coupon", (ArrayList<? extends Parcelable>) coupons);
        args.putString("price", price);
        CouponFragment fragment = new CouponFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        _mActivity = (FragmentActivity) activity;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        // Bundle.getParcelableArrayList returns null when the key is missing, and initView reads
        // the list's size, so the "coupon" key from newInstance is required.
        mCoupons = arguments.getParcelableArrayList("coupon");
        mPrice = arguments.getString("price");

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        //透明窗口背景
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.BottomFragmentDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Inflated with no parent, so the layout's own root size is not applied; the window
        // attributes set below decide the dialog's size.
        View view = getActivity().getLayoutInflater().inflate(R.layout.product_coupon, null);
        view.setBackground(getResources().getDrawable(R.drawable.normal_merchant_bg));
        initView(view);//初始化控件
        dialog.setContentView(view);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);

        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Pins the window to the bottom edge at full width, with a height that wraps the list.
        params.gravity = Gravity.BOTTOM;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        return dialog;
    }

    private void initView(View view) {

        byRv = (ByRecyclerView) view.findViewById(R.id.by_rv);
        TextView tvConfirm = (TextView) view.findViewById(R.id.tv_confirm);

        Log.d(TAG, "initView: " + mCoupons.size());

        mCouponAdapter = new CouponAdapter(R.layout.item_coupon, mCoupons);
        LinearLayoutManager manager = new LinearLayoutManager(_mActivity);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        byRv.setLayoutManager(manager);
        byRv.setAdapter(mCouponAdapter);

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dealWithCouponChoose();

            }
        });

        byRv.setOnItemChildClickListener(new ByRecyclerView.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(View childView, int position) {
                switch (childView.getId()) {
                    case R.id.cb:
                        Log.d(TAG, "onClick: cb点击");


                        Coupon coupon = mCoupons.get(position);

                        // Only type "1" coupons carry a minimum. Example: price "80" with value1
                        // "100" gives 80 < 100, so a toast is shown and the selection stays as it
                        // was; with value1 "50" the tap goes on to dealWithSelect.
                        if ("1".equals(coupon.getType())) {
                            Double aDouble = Double.valueOf(mPrice);
                            Double aDouble1 = Double.valueOf(coupon.getValue1());

                            if (aDouble < aDouble1) {
                                AppUtil.showToast(getContext(), "该优惠券不满足优惠条件");
                                return;

                            }
                        }
                        dealWithSelect(position);


                    default:
                        break;
                }
            }
        });

    }

    /**
     * Sends the first checked coupon in list order. If no coupon is checked it sends null, which
     * tells the receiver that no coupon is chosen. Both paths post the same type 2004 message and
     * then dismiss.
     */
    private void dealWithCouponChoose() {

        EventCouponMessage ecm = new EventCouponMessage();
        ecm.setType(2004);
        for (int i = 0; i < mCoupons.size(); i++) {
            Coupon coupon = mCoupons.get(i);
            if (coupon.isCheck()) {

                ecm.setCoupon(coupon);
                EventBus.getDefault().post(ecm);
                dismiss();
                return;

            }
        }
        ecm.setCoupon(null);
        EventBus.getDefault().post(ecm);
        dismiss();
    }

    /**
     * Works like a radio group that can also be cleared. Tapping a checked coupon clears only that
     * one; tapping an unchecked one checks it and clears all others. Example: flags [F,T,F], tap 0
     * gives [T,F,F], and tapping 0 again gives [F,F,F].
     */
    private void dealWithSelect(int position) {


        Coupon coupon = mCoupons.get(position);

        if (coupon.isCheck()) {
            coupon.setCheck(false);
        } else {

            for (int i = 0; i < mCoupons.size(); i++) {
                Coupon coupon1 = mCoupons.get(i);
                if (i == position) {
                    coupon1.setCheck(true);
                } else {
                    coupon1.setCheck(false);
                }
            }

        }

        // A full refresh is used because one tap can change several rows.
        mCouponAdapter.notifyDataSetChanged();
    }
}
