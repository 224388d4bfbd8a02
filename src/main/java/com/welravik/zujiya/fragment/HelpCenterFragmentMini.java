/*
 * Shows the same synced tab bar and question-group list as the full help-center screen, without
 * its toolbar or service button, inside a normal (non-back) base fragment. initView binds the tab
 * bar and list, requests data from a HelpCenterPresenter, builds the adapter, and wires the
 * scroll-to-tab and tab-to-scroll listeners. getHelpCenterDataSuccess refills the adapter's list
 * and redraws it.
 */
package com.welravik.zujiya.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.google.android.material.tabs.TabLayout;
import com.welravik.zujiya.R;
import com.welravik.zujiya.activity.LoginActivity;
import com.welravik.zujiya.adapter.HelpCenterParentAdapter;
import com.welravik.zujiya.base.BaseNormalMvpFragment;
import com.welravik.zujiya.bean.HelpCenterBean;
import com.welravik.zujiya.bean.TabEntity;
import com.welravik.zujiya.contract.HelpCenterContract;
import com.welravik.zujiya.presenter.HelpCenterPresenter;

import java.util.ArrayList;
import java.util.List;

import me.jingbin.library.ByRecyclerView;

/**
 * 常见问题(小页面)
 */
public class HelpCenterFragmentMini extends BaseNormalMvpFragment<HelpCenterPresenter> implements HelpCenterContract.View {

    private TabLayout commonTabLayout;
    private ByRecyclerView byRv;
    private HelpCenterParentAdapter helpCenterParentAdapter;
    private ArrayList<HelpCenterBean> mHelpCenterBeans;
    /**
     * Row last seen at the top of the list; it starts at 0 to match an initially selected first
     * tab, and a tab changes only when the first visible row moves away from this value.
     */
    private int lastPosition=0;

    /**
     * Parallel arrays read by one index in the loop below, so all three must hold at least
     * mTitles.length entries.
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
    public static Fragment newInstance() {
        Bundle args = new Bundle();
        HelpCenterFragmentMini fragment = new HelpCenterFragmentMini();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_help_center_mini;
    }

    @Override
    protected void initView(View view) {

        commonTabLayout = (TabLayout)view.findViewById(R.id.common_tab_layout);
        byRv=(ByRecyclerView)view.findViewById(R.id.by_rv);


        //图标
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i], mIconSelectIds[i], mIconUnselectIds[i]));
        }

        mPresenter=new HelpCenterPresenter();
        mPresenter.attachView(this);
        mPresenter.getHelpCenterData("");

        mHelpCenterBeans=new ArrayList<>();
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(_mActivity, LinearLayoutManager.VERTICAL,false);
        byRv.setLayoutManager(linearLayoutManager);
        helpCenterParentAdapter=new HelpCenterParentAdapter(R.layout.item_help_center_parent,mHelpCenterBeans);
        byRv.setAdapter(helpCenterParentAdapter);




        byRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Row i maps to tab i. For example, scrolling until row 2 is first visible moves
                // lastPosition from 0 to 2 and selects tab 2.
                int currentPosition = linearLayoutManager.findFirstVisibleItemPosition();
                if (lastPosition != currentPosition) {
                    lastPosition = currentPosition;
                    TabLayout.Tab tabAt = commonTabLayout.getTabAt(currentPosition);
                    // Selecting a tab that is not current triggers onTabSelected, which snaps that
                    // row's top to the top of the list.
                    commonTabLayout.selectTab(tabAt);
                }
            }
        });



        commonTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                // The scroll caused here reselects the tab that is already current. TabLayout
                // reports that as a reselect, so onTabSelected does not run again.
                linearLayoutManager.scrollToPositionWithOffset(position, 0);

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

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
        // Sends the user to LoginActivity through ActivityUtils.
        ActivityUtils.startActivity(new Intent(_mActivity, LoginActivity.class));
    }

    @Override
    public void getHelpCenterDataSuccess(List<HelpCenterBean> mHelpCenterBeanList) {
        // Contents are swapped inside the list object the adapter was built on, then the adapter
        // is told every row may have changed.
        mHelpCenterBeans.clear();
        mHelpCenterBeans.addAll(mHelpCenterBeanList);
        helpCenterParentAdapter.notifyDataSetChanged();
    }

    @Override
    public void getHelpCenterDataFailed() {

    }
}
