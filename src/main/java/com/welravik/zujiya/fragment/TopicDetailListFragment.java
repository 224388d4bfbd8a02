/*
 * Product list for one topic, shown as a two-column staggered grid that loads in pages. initView
 * reads subject_id and title from the arguments, requests the first page from
 * HomeTopicDetailPresenter and sets up the grid, whose load-more listener requests the current
 * page number. getTopicProductListSuccess appends each non-empty page to mProductPhoneBeans and
 * advances page. An empty page either shows the empty view or ends loading. Tapping an item opens
 * ProductDetailFragment with that product's id.
 */
package com.welravik.zujiya.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.welravik.zujiya.R;
import com.welravik.zujiya.activity.LoginActivity;
import com.welravik.zujiya.adapter.TopicProductListAdapter;
import com.welravik.zujiya.base.BaseMvpFragment;
import com.welravik.zujiya.bean.TopicProductBean;
import com.welravik.zujiya.bean.TopicProductData;
import com.welravik.zujiya.contract.HomeTopicDetailContract;
import com.welravik.zujiya.presenter.HomeTopicDetailPresenter;
import com.welravik.zujiya.utill.AppUtil;
import com.littlejerk.rvdivider.builder.XStaggeredGridBuilder;

import java.util.ArrayList;
import java.util.List;

import me.jingbin.library.ByRecyclerView;
import me.jingbin.library.skeleton.ByRVItemSkeletonScreen;
import me.jingbin.library.view.OnItemFilterClickListener;

public class TopicDetailListFragment extends BaseMvpFragment<HomeTopicDetailPresenter> implements HomeTopicDetailContract.View {

    private ByRecyclerView mRecyclerView;
    private TopicProductListAdapter mTopicProductListAdapter;
    private List<TopicProductBean> mProductPhoneBeans;
    private String mSubject_id;
    private ByRVItemSkeletonScreen skeletonScreen;
    private ImageView mIvEmpty;
    /**
     * Next page number to request; it starts at 1 and only grows after a non-empty page arrives,
     * so a failed or empty request is retried with the same number.
     */
    private int page = 1;
    /**
     * Number of products requested per page.
     */
    private int pageSize = 15;

    public TopicDetailListFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment TopicDetailListFragment.
     */
    public static TopicDetailListFragment newInstance(String subject_id, String title) {
        Bundle args = new Bundle();
        TopicDetailListFragment fragment = new TopicDetailListFragment();
        args.putString("subject_id", subject_id);
        args.putString("title", title);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 加载布局
     */
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_product_hot;
    }


    @Override
    protected void initView(View view) {
        Bundle args = getArguments();
        mPresenter = new HomeTopicDetailPresenter();
        mSubject_id = args.getString("subject_id");
        String title = args.getString("title");
        mProductPhoneBeans = new ArrayList<>();
        mPresenter.attachView(this);
        // The first request uses page 1; later pages are requested from onLoadMore.
        mPresenter.getTopicProductList(mSubject_id, page, pageSize);
        int statusBarHeight = BarUtils.getStatusBarHeight();

        view.findViewById(R.id.ll_parent).setPadding(0, statusBarHeight, 0, 0);
        ImageView ivBack = view.findViewById(R.id.iv_back);
        TextView tvTitle = view.findViewById(R.id.tv_title);

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop();
            }
        });
        tvTitle.setText(title);

        mRecyclerView = view.findViewById(R.id.br_rv);
        mIvEmpty = view.findViewById(R.id.iv_empty);

        // The adapter is given mProductPhoneBeans; the success callback changes that list and then
        // calls notifyDataSetChanged to redraw the grid.
        mTopicProductListAdapter = new TopicProductListAdapter(R.layout.new_item_category_pone_list, mProductPhoneBeans);

        mRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        RecyclerView.ItemDecoration itemDecoration = new XStaggeredGridBuilder(getContext())
                .setSpacing(2) //设置间隔
                .setVLineSpacing(8)
                .setHLineSpacing(8)
                .setIncludeEdge(true) //设置第一排和最后一排的item有边距
                .setIgnoreFullSpan(true) //设置头部或底部的非正常显示的item,不需要占据整行
                .build();
        mRecyclerView.addItemDecoration(itemDecoration);

        mRecyclerView.setAdapter(mTopicProductListAdapter);

        mRecyclerView.setOnItemClickListener(new OnItemFilterClickListener() {
            @Override
            protected void onSingleClick(View view, int position) {

                // position indexes mProductPhoneBeans directly, the list handed to the adapter;
                // the product opens ProductDetailFragment with its id and two empty strings.
                TopicProductBean topicProductBean = mProductPhoneBeans.get(position);
                start(ProductDetailFragment.newInstance(topicProductBean.getId(), "", ""));

            }
        });


        mRecyclerView.setOnLoadMoreListener(true, 1, new ByRecyclerView.OnLoadMoreListener() {

            @Override
            public void onLoadMore() {

                // No request is made without a subject id; otherwise the current page is
                // requested, which is 2 after the first page arrives, then 3, and so on.
                if (!TextUtils.isEmpty(mSubject_id)) {
                    mPresenter.getTopicProductList(mSubject_id, page, pageSize);
                }
            }
        });

    }

    @Override
    public void reLogin() {
        ActivityUtils.startActivity(new Intent(_mActivity, LoginActivity.class));
    }

    @Override
    public void getTopicProductListSuccess(TopicProductData topicProductData) {

        List<TopicProductBean> list = topicProductData.getList();
        // getList() must not return null. An empty page means no data at all on the first request,
        // shown with the empty view, or no more data on later ones, which ends loading.
        if (list.isEmpty()) {
            if (page == 1) {
                mRecyclerView.setEmptyViewEnabled(true);
            } else {
                mRecyclerView.loadMoreEnd();
            }
        } else {

            // A first page replaces any old items; page then advances, e.g. after page 1 arrives
            // with 15 items page becomes 2 and the next load-more asks for page 2.
            if (page == 1) {
                mProductPhoneBeans.clear();
            }
            page++;
            // Loading finishes and the empty view is hidden before the new items are appended and
            // the grid is redrawn.
            mRecyclerView.loadMoreComplete();
            mRecyclerView.setEmptyViewEnabled(false);
            mProductPhoneBeans.addAll(list);
            mTopicProductListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void getTopicProductListFailed(String message) {
        // A failure ends the loading state and shows the message; page is unchanged, so the next
        // load-more asks for the same page.
        mRecyclerView.loadMoreComplete();
        AppUtil.showToast(_mActivity, message);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onError(String message) {
        // onError only ends the loading state and shows no message.
        mRecyclerView.loadMoreComplete();
    }

    @Override
    public boolean onBackPressedSupport() {
        // Returning false leaves back-press handling to the default behaviour.
        return false;
    }

}
