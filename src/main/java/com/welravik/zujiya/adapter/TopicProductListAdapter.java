/*
 * Binds a topic product row. It loads the first image into ivPhone with a placeholder and center
 * crop, then shows the name and the day price. The non-empty names among three tag fields are
 * shown in a flexbox-laid RecyclerView.
 */
package com.welravik.zujiya.adapter;

import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.welravik.zujiya.R;
import com.welravik.zujiya.bean.TopicProductBean;
import com.welravik.zujiya.binding.BaseBindingAdapter;
import com.welravik.zujiya.binding.BaseBindingHolder;
import com.welravik.zujiya.customeview.ByFlexboxLayoutManager;
import com.welravik.zujiya.databinding.NewItemCategoryPoneListBinding;

import java.util.ArrayList;
import java.util.List;

public class TopicProductListAdapter extends BaseBindingAdapter<TopicProductBean, NewItemCategoryPoneListBinding> {

    public TopicProductListAdapter(int layoutResId) {
        super(layoutResId);
    }

    public TopicProductListAdapter(int layoutId, List<TopicProductBean> data) {
        super(layoutId, data);
    }



    @Override
    protected void bindView(BaseBindingHolder holder, TopicProductBean data, NewItemCategoryPoneListBinding binding, int position) {
        // The placeholder shows until the image loads, and center crop fills the view.
        RequestOptions options = new RequestOptions().placeholder(R.mipmap.pre_84).apply(RequestOptions.centerCropTransform());
        List<TopicProductBean.ImagesDTO> images = data.getImages();

        // Only the first image is used; get(0) requires the list to hold at least one image.
        Glide.with(holder.itemView)
                .load(images.get(0).getUrl())
                .apply(options)
                .into(binding.ivPhone);
        binding.tvDes.setText(data.getName());

        String tag1Name = data.getTag1_name();
        String tag2Name = data.getTag2_name();
        String tag3Name = data.getTag3_name();
        // Keeps tag order and drops empty ones, e.g. tag1 "A", tag2 "", tag3 "C" gives ["A", "C"].
        List<String> tagStr = new ArrayList<>();
        if (!TextUtils.isEmpty(tag1Name)){
            tagStr.add(tag1Name);
        }
        if (!TextUtils.isEmpty(tag2Name)){
            tagStr.add(tag2Name);
        }
        if (!TextUtils.isEmpty(tag3Name)){
            tagStr.add(tag3Name);
        }

        // A new layout manager and adapter on every bind make the tag list always match this row's
        // data.
        ByFlexboxLayoutManager layoutManager = new ByFlexboxLayoutManager(holder.getByRecyclerView().getContext());
        binding.flexRv.setLayoutManager(layoutManager);
        FlexTagAdapter flexTagAdapter = new FlexTagAdapter(R.layout.item_tag, tagStr);
        binding.flexRv.setAdapter(flexTagAdapter);
        // The day amount is shown exactly as received, with no formatting.
        binding.tvPrice.setText(data.getDay_amount());

    }
}
