/*
 * Shows hot merchants and merchant categories in one scrolling ParentRecyclerView. An inflated
 * header holds an inner ByRecyclerView of merchants, and the main list holds a single
 * StrictCategoryContent item. The fragment owns both backing lists and passes the same instances
 * to their adapters. Presenter callbacks therefore mutate the lists in place and notify the
 * adapters. Pull-to-refresh re-requests only the hot merchants; categories load once from
 * initView.
 */
package com.welravik.zujiya.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.welravik.zujiya.R;
import com.welravik.zujiya.activity.LoginActivity;
import com.welravik.zujiya.adapter.StrictHeadAdapter;
import com.welravik.zujiya.adapter.StrictNewAdapter;
import com.welravik.zujiya.base.BaseMvpFragment;
import com.welravik.zujiya.bean.MerchantBean;
import com.welravik.zujiya.bean.MerchantCategoryBean;
import com.welravik.zujiya.bean.StrictCategoryContent;
import com.welravik.zujiya.contract.StrictSelectionContract;
import com.welravik.zujiya.kt.ParentRecyclerView;
import com.welravik.zujiya.presenter.StrictSelectionPresenter;
import com.littlejerk.rvdivider.builder.XLinearBuilder;

import java.util.ArrayList;
import java.util.List;

import me.jingbin.library.ByRecyclerView;

public class StrictSelectionFragmentNew extends BaseMvpFragment<StrictSelectionPresenter> implements StrictSelectionContract.View {

    private LinearLayout llParent;
    private ParentRecyclerView rv;
    private ByRecyclerView rvHead;
    /**
     * The adapter is built over mStrictCategoryContents, which holds at most one entry after each
     * category success.
     */
    private StrictNewAdapter mStrictNewAdapter;
    private List<StrictCategoryContent> mStrictCategoryContents;
    /**
     * This list is the instance given to mStrictHeadAdapter. Replacing it instead of mutating it
     * would leave the adapter showing stale data.
     */
    private List<MerchantBean> mMerchantBeanList;
    private StrictHeadAdapter mStrictHeadAdapter;

    public static StrictSelectionFragmentNew newInstance() {

        Bundle args = new Bundle();

        StrictSelectionFragmentNew fragment = new StrictSelectionFragmentNew();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_strict_selection_fragment_new;
    }

    @Override
    protected void initView(View view) {
        int statusBarHeight = BarUtils.getStatusBarHeight();
        rv = view.findViewById(R.id.rv);
        // The header is inflated without a parent and attached to rv with addHeaderView below.
        View strictHeadView = LayoutInflater.from(getContext()).inflate(R.layout.strict_head_view, null, false);
        rvHead = strictHeadView.findViewById(R.id.rv_head);
        mMerchantBeanList = new ArrayList<>();
        mStrictHeadAdapter = new StrictHeadAdapter(R.layout.item_hot_merchant_new, mMerchantBeanList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvHead.setLayoutManager(linearLayoutManager);
        // A transparent 4f divider with lines before the first and after the last item acts purely
        // as spacing around every card.
        RecyclerView.ItemDecoration divider = new XLinearBuilder(getContext())
                .setSpacing(4f)
                .setShowFirstTopLine(true)
                .setShowLastLine(true)
                .setColor(Color.TRANSPARENT)
                .setOnItemNoDivider(() -> null)
                .build();
        rvHead.addItemDecoration(divider);
        rvHead.setAdapter(mStrictHeadAdapter);
        rvHead.setOnItemChildClickListener(new ByRecyclerView.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(View view, int position) {
                // Only bt_lease clicks navigate. The position indexes mMerchantBeanList directly,
                // which matches the adapter because both share the list.
                int id = view.getId();
                if (id == R.id.bt_lease) {
                    MainFragment parentFragment = (MainFragment) getParentFragment();
                    MerchantDetailFragment merchantDetailFragment = MerchantDetailFragment.newInstance(mMerchantBeanList.get(position).getId());
                    parentFragment.startBrotherFragment(merchantDetailFragment);
                }
            }
        });
        // Here the status bar offset is a top margin on rv, rather than padding on a parent as
        // elsewhere.
        RelativeLayout.LayoutParams linearParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        linearParams.setMargins(0, statusBarHeight, 0, 0);
        rv.setLayoutParams(linearParams);
        rv.addHeaderView(strictHeadView);
        mStrictCategoryContents = new ArrayList<>();
        // The child fragment manager lets any fragments the adapter creates nest inside this one.
        mStrictNewAdapter = new StrictNewAdapter(mStrictCategoryContents,true, getChildFragmentManager());
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(getContext());
        rv.setLayoutManager(linearLayoutManager1);
        rv.setAdapter(mStrictNewAdapter);
        // A refresh reloads hot merchants only. Both hot-merchant callbacks stop the indicator.
        rv.setOnRefreshListener(new ByRecyclerView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mPresenter.getHotMerchant();
            }
        });

        // The presenter is assigned after the refresh listener is set, which works because the
        // listener only fires on a later user gesture.
        mPresenter = new StrictSelectionPresenter();
        mPresenter.attachView(this);
        mPresenter.getHotMerchant();
        mPresenter.getMerchantCategory();
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
    }

    @Override
    public void onError(String errorMsg) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void reLogin() {
        ActivityUtils.startActivity(new Intent(_mActivity, LoginActivity.class));
    }

    @Override
    public void getHotMerchantSuccessful(List<MerchantBean> merchantBeans) {
        // The refresh indicator is stopped on success and on failure.
        rv.setRefreshing(false);


        // Clearing before addAll replaces the list, so repeated refreshes do not duplicate
        // merchants.
        mMerchantBeanList.clear();
        mMerchantBeanList.addAll(merchantBeans);
        mStrictHeadAdapter.notifyDataSetChanged();

    }

    @Override
    public void getHotMerchantFailed(String errorMessage) {
        // On failure the previous merchants stay visible.
        rv.setRefreshing(false);
    }

    @Override
    public void getMerchantCategorySuccessful(List<MerchantCategoryBean> merchantCategoryBeans) {
        // All categories are wrapped in one StrictCategoryContent with a synthetic id -1 entry
        // first. For example, five server categories give one item holding six beans.
        StrictCategoryContent strictCategoryContent = new StrictCategoryContent();
        List<MerchantCategoryBean> merchantCategoryBeanList = new ArrayList<>();
        MerchantCategoryBean merchantCategoryBean = new MerchantCategoryBean();
        merchantCategoryBean.setId(-1);
        merchantCategoryBean.setName("全部商家");
        merchantCategoryBeanList.add(merchantCategoryBean);
        merchantCategoryBeanList.addAll(merchantCategoryBeans);
        strictCategoryContent.setMerchantCategoryBeans(merchantCategoryBeanList);
        // Clearing first keeps exactly one item in the main list even if this callback runs more
        // than once.
        mStrictCategoryContents.clear();
        mStrictCategoryContents.add(strictCategoryContent);
        mStrictNewAdapter.notifyDataSetChanged();

    }

    @Override
    public void getMerchantCategoryFailed(String errorMessage) {

    }
}
