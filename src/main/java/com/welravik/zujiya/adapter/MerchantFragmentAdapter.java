/*
 * Builds one MerchantCategoryFragment per category for a FragmentPagerAdapter, passing the
 * category id as a string, and names each tab after its category.
 */
package com.welravik.zujiya.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.welravik.zujiya.bean.MerchantCategoryBean;
import com.welravik.zujiya.fragment.MerchantCategoryFragment;

import java.util.List;

public class MerchantFragmentAdapter extends FragmentPagerAdapter {

    private List<MerchantCategoryBean> mCategories;

    private int mType;

    public MerchantFragmentAdapter(FragmentManager fm, List<MerchantCategoryBean> data, int type) {
        super(fm);
        mCategories = data;
        mType = type;
    }

    @Override
    public Fragment getItem(int position) {
        MerchantCategoryBean merchantCategoryBean = mCategories.get(position);
        // an id of -1 stands for the category without a filter
        if (merchantCategoryBean.getId() == -1) {

            return MerchantCategoryFragment.newInstance("");
        } else {
            // String concatenation turns an id such as 7 into the argument "7".
            return MerchantCategoryFragment.newInstance(merchantCategoryBean.getId() + "");
        }
    }

    @Override
    public int getCount() {
        // A null list yields zero pages, so getItem and getPageTitle are not reached.
        return mCategories == null ? 0 : mCategories.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mCategories.get(position).getName();
    }

    /**
     * Not calling the superclass keeps pages that leave the offscreen range attached, together
     * with their fragments, instead of detaching them.
     */
    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
    }
}
