/*
 * Binds one app cell in the grid of a topic card, showing the app's logo cropped to a circle and
 * its name.
 */
package com.welravik.zujiya.adapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.welravik.zujiya.bean.MerchantTopicChildBean;
import com.welravik.zujiya.binding.BaseBindingAdapter;
import com.welravik.zujiya.binding.BaseBindingHolder;
import com.welravik.zujiya.databinding.ItemMerchantTopicChildBinding;

import java.util.List;

public class MerchantTopicChildAdapter extends BaseBindingAdapter<MerchantTopicChildBean, com.welravik.zujiya.databinding.ItemMerchantTopicChildBinding> {

    public MerchantTopicChildAdapter(int layoutResId) {
        super(layoutResId);
    }

    public MerchantTopicChildAdapter(int layoutResId, List<MerchantTopicChildBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void bindView(BaseBindingHolder holder, MerchantTopicChildBean item, com.welravik.zujiya.databinding.ItemMerchantTopicChildBinding binding, int posiTion) {
        // circleCropTransform returns the options to use, so the result is assigned back before
        // loading the logo.
        RequestOptions requestOptions=new RequestOptions();
        requestOptions=requestOptions.circleCropTransform();
        Glide.with(holder.getByRecyclerView())
                .asBitmap()
                .load(item.getLogo())
                .apply(requestOptions)
                .into(binding.ivLogo);
        binding.tvName.setText(item.getName());
    }
}
