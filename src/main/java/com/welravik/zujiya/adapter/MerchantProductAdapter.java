/*
 * Binds a list of merchants with data binding: a round logo, the name, a rented count, up to three
 * tags and a lease button. Each bind sets every view from the current MerchantBean, so a recycled
 * row keeps nothing from the merchant it showed before.
 */
package com.welravik.zujiya.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.welravik.zujiya.R;
import com.welravik.zujiya.bean.MerchantBean;
import com.welravik.zujiya.binding.BaseBindingAdapter;
import com.welravik.zujiya.binding.BaseBindingHolder;
import com.welravik.zujiya.databinding.ItemNormalMerchantBinding;

import java.util.List;

public class MerchantProductAdapter extends BaseBindingAdapter<MerchantBean, ItemNormalMerchantBinding> {

    /**
     * The context is not used; only the layout id and data are passed on.
     */
    public MerchantProductAdapter(Context context, int layoutResId, List<MerchantBean> data) {
        this(layoutResId,data);
    }

    public MerchantProductAdapter(int layoutResId) {
        super(layoutResId);
    }

    public MerchantProductAdapter(int layoutResId, List<MerchantBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void bindView(BaseBindingHolder holder, MerchantBean item, ItemNormalMerchantBinding binding, int posiTion) {
        // circleCropTransform returns the options to use, which is why the result is assigned
        // back.
        RequestOptions requestOptions=new RequestOptions();
        requestOptions=requestOptions.circleCropTransform();
        Glide.with(holder.getByRecyclerView())
                .asBitmap()
                .load(item.getLogo())
                .apply(requestOptions)
                .into(binding.ivAvatar);
        binding.tvMerchant.setText(item.getName());
        // The sales number is placed between fixed prefix and suffix text, so a sales value of 5
        // gives the prefix, then 5, then the suffix.
        binding.tvSales.setText("已租"+item.getSales()+"台");
        // TextUtils.isEmpty treats both null and "" as empty, and an empty tag is GONE so it takes
        // no space; both branches set visibility, so a recycled row cannot keep the state of an
        // earlier merchant.
        if (TextUtils.isEmpty(item.getTag1_name())){
            binding.tvTag1.setVisibility(View.GONE);
        }else {
            binding.tvTag1.setVisibility(View.VISIBLE);
            binding.tvTag1.setText(item.getTag1_name());
        }
        if (TextUtils.isEmpty(item.getTag2_name())){
            binding.tvTag2.setVisibility(View.GONE);
        }else {
            binding.tvTag2.setVisibility(View.VISIBLE);
            binding.tvTag2.setText(item.getTag2_name());
        }
        if (TextUtils.isEmpty(item.getTag3_name())){
            binding.tvTag3.setVisibility(View.GONE);
        }else {
            binding.tvTag3.setVisibility(View.VISIBLE);
            binding.tvTag3.setText(item.getTag3_name());
        }
        // Registers bt_lease so that taps on it are reported through the adapter's child click
        // callback instead of as a plain row click.
        holder.addOnClickListener(R.id.bt_lease);
    }
}
