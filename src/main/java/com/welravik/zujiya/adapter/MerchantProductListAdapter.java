/*
 * Binds a merchant's products in a category list: the first image, the name and the day amount.
 */
package com.welravik.zujiya.adapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.welravik.zujiya.R;
import com.welravik.zujiya.bean.MerchantDetailProductBean;
import com.welravik.zujiya.binding.BaseBindingAdapter;
import com.welravik.zujiya.binding.BaseBindingHolder;
import com.welravik.zujiya.databinding.MerchantItemCategoryProductListBinding;

import java.util.List;

public class MerchantProductListAdapter extends BaseBindingAdapter<MerchantDetailProductBean, MerchantItemCategoryProductListBinding> {
    public MerchantProductListAdapter(int layoutResId) {
        super(layoutResId);
    }

    public MerchantProductListAdapter(int layoutResId, List<MerchantDetailProductBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void bindView(BaseBindingHolder holder, MerchantDetailProductBean item, MerchantItemCategoryProductListBinding binding, int posiTion) {
        // A placeholder shows while the image loads, and center crop fills the image view.
        RequestOptions options=new RequestOptions()
                .placeholder(R.mipmap.pre_84)
                .apply(RequestOptions.centerCropTransform());
        // Only the first entry of the item's image list is shown.
        Glide.with(holder.itemView)
                .load(item.getImages().get(0).getUrl())
                .apply(options)
                .into(binding.ivPhone);
        binding.tvDes.setText(item.getName());
        // The day amount is shown as the bean gives it, with no formatting added.
        binding.tvPrice.setText(item.getDay_amount());
    }
}
