/*
 * Feeds product images to a banner carousel of the youth banner library. Each page is a full-size,
 * center-cropped ImageView built in code. Glide loads the page's URL at original resolution. Taps
 * on a page go to an optional OnBannerClickListener that can be set at any time, because the field
 * is read only when a click happens.
 */
package com.welravik.zujiya.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.welravik.zujiya.bean.ImagesDTO;
import com.welravik.zujiya.listener.OnBannerClickListener;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class ProductDetailBannerAdapter extends BannerAdapter<ImagesDTO, ProductDetailBannerAdapter.BannerViewHolder> {

    /**
     * May stay null; clicks are ignored until setOnBannerClickListener supplies one.
     */
    private OnBannerClickListener mOnBannerClickListener;

    public ProductDetailBannerAdapter(List<ImagesDTO> list){
        super(list);
    }

    /**
     * The view is built without a layout file. MATCH_PARENT in both directions makes every page
     * fill the banner.
     */
    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT
                , ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new BannerViewHolder(imageView);

    }

    @Override
    public void onBindView(ProductDetailBannerAdapter.BannerViewHolder holder, ImagesDTO bean, int position, int size) {
        // Target.SIZE_ORIGINAL in both dimensions makes Glide decode at the source image's own
        // pixel size, not at the view's size.
        RequestOptions options = new RequestOptions().override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
        Glide.with(holder.itemView)
                .load(bean.getUrl())
                .apply(options)
                .into(holder.imageView);
        // A new listener is attached on every bind, so it reports the position of the most recent
        // bind for this view.
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnBannerClickListener != null){
                    mOnBannerClickListener.onBannerClickListener(position);
                }
            }
        });
    }

    /**
     * Replaces any earlier listener. Passing null turns click reporting off.
     */
    public void setOnBannerClickListener(OnBannerClickListener l){
        mOnBannerClickListener = l;
    }

    /**
     * Non-static inner class, so each holder keeps a reference to its adapter. The holder's whole
     * item view is the image.
     */
    public class BannerViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        public BannerViewHolder(ImageView view) {
            super(view);
            this.imageView = view;
        }
    }
}
