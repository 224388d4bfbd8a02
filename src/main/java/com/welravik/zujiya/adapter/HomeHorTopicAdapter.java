/*
 * Binds each topic card on the home page: a center-cropped header image, a title, an intro and a
 * horizontal list of the topic's products shown through HomeHorTopicChildAdapter. The bt_more
 * button is registered for child-click dispatch through the holder. A tap on a product inside a
 * card is forwarded to the OnTopicChildClickListener with two positions: the card's position in
 * this list and the product's position in the nested list.
 */
package com.welravik.zujiya.adapter;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.welravik.zujiya.R;
import com.welravik.zujiya.bean.HomeHorTopicBean;
import com.welravik.zujiya.binding.BaseBindingAdapter;
import com.welravik.zujiya.binding.BaseBindingHolder;
import com.welravik.zujiya.databinding.LayoutHomeHorTopicBinding;

import java.util.List;

import me.jingbin.library.ByRecyclerView;

public class HomeHorTopicAdapter extends BaseBindingAdapter<HomeHorTopicBean, LayoutHomeHorTopicBinding> {

    /**
     * Optional product-tap callback; it is checked for null at tap time, so it may be set after
     * the cards are bound.
     */
    private OnTopicChildClickListener mClickListener;

    public HomeHorTopicAdapter(int layoutId) {
        super(layoutId);
    }

    public HomeHorTopicAdapter(int layoutId, List<HomeHorTopicBean> mDatas) {
        super(layoutId, mDatas);
    }

    @Override
    protected void bindView(BaseBindingHolder holder, HomeHorTopicBean bean, LayoutHomeHorTopicBinding binding, int position) {
        RequestOptions topicRequestOp = new RequestOptions().apply(RequestOptions.centerCropTransform());
        Glide.with(holder.itemView).load(bean.getPicture()).apply(topicRequestOp).into(binding.topicHead);
        holder.addOnClickListener(R.id.bt_more);
        binding.tvTitleM.setText(bean.getName());
        binding.tvDes.setText(bean.getIntro());
        // A fresh child adapter and horizontal layout manager are built on every bind, over the
        // bean's app_spus list.
        HomeHorTopicChildAdapter childAdapter = new HomeHorTopicChildAdapter(R.layout.item_home_hor_topic_child,bean.getApp_spus());
        LinearLayoutManager childRvManager = new LinearLayoutManager(holder.getByRecyclerView().getContext());
        childRvManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.rvHorTopic.setLayoutManager(childRvManager);
        binding.rvHorTopic.setAdapter(childAdapter);
        binding.rvHorTopic.setOnItemClickListener(new ByRecyclerView.OnItemClickListener() {
            @Override
            public void onClick(View view, int childPosition) {
                if (mClickListener!=null){
                    // position comes from this card's bind and childPosition from the nested list:
                    // e.g. tapping the third product on the second card reports (1, 2).
                    mClickListener.onTopicChildClick(position,childPosition);
                }
            }
        });
    }

    public void setOnTopicChildClickListener(OnTopicChildClickListener onTopicChildClickListener){
        this.mClickListener = onTopicChildClickListener;
    }

    /**
     * Receives the card's position first and the tapped product's position inside that card
     * second.
     */
    public interface OnTopicChildClickListener{
        void onTopicChildClick(int parentPosition, int childPosition);
    }
}
