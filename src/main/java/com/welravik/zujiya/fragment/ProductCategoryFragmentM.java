/*
 * Shows one product category as a two-column staggered grid and opens a product's detail screen
 * when it is tapped. initView reads the category and merchant key saved by newInstance, asks the
 * presenter for that category's products and then builds the grid. The presenter answers through
 * the View callbacks: getProductPhoneListSuccess appends to the list that the adapter draws, or
 * shows the empty image. The click handler reads the same list by position.
 */
package com.welravik.zujiya.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.blankj.utilcode.util.ActivityUtils;
import com.welravik.zujiya.R;
import com.welravik.zujiya.activity.LoginActivity;
import com.welravik.zujiya.adapter.NewProductPhoneListAdapter;
import com.welravik.zujiya.adapter.ProductPhoneListAdapter;
import com.welravik.zujiya.base.BaseMvpFragment;
import com.welravik.zujiya.bean.PhoneCategoryBean;
import com.welravik.zujiya.bean.ProductPhoneBean;
import com.welravik.zujiya.contract.PhoneProductListContract;
import com.welravik.zujiya.presenter.PhoneProductListPresenter;
import com.littlejerk.rvdivider.builder.XStaggeredGridBuilder;

import java.util.ArrayList;
import java.util.List;

import me.jingbin.library.ByRecyclerView;
import me.jingbin.library.view.OnItemFilterClickListener;
import me.yokeyword.fragmentation.SupportFragment;

public class ProductCategoryFragmentM extends BaseMvpFragment<PhoneProductListPresenter> implements PhoneProductListContract.View, SwipeRefreshLayout.OnRefreshListener {
    private ByRecyclerView mRecyclerView;
    private ProductPhoneListAdapter mProductPhoneListAdapter;
    private NewProductPhoneListAdapter mNewProductPhoneListAdapter;

    /**
     * Backing list shared by the adapter and the click listener, so a clicked position indexes
     * straight into it.
     */
    private List<ProductPhoneBean> mProductPhoneBeans;
    private ImageView mIvEmpty;

    /**
     * The bundle keys written here must match those read back in initView.
     */
    public static ProductCategoryFragmentM newInstance(PhoneCategoryBean phoneCategoryBean, String merchantIdKey) {
        Bundle bundle = new Bundle();
        ProductCategoryFragmentM productListFragmentM = new ProductCategoryFragmentM();
        bundle.putParcelable("phone_category", phoneCategoryBean);
        bundle.putString("merchant_id_key", merchantIdKey);
        productListFragmentM.setArguments(bundle);
        return productListFragmentM;
    }

    @Override
    protected void initView(View view) {
        Bundle bundle = getArguments();
        mPresenter = new PhoneProductListPresenter();
        PhoneCategoryBean phoneCategoryBean = bundle.getParcelable("phone_category");
        String merchantIdKey = bundle.getString("merchant_id_key");
        // The list exists before the request is sent, so the success callback always has a list to
        // append to.
        mProductPhoneBeans = new ArrayList<>();
        mPresenter.attachView(this);
        // The category id is sent as a string, together with the merchant key, which may be null
        // or empty.
        mPresenter.getProductPhoneList(phoneCategoryBean.getId().toString(), merchantIdKey);
        mRecyclerView = view.findViewById(R.id.br_rv);
        mIvEmpty = view.findViewById(R.id.iv_empty);
        mNewProductPhoneListAdapter = new NewProductPhoneListAdapter(R.layout.new_item_category_pone_list,
                mProductPhoneBeans);
        // Two columns scroll vertically, and items of different heights pack into whichever column
        // is shorter.
        mRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));

        RecyclerView.ItemDecoration build = new XStaggeredGridBuilder(getContext())
                .setSpacing(2)         //item间距
                .setVLineSpacing(8)    //水平方向间距
                .setHLineSpacing(8)     //垂直方向间距
                .setIncludeEdge(true)        //是否包含头尾部的间距 默认false
                .setIgnoreFullSpan(true)
                .build();
        mRecyclerView.addItemDecoration(build);
        mRecyclerView.setAdapter(mNewProductPhoneListAdapter);
        mRecyclerView.setOnItemClickListener(new OnItemFilterClickListener() {
            @Override
            protected void onSingleClick(View view, int position) {
                // The position is valid only because the adapter renders exactly
                // mProductPhoneBeans.
                ProductPhoneBean productPhoneBean = mProductPhoneBeans.get(position);

                // With no merchant key the fragment sits two levels below MainFragment, which
                // pushes the detail screen as a sibling. With a key, the direct parent starts it
                // instead.
                if (TextUtils.isEmpty(merchantIdKey)) {
                    ((MainFragment) getParentFragment().getParentFragment()).startBrotherFragment(ProductDetailFragment
                            .newInstance(productPhoneBean.getId(), "", ""));
                } else {
                    ((SupportFragment) getParentFragment()).start(ProductDetailFragment.newInstance(productPhoneBean.getId(), "", ""));
                }


            }
        });

    }

    @Override
    protected int getLayoutId() {
        // The layout must provide br_rv and iv_empty, which initView looks up.
        return R.layout.fragment_community_post_m;
    }

    @Override
    public void getProductPhoneListFailed() {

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
    public void onRefresh() {

    }

    @Override
    public void reLogin() {
        // Invoked by the presenter when the session needs a fresh login.
        ActivityUtils.startActivity(new Intent(_mActivity, LoginActivity.class));
    }

    @Override
    public void getProductPhoneListSuccess(List<ProductPhoneBean> productPhoneBeans) {
        // An empty result only reveals the empty image and leaves any items already shown in
        // place. A non-empty result is appended rather than replacing, so a second call doubles
        // the list.
        if (productPhoneBeans.size() == 0) {
            mIvEmpty.setVisibility(View.VISIBLE);
        } else {
            mIvEmpty.setVisibility(View.GONE);
            mProductPhoneBeans.addAll(productPhoneBeans);
            mNewProductPhoneListAdapter.notifyDataSetChanged();
        }


    }

    @Override
    public boolean onBackPressedSupport() {
        // Returning false leaves the back press unconsumed, so the enclosing fragments handle it.
        return false;
    }
}
