/*
 * Pager adapter that creates one ProductCategoryFragment per category, passing each fragment its
 * category and the merchant id. Tab titles come from the category names, and the page count is the
 * length of the title array. destroyItem is overridden empty.
 */
package com.welravik.zujiya.adapter;

import android.util.Log;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.welravik.zujiya.bean.PhoneCategoryBean;
import com.welravik.zujiya.fragment.ProductCategoryFragment;

import java.util.List;

public class CmtPagerFragmentAdapter extends FragmentPagerAdapter {
    private List<PhoneCategoryBean> mPhoneCategoryBeans;
    private String[] mTitles = null;
    /**
     * Defaults to empty and is replaced by the merchantId passed to the category constructor.
     */
    private String mMerchantId = "";

    public CmtPagerFragmentAdapter(FragmentManager fm,
                                   List<PhoneCategoryBean> phoneCategoryBeans, String merchantId) {
        super(fm);
        mPhoneCategoryBeans = phoneCategoryBeans;
        // Titles are built from the same list that getItem indexes, so the page count matches the
        // number of categories.
        mTitles = new String[phoneCategoryBeans.size()];
        this.mMerchantId = merchantId;
        for (int i = 0; i < phoneCategoryBeans.size(); i++) {
            mTitles[i] = phoneCategoryBeans.get(i).getName();
        }
    }


    /**
     * Sets only the titles; page count and page titles come from the given strings.
     */
    public CmtPagerFragmentAdapter(FragmentManager fm, String... titles) {
        super(fm);
        mTitles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        Log.d("进来", "getItem: 1");
        // FragmentPagerAdapter calls this only when no fragment exists yet for the position, so a
        // fragment is created once for each page.
        return ProductCategoryFragment.newInstance(mPhoneCategoryBeans.get(position), mMerchantId);
    }

    @Override
    public int getCount() {
        return mTitles.length;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        //不销毁页面，保留已创建的Fragment
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles[position];
    }
}
