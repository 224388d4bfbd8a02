/*
 * Binds topic cards, each with a rounded header image, a title, an intro and a four-column grid of
 * the topic's apps. Every bind makes a new MerchantTopicChildAdapter for the topic's app list and
 * a new grid layout manager for the nested ByRecyclerView. Taps on a grid item are passed to the
 * OnTopicChildClickListener with the topic's position and the tapped item's index, so one listener
 * set on the outer adapter handles the apps of all topics.
 */
package com.welravik.zujiya.adapter;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.welravik.zujiya.R;
import com.welravik.zujiya.bean.MerchantTopicBean;
import com.welravik.zujiya.binding.BaseBindingAdapter;
import com.welravik.zujiya.binding.BaseBindingHolder;
import com.welravik.zujiya.customeview.GlideRoundTransform;
import com.welravik.zujiya.databinding.LayoutMerchantTopicBinding;

import java.util.List;

import me.jingbin.library.ByRecyclerView;

public class MerchantTopicAdapter extends BaseBindingAdapter<MerchantTopicBean, LayoutMerchantTopicBinding> {

    public MerchantTopicAdapter(int layoutResId) {
        super(layoutResId);
    }

    public MerchantTopicAdapter(int layoutResId, List<MerchantTopicBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void bindView(BaseBindingHolder holder, MerchantTopicBean item, LayoutMerchantTopicBinding binding, int posiTion) {
        // Center crop is applied first, and then the corners are rounded with a 3 dp radius
        // converted to pixels.
        RequestOptions requestOptions=new RequestOptions().apply(RequestOptions.centerCropTransform());
        requestOptions=requestOptions.transform(new GlideRoundTransform(ConvertUtils.dp2px(3)));
        Glide.with(holder.itemView).load(item.getPicture()).apply(requestOptions).into(binding.topicHead);
        binding.tvTitleM.setText(item.getName());
        binding.tvDes.setText(item.getIntro());
        // A new child adapter is made on each bind, so the grid always shows the apps of the topic
        // now bound to this row.
        MerchantTopicChildAdapter adapter=new MerchantTopicChildAdapter(R.layout.item_merchant_topic_child,item.getApps());
        // Four columns laid out vertically: 8 apps fill two rows of four.
        GridLayoutManager manager=new GridLayoutManager(holder.getByRecyclerView().getContext(),4);
        manager.setOrientation(RecyclerView.VERTICAL);
        binding.byRvTopic.setLayoutManager(manager);
        binding.byRvTopic.setAdapter(adapter);
        // The click handler captures posiTion at bind time and receives the child index from
        // ByRecyclerView, so both numbers reach the outer listener.
        binding.byRvTopic.setOnItemClickListener(new ByRecyclerView.OnItemClickListener() {
            @Override
            public void onClick(View itemView, int child) {
                // The listener is read when the tap happens, not when the row is bound, so one set
                // after binding still gets the click; with none set, the tap is dropped.
                if (mClickListener!=null){
                    mClickListener.onTopicChildClick(posiTion,child);
                }
            }
        });
    }

    /**
     * Receives the position of the topic row and the index of the tapped app inside that topic's
     * grid.
     */
    public interface OnTopicChildClickListener{
        void onTopicChildClick(int itemPosition,int childPosition);
    }

    private OnTopicChildClickListener mClickListener;

    public void setOnTopicChildClickListener(OnTopicChildClickListener listener){
        this.mClickListener=listener;
    }
}
