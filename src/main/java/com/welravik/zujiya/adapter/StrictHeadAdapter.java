/*
 * Binds a merchant row: the logo is loaded as a circle-cropped bitmap with Glide, the name and
 * rented count are shown, and up to three tag labels are displayed, each hidden when its name is
 * empty. The bt_lease button is registered for child clicks through the holder.
 */
package com.welravik.zujiya.adapter;

import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.welravik.zujiya.R;
import com.welravik.zujiya.bean.MerchantBean;
import com.welravik.zujiya.binding.BaseBindingAdapter;
import com.welravik.zujiya.binding.BaseBindingHolder;
import com.welravik.zujiya.databinding.ItemHotMerchantNewBinding;

import java.util.List;

public class StrictHeadAdapter extends BaseBindingAdapter<MerchantBean, ItemHotMerchantNewBinding> {

    public StrictHeadAdapter(int layoutResId) {
        super(layoutResId);
    }
    public StrictHeadAdapter(int layoutId, List<MerchantBean> data) {
        super(layoutId, data);
    }



    @Override
    protected void bindView(BaseBindingHolder holder, MerchantBean data, ItemHotMerchantNewBinding binding, int position) {
        RequestOptions options = new RequestOptions();
        // Replaces the options built above, so only the circle-crop transform applies.
        options = RequestOptions.circleCropTransform();

        // Glide is scoped to the holder's RecyclerView, so the load follows that view's lifecycle.
        Glide.with(holder.getByRecyclerView()).asBitmap()
                .load(data.getLogo())
                .apply(options)
                .into(binding.ivAvatar);

        binding.tvMerchant.setText(data.getName());
        // For example, sales of 12 shows "已租12台".
        binding.tvSales.setText("已租"+data.getSales()+"台");

        // A null or empty tag uses GONE so it takes no space; the else branch sets VISIBLE again
        // because a reused view may have been hidden by an earlier row.
        if (TextUtils.isEmpty(data.getTag1_name())){
            binding.tvTag1.setVisibility(View.GONE);
        }else{
            binding.tvTag1.setVisibility(View.VISIBLE);
            binding.tvTag1.setText(data.getTag1_name());
        }

        if (TextUtils.isEmpty(data.getTag2_name())){
            binding.tvTag2.setVisibility(View.GONE);
        }else{
            binding.tvTag2.setVisibility(View.VISIBLE);
            binding.tvTag2.setText(data.getTag2_name());
        }

        if (TextUtils.isEmpty(data.getTag3_name())){
            binding.tvTag3.setVisibility(View.GONE);
        }else{
            binding.tvTag3.setVisibility(View.VISIBLE);
            binding.tvTag3.setText(data.getTag3_name());
        }

        holder.addOnClickListener(R.id.bt_lease);

    }
}
