/*
 * A ViewPager2 adapter that makes one MerchantCategoryNewFragment per category from that
 * category's id. Tab titles are copied from the category names into mTitles once, in the
 * constructor, so the list must be non-null at that point.
 */
package com.welravik.zujiya.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.welravik.zujiya.bean.MerchantCategoryBeanNew;
import com.welravik.zujiya.fragment.MerchantCategoryNewFragment;

import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;

public class MerchantCaFragmentAdapter extends FragmentStateAdapter {
    private List<MerchantCategoryBeanNew> mMerchantCategoryBeans;
    private String[] mTitles;

    public MerchantCaFragmentAdapter(@NonNull SupportFragment fragment, List<MerchantCategoryBeanNew> merchantCategoryBeans) {
        super(fragment);
        mMerchantCategoryBeans = merchantCategoryBeans;
        mTitles = new String[merchantCategoryBeans.size()];
        for (int i = 0; i < merchantCategoryBeans.size(); i++) {
            mTitles[i] = merchantCategoryBeans.get(i).getName();
        }
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        MerchantCategoryBeanNew merchantCategoryBeanNew = mMerchantCategoryBeans.get(position);
        return MerchantCategoryNewFragment.newInstance(merchantCategoryBeanNew.getId());
    }

    @Override
    public int getItemCount() {
        // Reads the live list, so the page count follows later changes to it, while mTitles keeps
        // the names taken at construction.
        return mMerchantCategoryBeans.size();
    }

}
