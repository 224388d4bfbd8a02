/*
 * Lists one merchant's products in one category as a two-column staggered grid, loaded page by
 * page. initView reads the category id and merchant id from the arguments, binds the adapter to
 * the shared mProductBeans list and requests page 1. Each non-empty page is appended to that list
 * and advances page, which the load-more callback reads when it next fires. Tapping an item starts
 * the product detail on the parent fragment, so this fragment must be hosted as a child of a
 * SupportFragment.
 */
package com.welravik.zujiya.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.blankj.utilcode.util.ActivityUtils;
import com.welravik.zujiya.R;
import com.welravik.zujiya.activity.LoginActivity;
import com.welravik.zujiya.adapter.MerchantProductListAdapter;
import com.welravik.zujiya.adapter.ProductPhoneListAdapter;
import com.welravik.zujiya.base.BaseMvpFragment;
import com.welravik.zujiya.bean.MerchantDetailProductBean;
import com.welravik.zujiya.bean.MerchantDetailProductListBean;
import com.welravik.zujiya.contract.MerchantProductListContract;
import com.welravik.zujiya.presenter.MerchantProductListPresenter;
import com.littlejerk.rvdivider.builder.XStaggeredGridBuilder;

import java.util.ArrayList;
import java.util.List;

import me.jingbin.library.ByRecyclerView;
import me.jingbin.library.view.OnItemFilterClickListener;
import me.yokeyword.fragmentation.SupportFragment;

public class MerchantProductCategoryFragment extends BaseMvpFragment<MerchantProductListPresenter> implements MerchantProductListContract.View, SwipeRefreshLayout.OnRefreshListener{

    private ByRecyclerView mRecyclerView;
    /**
     * The adapter holds this same list instance; it is changed in place and then refreshed with
     * notifyDataSetChanged.
     */
    private List<MerchantDetailProductBean> mProductBeans;
    private ProductPhoneListAdapter mProductPhoneListAdapter;
    private ImageView mIvEmpty;
    private MerchantProductListAdapter mMerchantProductListAdapter;
    /**
     * Next page to request. It starts at 1 and advances only when a successful response carries
     * items.
     */
    private int page = 1;
    private int pageSize = 15;

    /**
     * Both keys must match those read in initView.
     */
    public static MerchantProductCategoryFragment newInstance(int id, String merchantId) {
        Bundle args = new Bundle();
        MerchantProductCategoryFragment fragment = new MerchantProductCategoryFragment();
        args.putInt("phone_category", id);
        args.putString("merchant_id_key", merchantId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView(View view) {

        Bundle arguments = getArguments();

        mPresenter = new MerchantProductListPresenter();

        int id = arguments.getInt("phone_category");
        // Kept as a string and parsed with Integer.valueOf on every request; a null or non-numeric
        // value throws when the request is made.
        String merchantId = arguments.getString("merchant_id_key");
        mProductBeans = new ArrayList<>();
        mPresenter.attachView(this);
        mRecyclerView = view.findViewById(R.id.br_rv);
        mIvEmpty = view.findViewById(R.id.iv_empty);
        mMerchantProductListAdapter = new MerchantProductListAdapter(R.layout.merchant_item_category_product_list, mProductBeans);
        // Two columns, scrolling vertically.
        mRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        RecyclerView.ItemDecoration itemDecoration = new XStaggeredGridBuilder(getContext())
                .setSpacing(2)
                .setVLineSpacing(8)
                .setHLineSpacing(8)
                .setIncludeEdge(true)//是否包括边缘
                .setIgnoreFullSpan(true)
                .build();
        mRecyclerView.addItemDecoration(itemDecoration);
        mRecyclerView.setAdapter(mMerchantProductListAdapter);
        mRecyclerView.setOnItemClickListener(new OnItemFilterClickListener() {
            @Override
            protected void onSingleClick(View view, int position) {
                // The position indexes mProductBeans directly. The parent fragment is cast to
                // SupportFragment to push the detail screen onto its stack.
                MerchantDetailProductBean merchantDetailProductBean = mProductBeans.get(position);
                ((SupportFragment)getParentFragment()).start(ProductDetailFragment.newInstance(merchantDetailProductBean.getId(), "", ""));
            }
        });
        // The lambda reads page when it fires, so each load-more asks for the page after the last
        // successful one, for the same merchant and category.
        mRecyclerView.setOnLoadMoreListener(true, 1, () -> mPresenter.getMerchantProductList(Integer.valueOf(merchantId), id, page, pageSize));
        mPresenter.getMerchantProductList(Integer.valueOf(merchantId), id, page, pageSize);

        // Only the layout is set here; getProductListSuccess decides when it shows.
        mRecyclerView.setEmptyView(R.layout.layout_empty_view);
    }

    @Override
    public void reLogin() {
        ActivityUtils.startActivity(new Intent(_mActivity, LoginActivity.class));
    }

    @Override
    public void getProductListSuccess(MerchantDetailProductListBean merchantDetailProductListBean) {
        List<MerchantDetailProductBean> list = merchantDetailProductListBean.getList();
        // An empty first page shows the empty view. An empty later page ends load-more. Example:
        // after 15 items, page is 2, and an empty reply for page 2 calls loadMoreEnd.
        if (list.isEmpty()) {
            if (page ==1) {
                mRecyclerView.setEmptyViewEnabled(true);
            } else {
                mRecyclerView.loadMoreEnd();
            }
        } else {
            if (page == 1) {
                // Clearing on page 1 means a first-page result replaces the list instead of adding
                // to it.
                mProductBeans.clear();
            }
            // Advanced before the items are added, so the next load-more asks for the following
            // page.
            ++page;
            mRecyclerView.loadMoreComplete();
            mRecyclerView.setEmptyViewEnabled(false);
            mProductBeans.addAll(list);
            mMerchantProductListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void getProductListFailed(String message) {
        // page is left unchanged, so the next load-more retries the same page.
        mRecyclerView.loadMoreComplete();
    }

    @Override
    public void onError(String message) {
        mRecyclerView.loadMoreComplete();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public boolean onBackPressedSupport() {
        // Returning false leaves the back press unconsumed, so it passes on to the next handler.
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_community_post_m;
    }

    @Override
    public void onRefresh() {

    }
}
