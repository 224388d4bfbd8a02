/*
 * Binds one product tile in a topic's horizontal list. The tile shows the first product image with
 * a placeholder, a center crop and a rounded-corner transform, plus the product's name, its daily
 * amount and two tag texts. The tiles at positions 0, 1 and 2 also show a rank badge, and every
 * later tile hides it.
 */
package com.welravik.zujiya.adapter;

import android.view.View;

import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.welravik.zujiya.R;
import com.welravik.zujiya.bean.HomeHorTopicPro;
import com.welravik.zujiya.binding.BaseBindingAdapter;
import com.welravik.zujiya.binding.BaseBindingHolder;
import com.welravik.zujiya.customeview.GlideRoundTransform;
import com.welravik.zujiya.databinding.ItemHomeHorTopicChildBinding;

import java.util.List;

public class HomeHorTopicChildAdapter extends BaseBindingAdapter<HomeHorTopicPro, ItemHomeHorTopicChildBinding> {

    public HomeHorTopicChildAdapter(int layoutId) {
        super(layoutId);
    }

    public HomeHorTopicChildAdapter(int layoutId, List<HomeHorTopicPro> mDatas) {
        super(layoutId, mDatas);
    }

    @Override
    protected void bindView(BaseBindingHolder holder, HomeHorTopicPro homeHorTopicPro, ItemHomeHorTopicChildBinding binding, int position) {
        // The corner radius passed to GlideRoundTransform is 3 dp converted to pixels for the
        // screen density, e.g. 9 px at 3x density.
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.mipmap.pre_84)
                .apply(RequestOptions.centerCropTransform())
                .transform(new GlideRoundTransform(ConvertUtils.dp2px(3)));
        Glide.with(holder.itemView)
                .load(homeHorTopicPro.getImages().get(0).getUrl())
                .apply(requestOptions).into(binding.ivPhone);

        // Positions 0, 1 and 2 map to the top1, top2 and top3 badges; e.g. position 4 sets the
        // badge INVISIBLE, which keeps its space in the layout, unlike GONE.
        if (position < 3) {
            // Visibility is set on every bind, so a recycled tile that had a hidden badge shows it
            // again.
            binding.ivTopTag.setVisibility(View.VISIBLE);
            if (position == 0) {
                binding.ivTopTag.setImageResource(R.mipmap.home_tag_top1);
            } else if (position == 1) {
                binding.ivTopTag.setImageResource(R.mipmap.home_tag_top2);
            } else if (position == 2) {
                binding.ivTopTag.setImageResource(R.mipmap.home_tag_top3);
            }
        } else {
            binding.ivTopTag.setVisibility(View.INVISIBLE);
        }

        binding.tvPhoneName.setText(homeHorTopicPro.getName());
        binding.tvPrice.setText(homeHorTopicPro.getDay_amount());

        binding.tvTag1.setText(homeHorTopicPro.getTag1_name());
        binding.tvTag2.setText(homeHorTopicPro.getTag2_name());
    }
}
