/*
 * Pager adapter whose page count follows the category list passed to the constructor, and which
 * builds a title array from each category's name.
 */
package com.welravik.zujiya.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.welravik.zujiya.bean.PhoneCategoryBean;

import java.util.List;

public class CategoryFragmentAdapter extends FragmentPagerAdapter {
    private List<PhoneCategoryBean> mPhoneCategoryBeans;
    private String[] mTitles = null;

    public CategoryFragmentAdapter(FragmentManager fm,
                                   List<PhoneCategoryBean> phoneCategoryBeans, String merchantId) {
        super(fm);
        mPhoneCategoryBeans = phoneCategoryBeans;
        // The list must be non-null here, because size() is called on it before anything else.
        mTitles = new String[phoneCategoryBeans.size()];
        for (int i = 0; i < phoneCategoryBeans.size(); i++) {
            mTitles[i] = phoneCategoryBeans.get(i).getName();
        }
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages.
        return mPhoneCategoryBeans == null ? 0 : mPhoneCategoryBeans.size();
    }

    @Override
    public Fragment getItem(int position) {
        return null;
    }
}
