/*
 * Supplies pages to a banner carousel. Each page is a full-size ImageView built in code rather
 * than from a layout, and Glide fills it from the bean's picture. A tap reports the page's bind
 * position to a listener registered with setOnBannerClickListener, and taps do nothing while no
 * listener is set.
 */
package com.welravik.zujiya.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.welravik.zujiya.bean.CashBannerBean;
import com.welravik.zujiya.listener.OnBannerClickListener;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class CashBannerAdapter extends BannerAdapter<CashBannerBean, CashBannerAdapter.BannerViewHolder> {
    private OnBannerClickListener mOnBannerClickListener;

    public CashBannerAdapter(List<CashBannerBean> mDatas) {
        //设置数据，也可以调用banner提供的方法，或者自己在adapter中实现
        super(mDatas);
    }


    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // match_parent in both directions makes the image fill the whole banner page.
        ImageView imageView = new ImageView(parent.getContext());
        //设置图片填充ImageView
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new BannerViewHolder(imageView);
    }


    @Override
    public void onBindView(BannerViewHolder holder, CashBannerBean data, int position, int size) {
        // SIZE_ORIGINAL makes Glide decode the image at its source pixel size instead of the view
        // size; CENTER_CROP then scales and crops it to the page.
        RequestOptions myOptions = new RequestOptions().override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
        Glide.with(holder.itemView)
                .load(data.getPicture())
                .apply(myOptions)
                .into(holder.imageView);
        // A new listener is set on each bind and captures the position passed to that bind, which
        // is the value sent to the callback.
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnBannerClickListener!=null){
                    mOnBannerClickListener.onBannerClickListener(position);
                }
            }
        });
    }

    public void setOnBannerClickListener(OnBannerClickListener onBannerClickListener) {
        mOnBannerClickListener = onBannerClickListener;
    }

    /**
     * Inner holder whose item view is the ImageView itself, kept as a field so binding needs no
     * lookup.
     */
    class BannerViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        public BannerViewHolder(ImageView imageView) {
            super(imageView);
            this.imageView = imageView;
        }
    }


}
