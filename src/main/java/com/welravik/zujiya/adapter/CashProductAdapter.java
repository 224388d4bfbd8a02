/*
 * Binds each product row: Glide loads the logo at its original decoded size into the avatar view,
 * and the name, limit and intro fields go straight into their text views.
 */
package com.welravik.zujiya.adapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.welravik.zujiya.bean.CashProductBean;
import com.welravik.zujiya.binding.BaseBindingAdapter;
import com.welravik.zujiya.binding.BaseBindingHolder;
import com.welravik.zujiya.databinding.ItemCashProBinding;

import java.util.List;

public class CashProductAdapter extends BaseBindingAdapter<CashProductBean, ItemCashProBinding> {
    public CashProductAdapter(int layoutResId) {
        super(layoutResId);
    }

    public CashProductAdapter(int layoutResId, List<CashProductBean> data) {
        super(layoutResId, data);
    }


    @Override
    protected void bindView(BaseBindingHolder helper, CashProductBean item, ItemCashProBinding binding, int position) {
        // SIZE_ORIGINAL skips Glide's downsampling to the view size, so the full-resolution logo
        // is decoded.
        RequestOptions myOptions = new RequestOptions().override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
        Glide.with(helper.itemView)
                .load(item.getLogo())
                .apply(myOptions)
                .into(binding.ivAvatar);
        binding.tvName.setText(item.getName());
        binding.tvNumber.setText(item.getLimit());
        binding.tvDes.setText(item.getIntro());
    }

}
