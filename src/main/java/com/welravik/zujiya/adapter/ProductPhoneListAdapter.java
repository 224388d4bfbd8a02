/*
 * Plain RecyclerView adapter that inflates item_category_pone_list for each product. It looks up
 * the row's views once per holder and fills them from the ProductPhoneBean at each position. Row
 * clicks go to an optional OnItemClickListener. The listener is attached once when a holder is
 * created, and the click position is read from the holder when the click happens.
 */
package com.welravik.zujiya.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.welravik.zujiya.R;
import com.welravik.zujiya.bean.ImagesDTO;
import com.welravik.zujiya.bean.ProductPhoneBean;
import com.welravik.zujiya.listener.OnItemClickListener;

import java.util.List;

public class ProductPhoneListAdapter extends RecyclerView.Adapter<ProductPhoneListAdapter.MyViewHolder> {

    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * Kept by reference, so changes to the caller's list appear only after the caller notifies the
     * adapter.
     */
    private List<ProductPhoneBean> mProductPhoneBeans;
    /**
     * Optional; null means row clicks do nothing.
     */
    private OnItemClickListener mClickListener;

    public ProductPhoneListAdapter(Context context, List<ProductPhoneBean> productPhoneBeans) {
        mInflater = LayoutInflater.from(context);
        mContext = context;
        mProductPhoneBeans = productPhoneBeans;
    }

    /**
     * Attaching the click listener here, not in onBindViewHolder, means each holder gets one
     * listener no matter how often it is rebound.
     */
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_category_pone_list, parent, false);
        final MyViewHolder holder = new MyViewHolder(view);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getAdapterPosition gives the row's current position at click time. It can be
                // RecyclerView.NO_POSITION (-1) while the holder is being removed or during a
                // pending layout.
                int position = holder.getAdapterPosition();
                if (mClickListener!=null){
                    mClickListener.onItemClick(position,v,holder);
                }
            }
        });

        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Beans are taken by index from the shared list, which must still contain the position
        // that RecyclerView asks for.
        ProductPhoneBean productPhoneBean = mProductPhoneBeans.get(position);
        RequestOptions requestOptions = new RequestOptions();
        requestOptions = requestOptions
                .placeholder(R.mipmap.pre_84)
                .apply(RequestOptions.centerCropTransform());
        // Only the first image is shown, cast to ImagesDTO. pre_84 is the placeholder, and the
        // image is center-cropped with no rounding.
        Glide.with(holder.itemView)
                .load(((ImagesDTO) productPhoneBean.getImages().get(0)).getUrl())
                .apply(requestOptions)
                .into(holder.ivPhone);

        holder.tvDes.setText(productPhoneBean.getName());

        // The three tags are shown with toString(), so each must be non-null, and every tag view
        // is overwritten on each bind.
        holder.tvTag1.setText(productPhoneBean.getTag1().toString());
        holder.tvTag2.setText(productPhoneBean.getTag2().toString());
        holder.tvTag3.setText(productPhoneBean.getTag3().toString());
        holder.tvPrice.setText(productPhoneBean.getDay_amount());
    }

    @Override
    public int getItemCount() {
        return mProductPhoneBeans == null ? 0 : mProductPhoneBeans.size();
    }

    /**
     * Caches the view lookups of one row so that binding does no findViewById calls.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        private ImageView ivPhone;
        private TextView tvDes;
        private LinearLayout llTextTag;
        private TextView tvTag1;
        private TextView tvTag2;
        private TextView tvTag3;
        private TextView tvPrice;

        public MyViewHolder(View itemView) {
            super(itemView);
            ivPhone = itemView.findViewById(R.id.iv_phone);
            tvDes = itemView.findViewById(R.id.tv_des);
            llTextTag = itemView.findViewById(R.id.ll_text_tag);
            tvTag1 = itemView.findViewById(R.id.tv_tag1);
            tvTag2 = itemView.findViewById(R.id.tv_tag2);
            tvTag3 = itemView.findViewById(R.id.tv_tag3);
            tvPrice = itemView.findViewById(R.id.tv_price);
        }
    }

    /**
     * Replaces any earlier listener. A null argument stops click delivery.
     */
    public void setOnItemClickListener(OnItemClickListener listener){
        mClickListener = listener;
    }
}
