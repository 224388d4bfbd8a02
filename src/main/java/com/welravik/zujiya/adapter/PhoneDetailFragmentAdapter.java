/*
 * Serves the detail-page tabs to a ViewPager as fragments through FragmentPagerAdapter. The tab
 * titles come from the categories list, and the product detail bean supplies the image URLs.
 * getItem picks a fragment by matching the title of each position against fixed strings, so the
 * order of the list sets the tab order.
 */
package com.welravik.zujiya.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.welravik.zujiya.bean.ImagesDetailDTO;
import com.welravik.zujiya.bean.ProductPhoneDetailBean;
import com.welravik.zujiya.fragment.HelpCenterFragmentMini;
import com.welravik.zujiya.fragment.ProductDetailPicFragment;
import com.welravik.zujiya.fragment.ProductDetailPicFragmentM;

import java.util.ArrayList;
import java.util.List;

public class PhoneDetailFragmentAdapter extends FragmentPagerAdapter {

    /**
     * Holds the tab titles. They are used both to choose each fragment and as page titles.
     */
    private List<String> mCategories;
    private ProductPhoneDetailBean mProductPhoneDetailBean;
    private int mType;

    public PhoneDetailFragmentAdapter(FragmentManager fragmentManager
            , List<String> categories, ProductPhoneDetailBean productPhoneDetailBean) {
        super(fragmentManager);
        mCategories = categories;
        mProductPhoneDetailBean = productPhoneDetailBean;

    }

    /**
     * FragmentPagerAdapter calls this only when no fragment for the position exists yet. "商品详情"
     * gets ProductDetailPicFragment with the URL of every detail image in list order, and "常见问题"
     * gets HelpCenterFragmentMini.
     */
    @Override
    public Fragment getItem(int position) {
        String title = mCategories.get(position);
        if ("商品详情".equals(title)) {
            ArrayList<String> imageList = new ArrayList<>();
            List<ImagesDetailDTO> images_detail = mProductPhoneDetailBean.getProduct().getImages_detail();
            for (int i = 0; i < images_detail.size(); i++) {
                imageList.add(images_detail.get(i).getUrl());
            }

            return ProductDetailPicFragment.newInstance(imageList);
        }else if ("常见问题".equals(title)){
            return HelpCenterFragmentMini.newInstance();
        }
        ArrayList<String> imageList = new ArrayList<>();
        List<ImagesDetailDTO> images_detail = mProductPhoneDetailBean.getProduct().getImages_detail();
        for (int i = 0; i < images_detail.size(); i++) {
            imageList.add(images_detail.get(i).getUrl());
        }

        // Any other title gets a ProductDetailPicFragmentM that is built with no arguments.
        return ProductDetailPicFragmentM.newInstance();
    }

    @Override
    public int getCount() {
        return mCategories == null ? 0 : mCategories.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mCategories.get(position);
    }
}
