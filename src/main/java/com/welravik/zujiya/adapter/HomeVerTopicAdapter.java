/*
 * Binds each topic card: a center-cropped picture with 3 dp rounded corners, a title, an intro,
 * and a nested two-column staggered grid of the topic's products built from getApp_spus(). A tap
 * on a product inside the nested grid is forwarded to the single OnTopicChildClickListener as two
 * positions: the topic's and the product's within it. Taps on the bt_more button are only
 * registered with the holder through addOnClickListener and are not handled in this class.
 */
package com.welravik.zujiya.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.welravik.zujiya.R;
import com.welravik.zujiya.bean.HomeVerTopicBean;
import com.welravik.zujiya.binding.BaseBindingAdapter;
import com.welravik.zujiya.binding.BaseBindingHolder;
import com.welravik.zujiya.customeview.GlideRoundTransform;
import com.welravik.zujiya.databinding.LayoutHomeVerTopicBinding;
import com.littlejerk.rvdivider.builder.XStaggeredGridBuilder;

import java.util.List;

import me.jingbin.library.ByRecyclerView;

public class HomeVerTopicAdapter extends BaseBindingAdapter<HomeVerTopicBean, LayoutHomeVerTopicBinding> {

    private OnTopicChildClickListener mClickListener;

    public HomeVerTopicAdapter(int layoutResId) {
        super(layoutResId);
    }

    public HomeVerTopicAdapter(int layoutResId, List<HomeVerTopicBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void bindView(BaseBindingHolder holder, HomeVerTopicBean homeVerTopicBean, LayoutHomeVerTopicBinding binding, int position) {
        RequestOptions options = new RequestOptions()
                .apply(RequestOptions.centerCropTransform())
                .transform(new GlideRoundTransform(ConvertUtils.dp2px(3)));

        Glide.with(holder.itemView)
                .load(homeVerTopicBean.getPicture())
                .apply(options)
                .into(binding.topicHead);

        holder.addOnClickListener(R.id.bt_more);
        binding.tvTitleM.setText(homeVerTopicBean.getName());
        binding.tvDes.setText(homeVerTopicBean.getIntro());


        // A new inner adapter and layout manager are made on every bind, so a recycled holder
        // always shows the current topic's products.
        NewProductVerListAdapter newProductVerListAdapter = new NewProductVerListAdapter(R.layout.new_item_category_pone_list, homeVerTopicBean.getApp_spus());
        binding.rvVerTopic.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        //自定义分割线style
        RecyclerView.ItemDecoration itemDecoration = new XStaggeredGridBuilder(
                holder.getByRecyclerView().getContext())
                .setSpacing(2)
                .setVLineSpacing(8)
                .setHLineSpacing(8)
                .setIncludeEdge(true)
                .setIgnoreFullSpan(true)
                .build();
        // The holder's inner RecyclerView is reused across binds, so adding the decoration every
        // time would stack another spacing decoration on each bind. The count check keeps just
        // one, and any decoration built on a later bind is simply discarded.
        if (binding.rvVerTopic.getItemDecorationCount() == 0) {
            binding.rvVerTopic.addItemDecoration(itemDecoration);
        }
        //加入adapter
        binding.rvVerTopic.setAdapter(newProductVerListAdapter);

        binding.rvVerTopic.setOnItemClickListener(new ByRecyclerView.OnItemClickListener() {
            @Override
            public void onClick(View view, int position2) {
                // position is the outer value captured when this card was bound; position2 is the
                // tapped product's index in the nested list.
                if (mClickListener != null) {
                    mClickListener.onTopicChildClick(position,position2);
                }
            }
        });
    }

    public void setOnTopicChildClickListener(OnTopicChildClickListener listener) {
        this.mClickListener = listener;
    }

    public interface OnTopicChildClickListener {
        /**
         * position is the topic's index in this adapter and position2 the product's index within
         * that topic's product list.
         */
        void onTopicChildClick(int position, int position2);
    }
}
