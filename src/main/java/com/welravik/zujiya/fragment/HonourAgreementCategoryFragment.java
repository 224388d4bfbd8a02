/*
 * Shows one category of order records as an expandable list. newInstance stores the category in
 * the arguments. onLazyInitView shows a loading dialog, attaches a presenter and requests the
 * list, and the presenter's callbacks either fill the list or only dismiss the dialog. The
 * fragment and the adapter share one list instance, and a tap on a row's arrow flips a per-item
 * expand flag in that list.
 */
package com.welravik.zujiya.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.welravik.zujiya.R;
import com.welravik.zujiya.activity.LoginActivity;
import com.welravik.zujiya.adapter.HonourAgreementCategoryAdapter;
import com.welravik.zujiya.base.BaseNormalMvpFragment;
import com.welravik.zujiya.bean.ProductOrderBean;
import com.welravik.zujiya.contract.HonourAgreementCategoryContract;
import com.welravik.zujiya.dialog.LoadingDialog;
import com.welravik.zujiya.presenter.HonourAgreementCategoryPresenter;

import java.util.ArrayList;
import java.util.List;

import me.jingbin.library.ByRecyclerView;

public class HonourAgreementCategoryFragment extends BaseNormalMvpFragment<HonourAgreementCategoryPresenter> implements HonourAgreementCategoryContract.View {

    private ByRecyclerView byRv;
    private LinearLayout llEmpty;
    private HonourAgreementCategoryAdapter mHonourAgreementCategoryAdapter;
    private LoadingDialog mLoadingDialog;
    /**
     * This is the same list object handed to the adapter in initView. It is only cleared and
     * refilled, never reassigned, so the adapter always reads the current rows.
     */
    private List<ProductOrderBean> productOrderBeans;

    public static HonourAgreementCategoryFragment newInstance(String orderType){
        Bundle bundle = new Bundle();
        HonourAgreementCategoryFragment fragment = new HonourAgreementCategoryFragment();
        bundle.putString("agreement_category",orderType);
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_honour_agreement_category;
    }

    @Override
    protected void initView(View view) {
        mLoadingDialog = new LoadingDialog(getContext());
        byRv = view.findViewById(R.id.by_rv);
        llEmpty = view.findViewById(R.id.ll_empty);
        productOrderBeans = new ArrayList<>();
        byRv.setLayoutManager(new LinearLayoutManager(_mActivity,RecyclerView.VERTICAL,false));
        mHonourAgreementCategoryAdapter = new HonourAgreementCategoryAdapter(R.layout.item_parent_agreement_record,productOrderBeans);
        byRv.setAdapter(mHonourAgreementCategoryAdapter);
        // Only taps on the iv_arrow child act. The row's expand flag is flipped and only that
        // position is notified, with ARROW_CLICK as the change payload; for example, tapping row 2
        // twice returns it to its first state.
        byRv.setOnItemChildClickListener((itemView, position) -> {
            if (itemView.getId() == R.id.iv_arrow){
                ProductOrderBean productOrderBean = productOrderBeans.get(position);
                productOrderBean.setExpand(!productOrderBean.isExpand());
                mHonourAgreementCategoryAdapter.refreshNotifyItemChanged(position, HonourAgreementCategoryAdapter.ARROW_CLICK);
            }
        });
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // This uses mLoadingDialog, which is built in initView, so the view must be initialized
        // before this runs. The presenter is created here rather than in initView.
        mLoadingDialog.show();
        String category = getArguments().getString("agreement_category");
        mPresenter = new HonourAgreementCategoryPresenter();
        mPresenter.attachView(this);
        // Category "0" is requested as an empty string; any other value, such as "2", is passed
        // through unchanged.
        if ("0".equals(category)){
            mPresenter.getOrderList("");
        }else{
            mPresenter.getOrderList(category);
        }

    }

    @Override
    public void onError(String message) {
        if (mLoadingDialog != null){
            mLoadingDialog.dismiss();
        }
    }

    @Override
    public void reLogin() {
        if (mLoadingDialog != null){
            mLoadingDialog.dismiss();
        }
        ActivityUtils.startActivity(new Intent(_mActivity, LoginActivity.class));
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void getOrderListSuccessFul(List<ProductOrderBean> orderBeans) {
        mLoadingDialog.dismiss();
        // An empty result only shows the empty view and leaves any previously loaded rows in the
        // list. A non-empty result hides the empty view and replaces the rows in place.
        if (orderBeans.isEmpty()){
            llEmpty.setVisibility(View.VISIBLE);
        }else {
            llEmpty.setVisibility(View.GONE);
            productOrderBeans.clear();
            productOrderBeans.addAll(orderBeans);
            mHonourAgreementCategoryAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void getOrderListFailed() {
        mLoadingDialog.dismiss();
    }
}
