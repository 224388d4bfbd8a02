/*
 * Supplies banner pages from BannerBean items. Each page is a full-size, center-cropped ImageView
 * into which Glide loads the bean's picture at its original size. A click on a page reports that
 * page's position to the listener set through setOnBannerClickListener. With no listener set, the
 * click does nothing. The listener field is read at click time, so it can be set before or after
 * the pages are bound.
 */
package com.welravik.zujiya.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.welravik.zujiya.bean.BannerBean;
import com.welravik.zujiya.listener.OnBannerClickListener;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class HomeBannerAdapter extends BannerAdapter<BannerBean, HomeBannerAdapter.BannerViewHolder> {

    /**
     * Optional and may stay null; each page click checks it before calling it.
     */
    private OnBannerClickListener mOnBannerClickListener;

    public HomeBannerAdapter(List<BannerBean> mDatas){
        super(mDatas);
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        //注意，必须设置为match_parent，这个是viewpager2强制要求的
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new BannerViewHolder(imageView);
    }

    @Override
    public void onBindView(BannerViewHolder holder, BannerBean data, int position, int size) {
        // SIZE_ORIGINAL skips downscaling to the view's size, so the full picture is decoded and
        // CENTER_CROP then fills the page with it.
        RequestOptions requestOptions = new RequestOptions()
                .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
        Glide.with(holder.itemView).load(data.getPicture()).apply(requestOptions).into(holder.imageView);
        // A new click listener is set on every bind, replacing the one from the holder's previous
        // page, and it captures this bind's position; e.g. a holder rebound from page 0 to page 2
        // then reports 2.
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnBannerClickListener!=null){
                    mOnBannerClickListener.onBannerClickListener(position);
                }
            }
        });
    }

    public void setOnBannerClickListener(OnBannerClickListener onBannerClickListener){
        this.mOnBannerClickListener = onBannerClickListener;
    }

    class BannerViewHolder extends RecyclerView.ViewHolder {

        ImageView imageView;

        public BannerViewHolder(@NonNull ImageView view) {
            super(view);
            this.imageView = view;
        }
    }
}
