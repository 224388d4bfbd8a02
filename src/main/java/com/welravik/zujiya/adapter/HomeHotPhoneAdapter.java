/*
 * Plain RecyclerView adapter for the hot-phone list, backed by the HotPhoneBean list given to the
 * constructor. Each row is inflated from item_hot_phone, and MyViewHolder looks up its views once.
 * Binding loads the first image with rounded corners and a placeholder, then sets the name, up to
 * two tags and the daily amount. Row clicks go to the OnItemClickListener set through
 * setOnItemClickListener, with the position read when the click happens.
 */
package com.welravik.zujiya.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.welravik.zujiya.R;
import com.welravik.zujiya.bean.HotPhoneBean;
import com.welravik.zujiya.listener.OnItemClickListener;
import com.welravik.zujiya.utill.AppUtil;

import java.util.List;

public class HomeHotPhoneAdapter extends RecyclerView.Adapter<HomeHotPhoneAdapter.MyViewHolder> {
    private static final String TAG = "HomeHotPhoneAdapter";
    private LayoutInflater mInflater;
    private Context mContext;
    private OnItemClickListener mClickListener;
    /**
     * Held by reference rather than copied, so changes to the caller's list show after a notify; a
     * null list yields zero items.
     */
    private List<HotPhoneBean> mHotPhoneBeanList;

    public HomeHotPhoneAdapter(Context context, List<HotPhoneBean> datas) {
        mInflater = LayoutInflater.from(context);
        mContext = context;
        mHotPhoneBeanList = datas;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false applies the parent's layout params without adding
        // the row to it; RecyclerView attaches the row itself.
        View itemView = mInflater.inflate(R.layout.item_hot_phone, parent, false);
        MyViewHolder holder = new MyViewHolder(itemView);
        // The listener is attached once per holder at creation, so rebinding a recycled holder
        // does not stack listeners.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time, so it follows the row the holder now shows;
                // it can be RecyclerView.NO_POSITION (-1) while a removal is still pending layout.
                int itemview = holder.getAdapterPosition();
                if (mClickListener != null) {
                    mClickListener.onItemClick(itemview, v, holder);
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        HotPhoneBean hotPhoneBean = mHotPhoneBeanList.get(position);
        new RequestOptions();
        // Rounds the corners by a radius taken from AppUtil.dip2px with 6.0f, shows pre_84 until
        // the load finishes, and adds a center crop.
        RequestOptions photoOp = RequestOptions.bitmapTransform(new RoundedCorners(AppUtil.dip2px(mContext, 6.0f)))
                .placeholder(R.mipmap.pre_84)
                .apply(RequestOptions.centerCropTransform());
        Glide.with(holder.itemView)
                .load(hotPhoneBean.getImages().get(0).getUrl())
                .apply(photoOp)
                .into(holder.ivPhone);
        holder.tvPhoneName.setText(hotPhoneBean.getName());

        String tag1 = hotPhoneBean.getTag1_name();
        String tag2 = hotPhoneBean.getTag2_name();
        String tag3 = hotPhoneBean.getTag3_name();
        Log.d(TAG, "tag1_name: " + tag1 + "-----tag2_name: " + tag2 + "-----tag3_name: " + tag3);
        // TextUtils.isEmpty is true for null or a zero-length string, so a missing tag hides its
        // view.
        if (TextUtils.isEmpty(tag1)) {
            holder.tvTag1.setVisibility(View.GONE);
        } else {
            holder.tvTag1.setText(tag1);
            // VISIBLE is set explicitly because a recycled holder may come from a row whose tag
            // was hidden.
            holder.tvTag1.setVisibility(View.VISIBLE);
        }

        if (TextUtils.isEmpty(tag2)) {
            holder.tvTag2.setVisibility(View.GONE);
        } else {
            holder.tvTag2.setText(tag2);
            holder.tvTag2.setVisibility(View.VISIBLE);
        }

        holder.tvPrice.setText(hotPhoneBean.getDay_amount());
    }

    @Override
    public int getItemCount() {
        return mHotPhoneBeanList == null ? 0 : mHotPhoneBeanList.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mClickListener = listener;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private ImageView ivPhone;
        private TextView tvPhoneName;
        private LinearLayout llTextTag;
        private TextView tvTag1, tvTag2, tvTag3;
        private TextView tvPrice;

        /**
         * Views are found once per holder here, so binding does not search the view hierarchy each
         * time.
         */
        public MyViewHolder(View itemView) {
            super(itemView);
            ivPhone = itemView.findViewById(R.id.iv_phone);
            tvPhoneName = itemView.findViewById(R.id.tv_phone_name);
            llTextTag = itemView.findViewById(R.id.ll_text_tag);
            tvTag1 = itemView.findViewById(R.id.tv_tag1);
            tvTag2 = itemView.findViewById(R.id.tv_tag2);
            tvTag3 = itemView.findViewById(R.id.tv_tag3);
            tvPrice = itemView.findViewById(R.id.tv_price);
        }
    }
}
