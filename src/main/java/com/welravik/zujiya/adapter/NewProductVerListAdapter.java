/*
 * Binds one HomeVerTopicPro into the same card layout (NewItemCategoryPoneListBinding) that the
 * phone list uses. It fills the first image, the name, up to three non-empty tags in a nested
 * flexbox list, and the daily amount. Every bindView call builds its own Glide options, tag list
 * and FlexTagAdapter, so a recycled row carries nothing over from the item it showed before.
 */
package com.welravik.zujiya.adapter;

import android.text.TextUtils;

import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.welravik.zujiya.R;
import com.welravik.zujiya.bean.HomeHorTopicPro;
import com.welravik.zujiya.bean.HomeVerTopicPro;
import com.welravik.zujiya.binding.BaseBindingAdapter;
import com.welravik.zujiya.binding.BaseBindingHolder;
import com.welravik.zujiya.customeview.ByFlexboxLayoutManager;
import com.welravik.zujiya.customeview.GlideRoundTransform;
import com.welravik.zujiya.databinding.NewItemCategoryPoneListBinding;

import java.util.ArrayList;
import java.util.List;

public class NewProductVerListAdapter extends BaseBindingAdapter<HomeVerTopicPro, NewItemCategoryPoneListBinding> {

    public NewProductVerListAdapter(int layoutResId) {
        super(layoutResId);
    }

    public NewProductVerListAdapter(int layoutResId, List<HomeVerTopicPro> data) {
        super(layoutResId, data);
    }

    @Override
    protected void bindView(BaseBindingHolder holder, HomeVerTopicPro item, NewItemCategoryPoneListBinding binding,int position) {

        // Placeholder pre_84 shows during loading. The corner radius is 3dp converted to pixels by
        // ConvertUtils.dp2px, for example 6px at density 2.
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.pre_84)
                .apply(RequestOptions.centerCropTransform())
                .transform(new GlideRoundTransform(ConvertUtils.dp2px(3)));

        // Images of this item are cast to the nested HomeHorTopicPro.ImagesDTO type. Only element
        // 0 is used, and getImages() must not be empty or get(0) throws.
        Glide.with(holder.itemView)
                .load(((HomeHorTopicPro.ImagesDTO) item.getImages().get(0)).getUrl())
                .apply(options)
                .into(binding.ivPhone);

        binding.tvDes.setText(item.getName());
        String tag1 = item.getTag1_name();
        String tag2 = item.getTag2_name();
        String tag3 = item.getTag3_name();
        // Tags pass through only when non-null and non-empty, in tag1, tag2, tag3 order. For
        // example, "X", "" and "Y" give a two-entry list ["X", "Y"].
        List<String> list = new ArrayList<>();
        if (!TextUtils.isEmpty(tag1)){
            list.add(tag1);
        }
        if (!TextUtils.isEmpty(tag2)){
            list.add(tag2);
        }
        if (!TextUtils.isEmpty(tag3)){
            list.add(tag3);
        }

        // The layout manager and tag adapter are replaced on each bind so that the nested list
        // shows this item's tags and not those of the row's previous item.
        ByFlexboxLayoutManager flexboxLayoutManager = new ByFlexboxLayoutManager(holder.getByRecyclerView().getContext());
        binding.flexRv.setLayoutManager(flexboxLayoutManager);
        FlexTagAdapter flexTagAdapter = new FlexTagAdapter(R.layout.item_tag, list);
        binding.flexRv.setAdapter(flexTagAdapter);

        binding.tvPrice.setText(item.getDay_amount());
    }
}
