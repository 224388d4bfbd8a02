/*
 * Feeds a banner carousel with merchant banner images. Each page is an ImageView created in code,
 * center-cropped and loaded by Glide from the bean's picture. A tap on a page reports that page's
 * position to one OnBannerClickListener. The listener can be set after construction because it is
 * checked on each tap.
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
import com.welravik.zujiya.bean.MerchantBannerBean;
import com.welravik.zujiya.listener.OnBannerClickListener;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class MerchantBannerAdapter extends BannerAdapter<MerchantBannerBean, MerchantBannerAdapter.BannerViewHolder> {

    private OnBannerClickListener mOnBannerClickListener;

    public MerchantBannerAdapter(List<MerchantBannerBean> datas) {
        //设置数据
        super(datas);
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        //注意，必须设置为match_parent，这个是viewpager2强制要求的
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new BannerViewHolder(imageView);
    }

    @Override
    public void onBindView(BannerViewHolder holder, MerchantBannerBean data, int position, int size) {
        // SIZE_ORIGINAL makes Glide decode the image at its full source size instead of the size
        // of the target view.
        RequestOptions options = new RequestOptions()
                .override(Target.SIZE_ORIGINAL);
        Glide.with(holder.itemView)
                .load(data.getPicture())
                .apply(options)
                .into(holder.imageView);
        // The listener is replaced on every bind, so a recycled page reports the position of the
        // item it currently shows.
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnBannerClickListener != null) {
                    mOnBannerClickListener.onBannerClickListener(position);
                }
            }
        });
    }

    public void setOnBannerClickListener(OnBannerClickListener listener) {
        mOnBannerClickListener = listener;
    }

    /**
     * Holds the page view directly, since the page is the ImageView itself with no inflated layout
     * around it.
     */
    class BannerViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        public BannerViewHolder(@NonNull ImageView view) {
            super(view);
            this.imageView = view;
        }
    }
}
