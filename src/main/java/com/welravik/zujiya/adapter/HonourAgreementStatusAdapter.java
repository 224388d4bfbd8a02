/*
 * Supplies one pager page per status entry and uses mType to choose the fragment kind. A type of 0
 * gives an OrderCategoryFragment, and any other value gives a HonourAgreementCategoryFragment.
 * Each fragment is built from the entry's key as a string, and the entry's value is the tab title.
 */
package com.welravik.zujiya.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.welravik.zujiya.bean.OrderAndByStageStatueBean;
import com.welravik.zujiya.fragment.HonourAgreementCategoryFragment;
import com.welravik.zujiya.fragment.OrderCategoryFragment;

import java.util.List;

public class HonourAgreementStatusAdapter extends FragmentPagerAdapter {

    private List<OrderAndByStageStatueBean> mBeans;

    private int mType;  // 0 - 订单 1.守约计划

    public HonourAgreementStatusAdapter(FragmentManager fm, List<OrderAndByStageStatueBean> data, int type) {
        super(fm);
        mBeans = data;
        mType = type;
    }

    @Override
    public Fragment getItem(int position) {
        if(mType==0){
            return OrderCategoryFragment.newInstance(mBeans.get(position).getKey().toString());
        }else{
            return HonourAgreementCategoryFragment.newInstance(mBeans.get(position).getKey().toString());
        }
    }

    @Override
    public int getCount() {
        // A null list means no pages, so getItem and getPageTitle are never asked for a position.
        return mBeans == null ? 0 : mBeans.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mBeans.get(position).getValue();
    }

    /**
     * With an empty body the superclass is not called, so pages scrolled away are not detached and
     * keep their fragments.
     */
    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
    }
}
