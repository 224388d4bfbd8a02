/*
 * Shows a list of service staff cards in a RecyclerView. Each card has a name, a numeric score
 * shown both as text and as stars on a rating bar, and an avatar that Glide loads with 6 dp
 * rounded corners. The adapter keeps the list reference it was given, so a caller that changes
 * that list must notify the adapter itself. Taps on a whole card go to one OnItemClickListener.
 * The listener can be set at any time, because it is read on each click rather than captured when
 * the holder is built.
 */
package com.welravik.zujiya.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.welravik.zujiya.R;
import com.welravik.zujiya.bean.GoldCustomerServiceBean;
import com.welravik.zujiya.listener.OnItemClickListener;
import com.welravik.zujiya.utill.AppUtil;

import java.util.List;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class HomeServiceAdapter extends RecyclerView.Adapter<HomeServiceAdapter.MyViewHolder> {
    private LayoutInflater mInflater;
    private OnItemClickListener mClickListener;
    private Context mContext;
    private List<GoldCustomerServiceBean> mGoldCustomerServiceBeanList;

    public HomeServiceAdapter(Context context,List<GoldCustomerServiceBean> goldCustomerServiceBeanList) {
        mInflater = LayoutInflater.from(context);
        mContext = context;
        mGoldCustomerServiceBeanList = goldCustomerServiceBeanList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_gold_service, parent, false);
        final MyViewHolder holder = new MyViewHolder(view);
        // The click handler is attached once per holder, not once per bind. It asks the holder for
        // its position when the click happens, so a recycled holder reports the item it shows now.
        // That position can be RecyclerView.NO_POSITION (-1) while the item is being removed, and
        // it is passed on unchanged.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition();
                if (mClickListener != null) {
                    mClickListener.onItemClick(position, v, holder);
                }
            }
        });
        return holder;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mClickListener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        GoldCustomerServiceBean goldCustomerServiceBean=mGoldCustomerServiceBeanList.get(position);
        holder.tvName.setText(goldCustomerServiceBean.getName());
        holder.tvRate.setText(goldCustomerServiceBean.getScore());
        // The score string must parse as a float: "4.5" fills four and a half stars, while a null
        // or non-numeric score makes parseFloat throw.
        holder.ratingBar.setRating(Float.parseFloat(goldCustomerServiceBean.getScore()));

        RequestOptions requestOptions = new RequestOptions();
        // dip2px turns the 6 dp corner radius into pixels for the current screen density.
        RoundedCorners roundedCorners = new RoundedCorners(AppUtil.dip2px(mContext, 6));
        requestOptions = RequestOptions.bitmapTransform(roundedCorners);
        Glide.with(holder.itemView)
                .load(goldCustomerServiceBean.getAvatar())
                .apply(requestOptions)
                .into(holder.ivPicture);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so nothing is bound until a list is supplied.
        return mGoldCustomerServiceBeanList == null ? 0 : mGoldCustomerServiceBeanList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private ImageView ivPicture;
        private TextView tvName;
        private MaterialRatingBar ratingBar;
        private TextView tvRate;

        public MyViewHolder(View view) {
            super(view);
            ivPicture = view.findViewById(R.id.iv_picture);
            tvName = view.findViewById(R.id.tv_name);
            ratingBar = view.findViewById(R.id.rating_bar);
            tvRate = view.findViewById(R.id.tv_rate);
        }
    }
}
