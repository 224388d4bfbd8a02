/*
 * Shows a screen with a header and a paged product list below it: a scrolling tips line, a list of
 * topic cards, then products loaded 10 at a time. initView builds the views, attaches the
 * presenter and fires three requests: tips, topics and product page 1. Each success callback sets
 * its own slot in isAllLoad, and the loading dialog and refresh spinner close only once all three
 * have reported; any failure closes them at once. Clicked products are recorded in mCountList and
 * re-appended after every product load, so they stay at the bottom of the list. Pull-to-refresh
 * clears the flags and restarts from page 1.
 */
package com.welravik.zujiya.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.welravik.zujiya.R;
import com.welravik.zujiya.activity.LoginActivity;
import com.welravik.zujiya.adapter.CashBannerAdapter;
import com.welravik.zujiya.adapter.CashProductNewAdapter;
import com.welravik.zujiya.adapter.CashTopicAdapter;
import com.welravik.zujiya.base.BaseBackMvpFragment;
import com.welravik.zujiya.bean.CashAdClickResponse;
import com.welravik.zujiya.bean.CashBannerBean;
import com.welravik.zujiya.bean.CashJumpBean;
import com.welravik.zujiya.bean.CashProClickResponse;
import com.welravik.zujiya.bean.CashProductBean;
import com.welravik.zujiya.bean.CashProductData;
import com.welravik.zujiya.bean.CashTipsBean;
import com.welravik.zujiya.bean.CashTopicBean;
import com.welravik.zujiya.bean.CashTopicPro;
import com.welravik.zujiya.bean.EventMessage;
import com.welravik.zujiya.contract.PettyCashContract;
import com.welravik.zujiya.dialog.LoadingDialog;
import com.welravik.zujiya.kt.ParentRecyclerView;
import com.welravik.zujiya.presenter.PettyCashPresenter;
import com.welravik.zujiya.utill.AppUtil;
import com.littlejerk.rvdivider.builder.XLinearBuilder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import me.jingbin.library.ByRecyclerView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 备用金
 */
public class PettyCashFragment extends BaseBackMvpFragment<PettyCashPresenter> implements PettyCashContract.View {
    private static final String CASH_PRODUCT_KEY = "cash_product";
    private ImageView ivBack;
    private TextView tvTitle;
    private ByRecyclerView rvChildTopic;
    private ParentRecyclerView byRv;
    private CashBannerAdapter mBannerAdapter;
    private ArrayList<CashBannerBean> mBannerBeans;
    private CashProductNewAdapter mCashProductAdapter;
    private ArrayList<CashProductBean> mCashProductBeans;
    private CashTopicAdapter mCashTopicAdapter;
    private ArrayList<CashTopicBean> mCashTopicBeans;
    /**
     * Next product page to request; it starts at 1, rises only when a non-empty page arrives and
     * goes back to 1 on refresh, so load-more always asks for the page after the last one
     * received.
     */
    private int page = 1;
    private int pageSize = 10;
    private LoadingDialog mLoadingDialog;
    private RelativeLayout llHead;
    private TextView tvDes;
    private TextView tvName;
    private ImageView iv1;
    private TextView tvRate;
    private TextView tvName2;
    private ImageView iv2;
    private TextView tvRate2;
    private TextView tvName3;
    private ImageView iv3;
    private TextView tvRate3;
    private TextView tvTitleM;
    private ConstraintLayout ll1;
    private ConstraintLayout ll2;
    private ConstraintLayout ll3;
    private TextView tvTips;
    private RelativeLayout llParent;
    /**
     * Products the user has tapped, in tap order, holding at most one entry per id; the most
     * recent tap is last.
     */
    private List<CashProductBean> mCountList;
    /**
     * Completion flags for tips, topics and products, in that order, set by the matching success
     * callbacks and cleared together by cleanIsAllLoad.
     */
    private Boolean isAllLoad[] = {false, false, false};

    public static PettyCashFragment newInstance() {
        Bundle args = new Bundle();
        PettyCashFragment fragment = new PettyCashFragment();
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * The presenter is attached before any request is made, and the first load runs last, after
     * every listener is in place.
     */
    @Override
    protected void initView(View view) {
        mLoadingDialog = new LoadingDialog(getContext());
        mPresenter = new PettyCashPresenter();
        mPresenter.attachView(this);
        mCountList = new ArrayList<>();
        int barHeight = BarUtils.getStatusBarHeight();
        llParent = (RelativeLayout) view.findViewById(R.id.ll_parent);
        llHead = (RelativeLayout) view.findViewById(R.id.ll_head);
        ivBack = (ImageView) view.findViewById(R.id.iv_back);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop();
            }
        });
        tvTitle = (TextView) view.findViewById(R.id.tv_title);
        byRv = (ParentRecyclerView) view.findViewById(R.id.by_rv);
        // Inflated without a parent and added as byRv's header further down, so the tips and
        // topics scroll together with the product list.
        View head = LayoutInflater.from(getContext()).inflate(R.layout.petty_cash_head_view, null, false);
        tvTips = (TextView) head.findViewById(R.id.tv_tips);
        // Marks the tips view selected, which a TextView needs for a marquee ellipsize to animate
        // without having focus.
        tvTips.setSelected(true);
        rvChildTopic = (ByRecyclerView) head.findViewById(R.id.rv_child_topic);
        tvTitle.setText("备用金");

        //初始化广告
        mBannerBeans = new ArrayList<>();
        mBannerAdapter = new CashBannerAdapter(mBannerBeans);

        //初始化推荐主题
        mCashTopicBeans = new ArrayList<>();
        mCashTopicAdapter = new CashTopicAdapter(R.layout.layout_cash_topic, mCashTopicBeans);
        LinearLayoutManager topicManager = new LinearLayoutManager(getContext());
        topicManager.setOrientation(LinearLayoutManager.VERTICAL);
        // Transparent 4-unit gaps between topic cards, including one above the first card and one
        // below the last.
        RecyclerView.ItemDecoration decoration = new XLinearBuilder(getContext())
                .setSpacing(4f)
                .setShowFirstTopLine(true)
                .setShowLastLine(true)
                .setColor(Color.TRANSPARENT)
                .setOnItemNoDivider(() -> null).build();
        rvChildTopic.addItemDecoration(decoration);
        rvChildTopic.setLayoutManager(topicManager);
        rvChildTopic.setAdapter(mCashTopicAdapter);
        rvChildTopic.setOnItemChildClickListener(new ByRecyclerView.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(View view, int position) {
                // Each topic card has three product slots, ll_1 to ll_3, mapped to products 0 to
                // 2. The size checks skip slots with no product, so on a topic with two products a
                // tap on ll_3 does nothing.
                List<CashTopicPro> cashTopicPros = mCashTopicBeans.get(position).getProducts();
                switch (view.getId()) {
                    case R.id.ll_1:
                        if (cashTopicPros.size() >= 1) {
                            CashTopicPro cashTopicPro = cashTopicPros.get(0);
                            // An empty link shows a toast and returns before anything is opened or
                            // reported.
                            if (TextUtils.isEmpty(cashTopicPro.getLink())) {
                                AppUtil.showToast(_mActivity, "请配置链接");
                                return;
                            }
                            // Opens the link first, then reports the click to the server by
                            // product id.
                            AppUtil.jumpOut(cashTopicPro.getLink(), _mActivity);
                            mPresenter.cashProductClick(cashTopicPro.getId());
                        }

                        break;
                    case R.id.ll_2:
                        if (cashTopicPros.size() >= 2) {
                            CashTopicPro cashTopicPro = cashTopicPros.get(1);
                            if (TextUtils.isEmpty(cashTopicPro.getLink())) {
                                AppUtil.showToast(_mActivity, "请配置链接");
                                return;
                            }
                            AppUtil.jumpOut(cashTopicPro.getLink(), _mActivity);
                            mPresenter.cashProductClick(cashTopicPro.getId());
                        }
                        break;
                    case R.id.ll_3:
                        if (cashTopicPros.size() >= 3) {
                            CashTopicPro cashTopicPro = cashTopicPros.get(2);
                            if (TextUtils.isEmpty(cashTopicPro.getLink())) {
                                AppUtil.showToast(_mActivity, "请配置链接");
                                return;
                            }
                            AppUtil.jumpOut(cashTopicPro.getLink(), _mActivity);
                            mPresenter.cashProductClick(cashTopicPro.getId());
                        }
                        break;
                }
            }
        });


        // Replaces llHead's layout params with full width, wrap height and a top margin equal to
        // the status bar height, so the title bar sits below the status bar.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, barHeight, 0, 0);
        llHead.setLayoutParams(layoutParams);
        byRv.addHeaderView(head);
        mCashProductBeans = new ArrayList<>();
        mCashProductAdapter = new CashProductNewAdapter(mCashProductBeans, true);
        LinearLayoutManager productManager = new LinearLayoutManager(getContext());
        productManager.setOrientation(LinearLayoutManager.VERTICAL);
        byRv.setLayoutManager(productManager);
        byRv.setAdapter(mCashProductAdapter);

        mCashProductAdapter.setOnViewClickListener(new CashProductNewAdapter.OnItemViewClickListener() {
            @Override
            public void onItemButtonClick(int position) {
                // Repeated taps are throttled through AppUtil.isClickAllowed.
                if (!AppUtil.isClickAllowed()) {
                    return;
                }
                CashProductBean cashProductBean = mCashProductBeans.get(position);
                cashProductBean.getClickTime();
                // move the clicked product to the end of the list and remember it
                mCashProductBeans.remove(position);
                mCashProductBeans.add(cashProductBean);
                // Drops any earlier entry with the same id before appending, so each id appears
                // once and the latest tap comes last; with mCountList [A, B], tapping A gives [B,
                // A].
                for (Iterator<CashProductBean> I = mCountList.iterator(); I.hasNext(); ) {
                    CashProductBean p = I.next();
                    if (p.getId().equals(cashProductBean.getId())) {
                        I.remove();
                    }
                }
                mCountList.add(cashProductBean);
                // The product is reordered and redrawn before the link check, so it moves to the
                // end even when its link is empty.
                mCashProductAdapter.notifyDataSetChanged();

                // Without a link, the user gets a toast, nothing is opened and no click is
                // reported.
                if (TextUtils.isEmpty(cashProductBean.getLink())) {
                    AppUtil.showToast(_mActivity, "请配置链接");
                    return;
                }
                AppUtil.jumpOut(cashProductBean.getLink(), _mActivity);
                mPresenter.cashProductClick(cashProductBean.getId());
            }
        });


        byRv.setOnRefreshListener(new ByRecyclerView.OnRefreshListener() {

            @Override
            public void onRefresh() {
                // Clearing the flags makes the dialog and spinner wait for all three responses
                // again; page 1 makes the product callback replace the list rather than append to
                // it.
                cleanIsAllLoad();
                page = 1;
                mPresenter.getTips();
                mPresenter.getCashTopic();
                mPresenter.getCashProduct(page, pageSize);

            }
        });
        byRv.setOnLoadMoreListener(true, 1, new ByRecyclerView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Requests the current value of page, which the previous successful load already
                // advanced.
                mPresenter.getCashProduct(page, pageSize);
            }
        });
        // Shown before the first three requests; it closes when all three succeed or when any one
        // fails.
        mLoadingDialog.show();
        mPresenter.getTips();
        mPresenter.getCashTopic();
        mPresenter.getCashProduct(page, pageSize);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragmenet_petty_cash;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void onError(String error) {
        // The generic error path stops both the refresh spinner and the load-more footer, because
        // either kind of request may have failed.
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
        byRv.setRefreshing(false);
        byRv.loadMoreComplete();
    }


    @Override
    public void reLogin() {
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
        // Closes the dialog and opens LoginActivity on top.
        ActivityUtils.startActivity(new Intent(_mActivity, LoginActivity.class));
    }

    @Override
    public void getBannerSuccessful(List<CashBannerBean> banners) {
    }

    @Override
    public void getBannerFailed() {
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
    }

    @Override
    public void getTipsSuccessful(List<CashTipsBean> tips) {
        // The flag is set before the text is built; only the third success to arrive closes the
        // dialog and spinner.
        isAllLoad[0] = true;
        if (isAllLoaded()) {
            mLoadingDialog.dismiss();
            byRv.setRefreshing(false);
        }
        // Puts a run of spaces before each tip and joins them into one line, e.g. tips "a" and "b"
        // give spaces + "a" + spaces + "b"; an empty list clears the text.
        String string = "";
        for (int i = 0; i < tips.size(); i++) {
            string += ("          " + tips.get(i).getContent());
        }
        tvTips.setText(string);
    }

    @Override
    public void getTipsFailed() {
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
        byRv.setRefreshing(false);
    }

    @Override
    public void getBannerJumpSuccessful(CashJumpBean cashJumpBean) {
        // Type 1 reports the ad click and opens its link in an external viewer; any other type
        // opens CashMerchantFragment for the linked product id.
        if (cashJumpBean.getType() == 1) {
            mPresenter.cashAdClick(cashJumpBean.getId());
            String url = cashJumpBean.getLink();
            jumpOut(url);
        } else {
            start(CashMerchantFragment.newInstance(cashJumpBean.getPetty_cash_product_id()));
        }

    }

    /**
     * Sends an implicit ACTION_VIEW intent for the URL, so whichever app handles that URI opens
     * it.
     */
    private void jumpOut(String url) {
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        Uri content_url = Uri.parse(url);
        intent.setData(content_url);
        startActivity(intent);
    }

    @Override
    public void getBannerJumpFailed() {

    }

    @Override
    public void getCashTopicSuccessful(List<CashTopicBean> cashTopicBeans) {
        isAllLoad[1] = true;
        if (isAllLoaded()) {
            mLoadingDialog.dismiss();
            byRv.setRefreshing(false);
        }
        // Topics are replaced wholesale, with no paging.
        mCashTopicBeans.clear();
        mCashTopicBeans.addAll(cashTopicBeans);
        mCashTopicAdapter.notifyDataSetChanged();
    }

    @Override
    public void getCashTopicFailed() {
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
        byRv.setRefreshing(false);
    }

    @Override
    public void getCashProductSuccessful(CashProductData cashProductBeans) {
        isAllLoad[2] = true;
        if (isAllLoaded()) {
            mLoadingDialog.dismiss();
            byRv.setRefreshing(false);
        }
        // Four cases: page 1 empty clears the list and shows the empty view; a later empty page
        // ends load-more; page 1 with data clears and fills the list; a later page with data
        // appends. Page only advances when data arrives, e.g. page 2 with 10 items sets page to 3.
        List<CashProductBean> list = cashProductBeans.getList();
        if (list.isEmpty()) {
            if (page == 1) {
                mCashProductBeans.clear();
                byRv.setEmptyViewEnabled(true);
            } else {
                byRv.loadMoreEnd();
            }
        } else {
            if (page == 1) {
                mCashProductBeans.clear();
            }
            page++;
            byRv.loadMoreComplete();
            byRv.setEmptyViewEnabled(false);
            mCashProductBeans.addAll(list);
        }

        // clicked products are moved to the end of the list
        if (mCountList != null && !mCountList.isEmpty()) {
            // Removes every loaded product whose id is in mCountList; the addAll below then puts
            // them back at the end in tap order. Loaded [A, B, C] with mCountList [B] becomes [A,
            // C, B], and a tapped product from an earlier page stays even after a refresh.
            for (int i = 0; i < mCountList.size(); i++) {
                CashProductBean bean = mCountList.get(i);
                for (Iterator<CashProductBean> I = mCashProductBeans.iterator(); I.hasNext(); ) {
                    CashProductBean p = I.next();
                    if (p.getId().equals(bean.getId())) {
                        I.remove();
                    }
                }
            }
        }

        mCashProductBeans.addAll(mCountList);
        mCashProductAdapter.notifyDataSetChanged();
    }

    @Override
    public void getCashProductFailed() {
        // Stops both the spinner and the load-more footer, so the user can retry either way.
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
        byRv.setRefreshing(false);
        byRv.loadMoreComplete();
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void getCashClickSuccess(CashProClickResponse cashProClickResponse) {
    }

    @Override
    public void getCashClickFailed(String error) {

    }

    @Override
    public void cashAdClickSuccessFul(CashAdClickResponse cashAdClickResponse) {

    }

    @Override
    public void cashAdClickFailed(String error) {

    }


    /**
     * Called on refresh, so the next three responses are counted again from zero.
     */
    private void cleanIsAllLoad() {
        for (int i = 0; i < isAllLoad.length; i++) {
            isAllLoad[i] = false;
        }
    }

    /**
     * True only when every slot in isAllLoad is true.
     */
    private boolean isAllLoaded() {
        for (int i = 0; i < isAllLoad.length; i++) {
            if (isAllLoad[i] == false) {
                return false;
            }
        }
        return true;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
        // Matches the register call in onCreate, so events stop arriving once the fragment is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // EventBus needs at least one @Subscribe method on a registered class, which onEvent
        // provides.
        EventBus.getDefault().register(this);
    }

    /**
     * Because the subscription is sticky, the latest sticky EventMessage is delivered on
     * registration; the empty body ignores it.
     */
    @Subscribe(priority = 1, threadMode = ThreadMode.POSTING, sticky = true)
    public void onEvent(EventMessage event) {
    }

    private void reSortData() {
        // Sorts ascending by click time, so lower values come first, and then redraws the product
        // list.
        Collections.sort(mCashProductBeans, new Comparator<CashProductBean>() {
            @Override
            public int compare(CashProductBean o1, CashProductBean o2) {
                return Integer.compare(o1.getClickTime(), o2.getClickTime());
            }
        });
        Log.d("clickclick", "mCashProductBeans.size(): " + mCashProductBeans.toString());
        mCashProductAdapter.notifyDataSetChanged();
        ArrayList<CashProductBean> clickCashProductBeanList = new ArrayList<>();
        for (CashProductBean cashProductBean : mCashProductBeans) {
            if (cashProductBean.getClickTime() != 0) {
                clickCashProductBeanList.add(cashProductBean);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d("PettCa", "onResume: ");
    }

}
