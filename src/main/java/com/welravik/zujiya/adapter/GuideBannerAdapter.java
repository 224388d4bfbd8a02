/*
 * Supplies the pages of a banner widget from a list of Integer values, which Glide's load(Integer)
 * treats as drawable resource ids. The banner library calls onCreateHolder to build a bare,
 * full-size, center-cropped ImageView for each page, and it calls onBindView to load that page's
 * value into it. The holder only keeps a typed reference to the ImageView, so binding needs no
 * view lookup.
 */
package com.welravik.zujiya.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class GuideBannerAdapter extends BannerAdapter<Integer, GuideBannerAdapter.BannerViewHolder> {


    public GuideBannerAdapter(List<Integer> list) {
        super(list);
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new BannerViewHolder(imageView);
    }

    @Override
    public void onBindView(BannerViewHolder holder, Integer data, int position, int size) {
        // SIZE_ORIGINAL in both dimensions makes Glide decode at the source's own size instead of
        // the view's measured size; the ImageView's CENTER_CROP then fits it.
        RequestOptions requestOptions = new RequestOptions()
                .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
        Glide.with(holder.itemView).load(data).apply(requestOptions).into(holder.imageView);
    }


    public class BannerViewHolder extends RecyclerView.ViewHolder {

        ImageView imageView;

        public BannerViewHolder(@NonNull ImageView view) {
            super(view);
            this.imageView = view;
        }
    }
}
