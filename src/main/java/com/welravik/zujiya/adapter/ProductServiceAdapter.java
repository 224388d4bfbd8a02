/*
 * Binds one customer-service agent row from a ProductServiceBean. It loads the agent's avatar with
 * rounded corners and shows an online or offline badge from the status field. It fills the name,
 * service count and score, both as text and on a rating bar, and shows up to three tag names.
 * Clicks on the consult button are registered with the holder for the list's child-click handling.
 */
package com.welravik.zujiya.adapter;

import android.content.Context;

import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.welravik.zujiya.R;
import com.welravik.zujiya.bean.ProductServiceBean;
import com.welravik.zujiya.binding.BaseBindingAdapter;
import com.welravik.zujiya.binding.BaseBindingHolder;
import com.welravik.zujiya.customeview.GlideRoundTransform;
import com.welravik.zujiya.databinding.ItemProductServiceBinding;

import java.util.List;

public class ProductServiceAdapter  extends BaseBindingAdapter<ProductServiceBean, ItemProductServiceBinding> {

    public ProductServiceAdapter(int layoutResId) {
        super(layoutResId);
    }

    public ProductServiceAdapter(int layoutResId, List<ProductServiceBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void bindView(BaseBindingHolder holder, ProductServiceBean item, ItemProductServiceBinding binding,int position) {

        // Only a 3dp corner radius, converted to pixels, is applied. No placeholder is set, so a
        // recycled row may show the old avatar until the new one loads.
        RequestOptions requestOptions = new RequestOptions()
                .transform(new GlideRoundTransform(ConvertUtils.dp2px(3)));

        Glide.with(holder.getByRecyclerView())
                .asBitmap()
                .load(item.getAvatar())
                .apply(requestOptions)
                .into(binding.ivAvatar);

        Context context = holder.getByRecyclerView().getContext();
        // Only status 1 counts as online. Every other value, for example 0 or 2, gets the offline
        // text, background and colour. Context.getColor(int) exists only from API 23.
        if (item.getStatus() == 1){
            binding.tvOnline.setText("在线");
            binding.tvOnline.setBackground(context.getDrawable(R.drawable.state_online));
            binding.tvOnline.setTextColor(context.getColor(R.color.color_main));
        }else{
            binding.tvOnline.setText("离线");
            binding.tvOnline.setBackground(context.getDrawable(R.drawable.state_online_not));
            binding.tvOnline.setTextColor(context.getColor(R.color.color_main_light1));
        }

        binding.tvName.setText(item.getName());
        binding.tvServe.setText(item.getService_number_name());
        binding.tvRate.setText(item.getScore());
        // The score string is parsed for the rating bar. A non-numeric score throws
        // NumberFormatException, and a null score throws NullPointerException.
        binding.ratingBar.setRating(Float.parseFloat(item.getScore()));

        List<ProductServiceBean.CustomerServiceTag> customer_service_tag = item.getCustomer_service_tag();
        // The three tag views are cleared first because rows are recycled. Without this, an agent
        // with fewer tags would show tags left over from the previous agent.
        binding.tvTag1.setText("");
        binding.tvTag2.setText("");
        binding.tvTag3.setText("");
        // Index 0, 1 and 2 fill tvTag1, tvTag2 and tvTag3. Entries beyond the third are ignored,
        // and the tag list itself must be non-null.
        for (int i = 0; i < customer_service_tag.size(); i++) {
            if (i == 0){
                binding.tvTag1.setText(customer_service_tag.get(i).getName());
            }
            if (i == 1){
                binding.tvTag2.setText(customer_service_tag.get(i).getName());
            }
            if (i == 2){
                binding.tvTag3.setText(customer_service_tag.get(i).getName());
            }
        }

        // Registered on every bind so that each row's consult button sends its click through the
        // adapter's child-click path.
        holder.addOnClickListener(R.id.bt_consult);

    }
}
