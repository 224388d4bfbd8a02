/*
 * Shows the help-center screen: a back toolbar, a six-category tab bar kept in step with a
 * vertical list of question groups, and a customer-service button. initView binds the views,
 * attaches a HelpCenterPresenter, asks it for data, and then wires two listeners that drive each
 * other. Scrolling selects the tab whose index equals the first visible row, and selecting a tab
 * scrolls that row to the top. Rows arrive in getHelpCenterDataSuccess, which refills the list
 * shared with the adapter.
 */
package com.welravik.zujiya.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.google.android.material.tabs.TabLayout;
import com.welravik.zujiya.R;
import com.welravik.zujiya.activity.LoginActivity;
import com.welravik.zujiya.adapter.HelpCenterParentAdapter;
import com.welravik.zujiya.base.BaseBackMvpFragment;
import com.welravik.zujiya.bean.HelpCenterBean;
import com.welravik.zujiya.bean.TabEntity;
import com.welravik.zujiya.contract.HelpCenterContract;
import com.welravik.zujiya.presenter.HelpCenterPresenter;
import com.welravik.zujiya.utill.AppUtil;

import java.util.ArrayList;
import java.util.List;

import me.jingbin.library.ByRecyclerView;

/**
 * 常见问题
 */
public class HelpCenterFragment extends BaseBackMvpFragment<HelpCenterPresenter> implements HelpCenterContract.View {
    private ImageView ivBack;
    private TextView tvTitle;

    private TabLayout commonTabLayout;
    private ByRecyclerView byRv;
    private HelpCenterParentAdapter helpCenterParentAdapter;
    private ArrayList<HelpCenterBean> mHelpCenterBeans;
    /**
     * Index of the row last seen at the top of the list. The scroll listener changes the tab only
     * when the first visible row differs from this, so scrolling within one row leaves the tab
     * alone.
     */
    private int lastPosition=0;


    private ImageView ivHello;
    private TextView tvDes;
    private Button btCallService;
    private View viewBg;

    /**
     * Titles, unselected icons and selected icons are parallel arrays read by the same index. The
     * loop in initView runs to mTitles.length, so both icon arrays need at least six entries.
     */
    private String[] mTitles = new String[]{"订单问题", "支付问题", "发货问题", "售后问题", "归还问题", "其他问题"};

    private int[] mIconUnselectIds = {
            R.mipmap.order_1, R.mipmap.pay_1,
            R.mipmap.flow_1, R.mipmap.after_sale_1,
            R.mipmap.return_1, R.mipmap.others_1};
    private int[] mIconSelectIds = {
            R.mipmap.order_0, R.mipmap.pay_0,
            R.mipmap.flow_0, R.mipmap.after_sale_0,
            R.mipmap.return_0, R.mipmap.others_0};
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();


    /**
     * 获取实例
     */
    public static HelpCenterFragment newInstance() {
        Bundle args = new Bundle();
        HelpCenterFragment fragment = new HelpCenterFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_help_center;
    }

    @Override
    protected void initView(View view) {
        // Created before the request is sent and before the adapter is built, so both the success
        // callback and the adapter find a non-null list.
        mHelpCenterBeans=new ArrayList<>();

        ivBack = (ImageView) view.findViewById(R.id.iv_back);
        tvTitle = (TextView) view.findViewById(R.id.tv_title);

        ivHello = (ImageView) view.findViewById(R.id.iv_hello);
        tvDes = (TextView) view.findViewById(R.id.tv_des);
        btCallService = (Button) view.findViewById(R.id.bt_call_service);
        viewBg = view.findViewById(R.id.view_bg);

        commonTabLayout = (TabLayout)view.findViewById(R.id.common_tab_layout);
        byRv=(ByRecyclerView)view.findViewById(R.id.by_rv);

        //设置toolbar
        initToolbarNav(ivBack);
        tvTitle.setText(R.string.help_center);



        //图标
        for (int i = 0; i < mTitles.length; i++) {
            // Entry i pairs title i with selected icon i and then unselected icon i, in that
            // argument order.
            mTabEntities.add(new TabEntity(mTitles[i], mIconSelectIds[i], mIconUnselectIds[i]));
        }

        mPresenter=new HelpCenterPresenter();
        mPresenter.attachView(this);
        // The list stays empty until getHelpCenterDataSuccess delivers rows.
        mPresenter.getHelpCenterData("");


        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(_mActivity, LinearLayoutManager.VERTICAL,false);
        byRv.setLayoutManager(linearLayoutManager);
        helpCenterParentAdapter=new HelpCenterParentAdapter(R.layout.item_help_center_parent,mHelpCenterBeans);
        byRv.setAdapter(helpCenterParentAdapter);







        byRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Row index and tab index are treated as the same number. For example, once row 3
                // becomes the first visible row, lastPosition goes from 0 to 3 and tab 3 is
                // selected.
                int currentPosition = linearLayoutManager.findFirstVisibleItemPosition();
                if (lastPosition != currentPosition) {
                    lastPosition = currentPosition;
                    TabLayout.Tab tabAt = commonTabLayout.getTabAt(currentPosition);
                    // Selecting a tab that is not already current fires onTabSelected below, which
                    // in the example scrolls row 3 to offset 0.
                    commonTabLayout.selectTab(tabAt);
                }
            }
        });



        commonTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                // Offset 0 aligns the row's top edge with the list's top. The scroll this causes
                // makes the listener above select the same tab again, and TabLayout reports that
                // as a reselect rather than another onTabSelected, so the loop stops.
                linearLayoutManager.scrollToPositionWithOffset(position, 0);

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });



        btCallService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppUtil.jumpWECHAT(_mActivity);
            }
        });

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onError(String msg) {

    }

    @Override
    public void reLogin() {
        // Opens LoginActivity through ActivityUtils when the view is told to log in again.
        ActivityUtils.startActivity(new Intent(_mActivity, LoginActivity.class));
    }

    @Override
    public void getHelpCenterDataSuccess(List<HelpCenterBean> mHelpCenterBeanList) {
        // The list is refilled in place rather than replaced, because the adapter was built on
        // this same list object; notifyDataSetChanged then redraws every row.
        mHelpCenterBeans.clear();
        mHelpCenterBeans.addAll(mHelpCenterBeanList);
        helpCenterParentAdapter.notifyDataSetChanged();
    }

    @Override
    public void getHelpCenterDataFailed() {

    }
}
