/*
 * Lists one category's merchants, given as an int argument, in pages of 15 that load more as the
 * user scrolls. The initial request, the load-more listener and the success callback share the
 * page counter. Requests always ask for the current page, and only a non-empty success moves it
 * forward. Tapping a lease button reports the click to the presenter and opens the merchant's link
 * outside the app.
 */
package com.welravik.zujiya.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.welravik.zujiya.R;
import com.welravik.zujiya.activity.LoginActivity;
import com.welravik.zujiya.adapter.MerchantProductNewAdapter;
import com.welravik.zujiya.base.BaseNormalMvpFragment;
import com.welravik.zujiya.bean.H5MerchantData;
import com.welravik.zujiya.bean.MerchantBeanNew;
import com.welravik.zujiya.contract.MerchantNewContract;
import com.welravik.zujiya.presenter.MerchantNewPresenter;
import com.welravik.zujiya.utill.AppUtil;
import com.littlejerk.rvdivider.builder.XLinearBuilder;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;

import me.jingbin.byrecyclerview.stickyrv.ChildRecyclerView;
import me.jingbin.library.ByRecyclerView;

public class MerchantCategoryNewFragment extends BaseNormalMvpFragment<MerchantNewPresenter> implements MerchantNewContract.View {

    private ChildRecyclerView rvMerchant;
    private int mCategory;

    public static MerchantCategoryNewFragment newInstance(int category) {
        Bundle args = new Bundle();
        MerchantCategoryNewFragment fragment = new MerchantCategoryNewFragment();
        args.putInt("merchant_category", category);
        fragment.setArguments(args);
        return fragment;
    }

    private MerchantProductNewAdapter merchantProductAdapter;
    private ArrayList<MerchantBeanNew> mMerchantBeans;

    /**
     * Next page to request, starting at 1. It advances only after a non-empty page arrives, so a
     * failed load is retried with the same number.
     */
    private int page = 1;
    private int pageSize = 15;

    @Override
    protected void initView(View view) {
        mCategory = getArguments().getInt("merchant_category");
        mPresenter = new MerchantNewPresenter();
        mPresenter.attachView(this);
        mMerchantBeans = new ArrayList<>();
        rvMerchant = (ChildRecyclerView) view.findViewById(R.id.rv_merchant);
        rvMerchant.setLayoutManager(new LinearLayoutManager(_mActivity, LinearLayoutManager.VERTICAL, false));
        merchantProductAdapter = new MerchantProductNewAdapter(mMerchantBeans);
        rvMerchant.setAdapter(merchantProductAdapter);

        // Puts 8 units of spacing between rows.
        RecyclerView.ItemDecoration divider = new XLinearBuilder(getContext())
                .setSpacing(8f)
                .build();
        rvMerchant.addItemDecoration(divider);
        rvMerchant.setOnItemChildClickListener(new ByRecyclerView.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(View view, int position) {
                int viewId = view.getId();
                if (viewId == R.id.bt_lease) {
                    MerchantBeanNew merchantBean = mMerchantBeans.get(position);
                    // The click is reported first; its result callbacks do nothing, and the link
                    // opens either way.
                    mPresenter.merchantClick(merchantBean.getId());
                    //外部跳转
                    AppUtil.jumpOut(merchantBean.getLink(),_mActivity);
                }
            }
        });
        // Requests the current page each time the list nears its end.
        rvMerchant.setOnLoadMoreListener(true, 1, () -> {
            mPresenter.getMerchantNew(mCategory, page, pageSize);
        });
        rvMerchant.setEmptyView(R.layout.layout_empty_view);
        // The first page is requested last, once the adapter, listeners and empty view are all in
        // place.
        mPresenter.getMerchantNew(mCategory, page, pageSize);
    }

    @Override
    protected int getLayoutId() {
        // Both layouts must contain rv_merchant, since initView looks the list up by that id.
        int pageStyle = MMKV.defaultMMKV().getInt("page_style", 1);
        if (1 == pageStyle) {
            return R.layout.fragment_merchant_product;
        } else {
            return R.layout.fragment_merchant_product_new;
        }
    }

    @Override
    public boolean onBackPressedSupport() {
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
    public void getH5MerchantNewSuccessful(H5MerchantData h5MerchantData) {
        List<MerchantBeanNew> data = h5MerchantData.getList();
        // Example: page 1 returns 15 items, so the list is cleared, page becomes 2 and the items
        // are added. Page 2 then returns 6 items and page becomes 3. Page 3 returns none, so
        // loadMoreEnd stops further loading. An empty page 1 instead shows the empty view.
        if (data.isEmpty()) {
            if (page == 1) {
                rvMerchant.setEmptyViewEnabled(true);
            } else {
                rvMerchant.loadMoreEnd();
            }
        } else {
            if (page == 1) {
                mMerchantBeans.clear();
            }
            page++;
            rvMerchant.loadMoreComplete();
            rvMerchant.setEmptyViewEnabled(false);
            mMerchantBeans.addAll(data);
            merchantProductAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void getH5MerchantNewFailed(String data) {
        // Stops the loading footer without changing page, so the next load-more asks for the same
        // page.
        rvMerchant.loadMoreComplete();
    }

    @Override
    public void onError(String errorMsg) {
        rvMerchant.loadMoreComplete();
    }

    @Override
    public void merchantClickSuccessful(Object result) {

    }

    @Override
    public void merchantClickFailed(String errorMsg) {
    }
}
