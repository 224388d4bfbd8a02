/*
 * Binds one ProductPhoneBean into a product card row of a BaseBindingAdapter list. The first image
 * is loaded into ivPhone through Glide, and the name and daily amount go into text views. Up to
 * three non-empty tag names are shown in a nested flexbox RecyclerView. Each call to bindView
 * rebuilds the image request and the tag list and puts a fresh FlexTagAdapter on flexRv.
 */
package com.welravik.zujiya.adapter;

import android.text.TextUtils;

import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.welravik.zujiya.R;
import com.welravik.zujiya.bean.ImagesDTO;
import com.welravik.zujiya.bean.ProductPhoneBean;
import com.welravik.zujiya.binding.BaseBindingAdapter;
import com.welravik.zujiya.binding.BaseBindingHolder;
import com.welravik.zujiya.customeview.ByFlexboxLayoutManager;
import com.welravik.zujiya.customeview.GlideRoundTransform;
import com.welravik.zujiya.databinding.NewItemCategoryPoneListBinding;

import java.util.ArrayList;
import java.util.List;

public class NewProductPhoneListAdapter extends BaseBindingAdapter<ProductPhoneBean, NewItemCategoryPoneListBinding> {

    public NewProductPhoneListAdapter(int layoutResId) {
        super(layoutResId);
    }

    public NewProductPhoneListAdapter(int layoutResId, List<ProductPhoneBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void bindView(BaseBindingHolder holder, ProductPhoneBean item, NewItemCategoryPoneListBinding binding,int position) {

        // Placeholder pre_84 shows until the image arrives. The corner radius is 3dp turned into
        // pixels by ConvertUtils.dp2px, for example 9px on a screen of density 3.
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.pre_84)
                .apply(RequestOptions.centerCropTransform())
                .transform(new GlideRoundTransform(ConvertUtils.dp2px(3)));

        // Only the first element of getImages() is shown, cast to ImagesDTO. The list must hold at
        // least one element, since get(0) on an empty list throws IndexOutOfBoundsException.
        Glide.with(holder.itemView)
                .load(((ImagesDTO) item.getImages().get(0)).getUrl())
                .apply(options)
                .into(binding.ivPhone);

        binding.tvDes.setText(item.getName());
        String tag1 = item.getTag1_name();
        String tag2 = item.getTag2_name();
        String tag3 = item.getTag3_name();
        // TextUtils.isEmpty is true for null and for "", so those tags are dropped and the rest
        // keep their order: tag1 "A", tag2 null and tag3 "B" give ["A", "B"].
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

        // A new layout manager and adapter are installed on every bind because the row view may be
        // recycled from another product, and its old adapter would still hold that product's tags.
        ByFlexboxLayoutManager flexboxLayoutManager = new ByFlexboxLayoutManager(holder.getByRecyclerView().getContext());
        binding.flexRv.setLayoutManager(flexboxLayoutManager);
        FlexTagAdapter flexTagAdapter = new FlexTagAdapter(R.layout.item_tag, list);
        binding.flexRv.setAdapter(flexTagAdapter);

        binding.tvPrice.setText(item.getDay_amount());
    }
}
