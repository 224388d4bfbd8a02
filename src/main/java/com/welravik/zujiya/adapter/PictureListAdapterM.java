/*
 * Shows a list of images given as Integer values, one per row. Glide's load(Integer) treats each
 * value as an Android resource id and decodes it as a bitmap into a GlideRatioScaleTransForm
 * target around ivDetail.
 */
package com.welravik.zujiya.adapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.welravik.zujiya.binding.BaseBindingAdapter;
import com.welravik.zujiya.binding.BaseBindingHolder;
import com.welravik.zujiya.customeview.GlideRatioScaleTransForm;
import com.welravik.zujiya.databinding.ItemPictureBinding;

import java.util.List;

public class PictureListAdapterM extends BaseBindingAdapter<Integer, ItemPictureBinding> {
    public PictureListAdapterM(int layoutResId) {
        super(layoutResId);
    }
    public PictureListAdapterM(int layoutResId, List<Integer> data) {
        super(layoutResId, data);
    }

    @Override
    protected void bindView(BaseBindingHolder helper, Integer item, ItemPictureBinding binding,int position) {

        // The item is a resource id, not a URL. As in the URL variant, a half-size thumbnail is
        // shown first and every cacheable form is kept on disk.
        Glide.with(helper.getByRecyclerView())
                .asBitmap()
                .load(item)
                .thumbnail(0.5f)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(new GlideRatioScaleTransForm(binding.ivDetail));
    }
}
