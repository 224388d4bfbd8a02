/*
 * Pages for a FragmentPagerAdapter that shows one product category fragment per category of a
 * merchant. The constructor that takes category beans copies each bean's name into the title
 * array, and that array sets both the page count and the page titles. getItem builds each page
 * from the matching bean's id together with the merchant id. destroyItem is overridden so that
 * pages are kept.
 */
package com.welravik.zujiya.adapter;

import android.util.Log;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.welravik.zujiya.bean.MerchantProductCategoryBean;
import com.welravik.zujiya.fragment.MerchantProductCategoryFragment;

import java.util.List;

public class MerchantPagerFragmentAdapter extends FragmentPagerAdapter {

    private List<MerchantProductCategoryBean> mMerchantProductCategoryBeans;
    private String[] mTitles;
    private String mMerchantId="";

    public MerchantPagerFragmentAdapter(FragmentManager fm, List<MerchantProductCategoryBean>
            merchantProductCategoryBeans,String merchantId) {
        super(fm);
        this.mMerchantProductCategoryBeans = merchantProductCategoryBeans;
        // Titles are taken once at construction, so later changes to the bean list do not change
        // the page count or titles.
        mTitles=new String[merchantProductCategoryBeans.size()];
        this.mMerchantId=merchantId;
        for (int i = 0; i < merchantProductCategoryBeans.size(); i++) {
            mTitles[i]=merchantProductCategoryBeans.get(i).getName();
        }
    }

    public MerchantPagerFragmentAdapter(FragmentManager fm, String... titles) {
        super(fm);
        this.mTitles = titles;
    }

    @Override
    public Fragment getItem(int i) {
        Log.d("进来", "getItem: 2");
        // The page for index i pairs the id of bean i with the merchant id; both are passed to the
        // fragment's newInstance.
        return MerchantProductCategoryFragment.newInstance(mMerchantProductCategoryBeans.get(i).getId(),mMerchantId);
    }

    @Override
    public int getCount() {
        // The page count follows the title array, whichever constructor filled it.
        return mTitles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles[position];
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Does not call super, so page fragments are never destroyed
    }
}
