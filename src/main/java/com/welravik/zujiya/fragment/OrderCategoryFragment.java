/*
 * Shows one status tab of the order list, with its rows taken from the presenter and kept in a
 * single list. initView builds the views, the loading dialog and the row click handlers. Later,
 * onLazyInitView reads the status argument, shows the dialog, creates and attaches the presenter,
 * and requests orders. Pull-to-refresh repeats the same request. Each result replaces the contents
 * of mProductOrderBeans, which the click handlers index by position. The rows open further screens
 * through the parent OrderRecordFragment, so this fragment must be hosted as that fragment's
 * child.
 */
package com.welravik.zujiya.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ActivityUtils;
import com.welravik.zujiya.R;
import com.welravik.zujiya.activity.LoginActivity;
import com.welravik.zujiya.adapter.OrderListCategoryAdapter;
import com.welravik.zujiya.base.BaseNormalMvpFragment;
import com.welravik.zujiya.bean.ProductOrderBean;
import com.welravik.zujiya.contract.OrderCategoryContract;
import com.welravik.zujiya.dialog.LoadingDialog;
import com.welravik.zujiya.presenter.OrderCategoryPresenter;
import com.welravik.zujiya.utill.AppUtil;

import java.util.ArrayList;
import java.util.List;

import me.jingbin.library.ByRecyclerView;

public class OrderCategoryFragment extends BaseNormalMvpFragment<OrderCategoryPresenter> implements OrderCategoryContract.View {
    public static final String TAG = "OrderCategoryFragment";

    /**
     * Status key read from the arguments; the value "0" is sent to the presenter as an empty
     * status.
     */
    private String mStatus;
    /**
     * Created once in initView and then cleared and refilled in place, so the adapter and the
     * click listeners keep reading the same instance by position.
     */
    private List<ProductOrderBean> mProductOrderBeans;
    private ByRecyclerView byRv;
    private LoadingDialog mLoadingDialog;
    private LinearLayout llEmpty;
    private OrderListCategoryAdapter mOrderListCategoryAdapter;

    /**
     * The status is stored under "agreement_category", the key onLazyInitView reads back.
     */
    public static OrderCategoryFragment newInstance(String status) {
        Bundle args = new Bundle();
        OrderCategoryFragment fragment = new OrderCategoryFragment();
        args.putString("agreement_category", status);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView(View view) {
        // Created here rather than at lazy init, because onLazyInitView shows it and every result
        // callback dismisses it.
        mLoadingDialog = new LoadingDialog(getContext());

        byRv = (ByRecyclerView) view.findViewById(R.id.by_rv);
        llEmpty = (LinearLayout) view.findViewById(R.id.ll_empty);

        mProductOrderBeans = new ArrayList<>();
        byRv.setLayoutManager(new LinearLayoutManager(_mActivity,
                LinearLayoutManager.VERTICAL, false));
        // Routes a row by its status name: "待提交" opens SubmitOrderFragment and "待审核" opens
        // OrderDetailFragment, both for the order's id. Both are pushed through the parent's
        // start, so getParentFragment() must be an OrderRecordFragment or the cast throws.
        byRv.setOnItemClickListener(new ByRecyclerView.OnItemClickListener() {
            @Override
            public void onClick(View view, int position) {
                ProductOrderBean productOrderBean = mProductOrderBeans.get(position);
                if ("待提交".equals(productOrderBean.getOrder_status_name())) {
                    ((OrderRecordFragment) getParentFragment()).start(SubmitOrderFragment.newInstance(productOrderBean.getId()));
                } else if ("待审核".equals(productOrderBean.getOrder_status_name())) {
                    ((OrderRecordFragment) getParentFragment()).start(OrderDetailFragment.newInstance(productOrderBean.getId()));
                } else if ("已拒绝".equals(productOrderBean.getOrder_status_name())) {
                } else if ("待支付".equals(productOrderBean.getOrder_status_name())) {
                } else if ("待收货".equals(productOrderBean.getOrder_status_name())) {
                } else if ("租用中".equals(productOrderBean.getOrder_status_name())) {
                } else if ("已完成".equals(productOrderBean.getOrder_status_name())) {
                }
            }
        });
        // bt_right repeats the draft routing for "待提交" and hands "待审核" rows to AppUtil.jumpWECHAT.
        // iv_copy copies the row's order_id to the clipboard as plain text under the label "label"
        // and then shows a toast.
        byRv.setOnItemChildClickListener(new ByRecyclerView.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(View v, int position) {
                switch (v.getId()) {
                    case R.id.bt_right: {
                        ProductOrderBean productOrderBean = mProductOrderBeans.get(position);
                        if ("待提交".equals(productOrderBean.getOrder_status_name())) {
                            ((OrderRecordFragment) getParentFragment()).start(SubmitOrderFragment.newInstance(productOrderBean.getId()));
                        } else if ("待审核".equals(productOrderBean.getOrder_status_name())) {
                            AppUtil.jumpWECHAT(_mActivity);
                        }
                        break;
                    }
                    case R.id.iv_copy: {
                        ClipboardManager cm = (ClipboardManager) _mActivity.getSystemService(Context.CLIPBOARD_SERVICE);
                        // 将文本内容放到系统剪贴板里。
                        cm.setPrimaryClip(ClipData.newPlainText("label", mProductOrderBeans.get(position).getOrder_id()));
                        AppUtil.showToast(getContext(), "复制成功");
                        break;
                    }

                }
            }
        });
    }


    @Override
    protected int getLayoutId() {
        return R.layout.order_category;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Clears both progress indicators so a failed request does not leave a spinner running; rows
     * already shown stay as they are.
     */
    @Override
    public void onError(String error) {
        mLoadingDialog.dismiss();
        byRv.setRefreshing(false);
    }

    @Override
    public void reLogin() {
        // Guarded because this can run before initView has created the dialog.
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
        Intent intent = new Intent(_mActivity, LoginActivity.class);
        ActivityUtils.startActivity(intent);
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Read here and not in initView, so the status, the presenter and the first request all
        // belong to the lazy first display. Example: status "3" calls getOrderList("3", ""), while
        // status "0" calls getOrderList("", "").
        mStatus = getArguments().getString("agreement_category");
        mLoadingDialog.show();
        mPresenter = new OrderCategoryPresenter();
        mPresenter.attachView(this);
        if ("0".equals(mStatus)){
            mPresenter.getOrderList("", "");
        }else {
            mPresenter.getOrderList(mStatus, "");
        }

        // Refresh sends the same request as the first load, and its result arrives in
        // getOrderListSuccessFul or getOrderListFailed.
        byRv.setOnRefreshListener(new ByRecyclerView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if ("0".equals(mStatus)){
                    mPresenter.getOrderList("", "");
                }else {
                    mPresenter.getOrderList(mStatus, "");
                }
            }
        });
    }

    @Override
    public void getOrderListSuccessFul(List<ProductOrderBean> list) {
        // The refresh indicator and the dialog are both cleared first, whether the list turns out
        // empty or not.
        byRv.setRefreshing(false);
        mLoadingDialog.dismiss();
        Log.d(TAG, "getOrderListSuccessFul: " + list.size());
        // On an empty result the empty view is shown and any previously loaded orders are cleared
        // from mProductOrderBeans and the adapter.
        if (list.isEmpty()) {
            Log.d(TAG, "isEmpty: " + list.size());
            llEmpty.setVisibility(View.VISIBLE);
            mProductOrderBeans.clear();
            // The adapter is still null if no non-empty result has arrived yet, so there is
            // nothing to notify.
            if (mOrderListCategoryAdapter != null) {
                mOrderListCategoryAdapter.notifyDataSetChanged();
            }
        } else {
            llEmpty.setVisibility(View.GONE);
            // The shared list is refilled in place, and then a new adapter is built over it and
            // set on the view for every non-empty result instead of notifying the old adapter.
            mProductOrderBeans.clear();
            mProductOrderBeans.addAll(list);
            mOrderListCategoryAdapter = new OrderListCategoryAdapter(R.layout.item_order_record, mProductOrderBeans);
            byRv.setAdapter(mOrderListCategoryAdapter);
        }


    }

    @Override
    public void getOrderListFailed() {
        // The current rows are left untouched; only the progress indicators are cleared.
        byRv.setRefreshing(false);
        mLoadingDialog.dismiss();
    }
}
