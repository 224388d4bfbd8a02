/*
 * Lists service products in a pull-to-refresh recycler. initView attaches ProductServicePresenter
 * and requests the list. Each success replaces the contents of the shared list in place and
 * notifies the adapter. The consult button on an item opens ServiceDetailFragment for that item's
 * id through the parent MainFragment. Failure and error callbacks only stop the refresh indicator,
 * so the previous list stays shown.
 */
package com.welravik.zujiya.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.welravik.zujiya.R;
import com.welravik.zujiya.activity.LoginActivity;
import com.welravik.zujiya.adapter.ProductServiceAdapter;
import com.welravik.zujiya.base.BaseMvpFragment;
import com.welravik.zujiya.bean.ProductServiceBean;
import com.welravik.zujiya.contract.ProductServiceContract;
import com.welravik.zujiya.presenter.ProductServicePresenter;

import java.util.ArrayList;
import java.util.List;

import me.jingbin.library.ByRecyclerView;

public class ProductServiceProductFragment extends BaseMvpFragment<ProductServicePresenter> implements ProductServiceContract.View {

    private ByRecyclerView rvProductService;
    /**
     * The adapter holds this same list instance, so it is only cleared and refilled, never
     * reassigned; a new list would leave the adapter showing the old data.
     */
    private ArrayList<ProductServiceBean> mProductServiceBean;
    private ProductServiceAdapter productServiceAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_product_service;
    }

    public static ProductServiceProductFragment newInstance() {
        Bundle bundle = new Bundle();
        ProductServiceProductFragment fragment = new ProductServiceProductFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView(View rootView) {
        // Pads the root by the status-bar height so the list starts below the status bar.
        int statusBarHeight = BarUtils.getStatusBarHeight();
        View viewById = rootView.findViewById(R.id.ll_parent);
        viewById.setPadding(0, statusBarHeight, 0, 0);
        rvProductService = (ByRecyclerView) rootView.findViewById(R.id.rv_product_service);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        rvProductService.setLayoutManager(linearLayoutManager);
        mProductServiceBean = new ArrayList<>();
        mPresenter = new ProductServicePresenter();
        mPresenter.attachView(this);
        mPresenter.getProductServiceBean();
        productServiceAdapter = new ProductServiceAdapter(R.layout.item_product_service, mProductServiceBean);
        rvProductService.setAdapter(productServiceAdapter);
        rvProductService.setOnItemChildClickListener(new ByRecyclerView.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(View view, int position) {
                if (view.getId() == R.id.bt_consult) {

                    // The click position indexes the shared list directly, since the adapter
                    // renders that same list.
                    ProductServiceBean productServiceBean = mProductServiceBean.get(position);
                    int id = productServiceBean.getId();
                    // The cast assumes this fragment is a child of MainFragment; under any other
                    // parent it throws ClassCastException.
                    MainFragment parentFragment = (MainFragment) getParentFragment();
                    parentFragment.startBrotherFragment(ServiceDetailFragment.newInstance(id));
                }


            }
        });
        rvProductService.setOnRefreshListener(new ByRecyclerView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh re-requests the whole list. The success, failure and error
                // callbacks stop the refresh indicator.
                mPresenter.getProductServiceBean();

            }
        });
    }

    @Override
    public void onError(String message) {
        rvProductService.setRefreshing(false);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Unlike the detail screen, there is no dialog to close here, so it only opens LoginActivity.
     */
    @Override
    public void reLogin() {
        ActivityUtils.startActivity(new Intent(_mActivity, LoginActivity.class));
    }

    @Override
    public void getProductServiceBeanSuccessful(List<ProductServiceBean> productServiceBeanData) {
        // The response replaces the list rather than appending, so an empty response empties the
        // screen.
        mProductServiceBean.clear();
        mProductServiceBean.addAll(productServiceBeanData);
        productServiceAdapter.notifyDataSetChanged();
        rvProductService.setRefreshing(false);
    }

    /**
     * The previous list is kept and only the refresh indicator is stopped.
     */
    @Override
    public void getProductServiceBeanFailed() {
        rvProductService.setRefreshing(false);
    }
}
