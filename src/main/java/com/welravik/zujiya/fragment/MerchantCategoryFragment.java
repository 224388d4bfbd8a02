/*
 * Shows the merchants of one category, passed in as a string argument, in a vertical list. The
 * presenter's getMerchant result fills a list that the adapter is bound to. Tapping an item's
 * lease button opens that merchant's detail page through MainFragment.
 */
package com.welravik.zujiya.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ActivityUtils;
import com.welravik.zujiya.R;
import com.welravik.zujiya.activity.LoginActivity;
import com.welravik.zujiya.adapter.MerchantProductAdapter;
import com.welravik.zujiya.base.BaseNormalMvpFragment;
import com.welravik.zujiya.bean.MerchantBean;
import com.welravik.zujiya.contract.MerchantContract;
import com.welravik.zujiya.presenter.MerchantPresenter;

import java.util.ArrayList;
import java.util.List;

import me.jingbin.byrecyclerview.stickyrv.ChildRecyclerView;
import me.jingbin.library.ByRecyclerView;

public class MerchantCategoryFragment extends BaseNormalMvpFragment<MerchantPresenter> implements MerchantContract.View {

    private ChildRecyclerView rvMerchant;
    private String mCategory;

    public static MerchantCategoryFragment newInstance(String category) {
        Bundle args = new Bundle();
        MerchantCategoryFragment fragment = new MerchantCategoryFragment();
        // Read back in initView under the same key, so the two must stay in step.
        args.putString("merchant_category", category);
        fragment.setArguments(args);
        return fragment;
    }

    private MerchantProductAdapter merchantProductAdapter;
    /**
     * The adapter holds this same list, so it is refilled in place rather than replaced.
     */
    private ArrayList<MerchantBean> mMerchantBeans;

    @Override
    protected void initView(View view) {
        mCategory = getArguments().getString("merchant_category");
        mPresenter = new MerchantPresenter();
        mPresenter.attachView(this);
        // The answer arrives in getHotMerchantSuccessful or getHotMerchantFailed.
        mPresenter.getMerchant(mCategory);
        mMerchantBeans = new ArrayList<>();
        rvMerchant = (ChildRecyclerView) view.findViewById(R.id.rv_merchant);
        rvMerchant.setLayoutManager(new LinearLayoutManager(_mActivity, LinearLayoutManager.VERTICAL, false));
        merchantProductAdapter = new MerchantProductAdapter(R.layout.item_normal_merchant, mMerchantBeans);
        rvMerchant.setAdapter(merchantProductAdapter);
        rvMerchant.setOnItemChildClickListener(new ByRecyclerView.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(View view, int position) {
                int viewId = view.getId();
                // Only the lease button reacts, and position indexes mMerchantBeans, which mirrors
                // the adapter's data.
                if (viewId == R.id.bt_lease) {
                    // This fragment must sit two levels below MainFragment, because the
                    // grandparent is cast to it; the detail page then opens over the whole tab
                    // shell.
                    MerchantBean merchantBean = mMerchantBeans.get(position);
                    ((MainFragment) getParentFragment().getParentFragment())
                            .startBrotherFragment(MerchantDetailFragment.newInstance(merchantBean.getId()));
                }
            }
        });
        rvMerchant.setEmptyView(R.layout.layout_empty_view);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_merchant_product;
    }

    @Override
    public boolean onBackPressedSupport() {
        // Returning false leaves the back press unhandled here, so it passes on.
        return false;
    }

    @Override
    public void reLogin() {
        ActivityUtils.startActivity(new Intent(_mActivity, LoginActivity.class));
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void getHotMerchantSuccessful(List<MerchantBean> merchantBeans) {
        // An empty result only turns on the empty view and leaves the list as it was; a non-empty
        // result replaces the contents and refreshes the adapter.
        if (merchantBeans.isEmpty()) {
            rvMerchant.setEmptyViewEnabled(true);
        } else {
            rvMerchant.setEmptyViewEnabled(false);
            mMerchantBeans.clear();
            mMerchantBeans.addAll(merchantBeans);
            merchantProductAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void getHotMerchantFailed() {
    }

    @Override
    public void onError(String errorMsg) {
    }
}
