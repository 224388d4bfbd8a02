/*
 * Builds banner pages for HomeBannerBean items. Each page is a bare ImageView that fills the
 * banner, is center-cropped and gets the bean's picture from Glide at the source's own size.
 * Clicks report the page's position to the OnBannerClickListener set through
 * setOnBannerClickListener. That field is read when the click happens, so a click before any
 * listener is set does nothing.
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
import com.welravik.zujiya.bean.HomeBannerBean;
import com.welravik.zujiya.listener.OnBannerClickListener;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class HomeNewBannerAdapter extends BannerAdapter<HomeBannerBean, HomeNewBannerAdapter.BannerViewHolder> {

    /**
     * May stay null; each page click checks it before use.
     */
    private OnBannerClickListener mOnBannerClickListener;

    public HomeNewBannerAdapter(List<HomeBannerBean> mDatas) {
        super(mDatas);
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        //注意，必须设置为match_parent，这个是viewpager2强制要求的
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new BannerViewHolder(imageView);
    }

    @Override
    public void onBindView(BannerViewHolder holder, HomeBannerBean data, int position, int size) {
        // Both dimensions at SIZE_ORIGINAL make Glide skip resizing to the view, leaving the fit
        // to the ImageView's CENTER_CROP.
        RequestOptions requestOptions = new RequestOptions()
                .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
        Glide.with(holder.itemView).load(data.getPicture()).apply(requestOptions).into(holder.imageView);
        // The click listener is replaced on each bind and captures that bind's position, so a
        // recycled page reports its new position: e.g. a holder moved from page 1 to page 3
        // reports 3.
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnBannerClickListener != null) {
                    mOnBannerClickListener.onBannerClickListener(position);
                }
            }
        });
    }

    public void setOnBannerClickListener(OnBannerClickListener onBannerClickListener) {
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
