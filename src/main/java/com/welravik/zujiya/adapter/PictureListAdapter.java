/*
 * Shows a list of image URLs, one per row. Each string is loaded by Glide as a bitmap into a
 * GlideRatioScaleTransForm target that wraps the row's ivDetail view.
 */
package com.welravik.zujiya.adapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.welravik.zujiya.binding.BaseBindingAdapter;
import com.welravik.zujiya.binding.BaseBindingHolder;
import com.welravik.zujiya.customeview.GlideRatioScaleTransForm;
import com.welravik.zujiya.databinding.ItemPictureBinding;

import java.util.List;

public class PictureListAdapter extends BaseBindingAdapter<String, ItemPictureBinding> {
    public PictureListAdapter(int layoutResId) {
        super(layoutResId);
    }
    public PictureListAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void bindView(BaseBindingHolder helper, String item, ItemPictureBinding binding,int position) {

        // thumbnail(0.5f) makes Glide load a half-size version alongside the full image and show
        // it first. DiskCacheStrategy.ALL keeps both the source data and the decoded result on
        // disk.
        Glide.with(helper.getByRecyclerView())
                .asBitmap()
                .load(item)
                .thumbnail(0.5f)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(new GlideRatioScaleTransForm(binding.ivDetail));
    }
}
