/*
 * Product list adapter that can show a loading placeholder in place of row 0 until onTabsLoaded is
 * called. getItemViewType picks the type for each position, onCreateViewHolder inflates the
 * matching layout, and onBindViewHolder fills product rows with a rounded logo, texts and a
 * consult-button callback. The product holder looks up its child views in onBaseBindView, and
 * onBindViewHolder reads those fields only after the superclass bind. tabsLoaded is the one piece
 * of state shared by the view-type choice and the refresh in onTabsLoaded.
 */
package com.welravik.zujiya.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.welravik.zujiya.R;
import com.welravik.zujiya.bean.CashProductBean;
import com.welravik.zujiya.customeview.GlideRoundTransform;

import java.util.List;

import me.jingbin.library.adapter.BaseByRecyclerViewAdapter;
import me.jingbin.library.adapter.BaseByViewHolder;

public class CashProductNewAdapter extends BaseByRecyclerViewAdapter<CashProductBean, BaseByViewHolder<CashProductBean>> {

    private static final int VIEW_TYPE_LOADING_TABS = 1;
    private static final int VIEW_TYPE_FEEDS = 2;
    /**
     * Starts true but is overwritten by both constructors, so the caller decides whether row 0
     * begins as a placeholder.
     */
    private boolean tabsLoaded = true;

    private OnItemViewClickListener mOnItemViewClickListener;

    public CashProductNewAdapter(List<CashProductBean> datas, boolean tabsLoaded) {
        super(datas);
        this.tabsLoaded = tabsLoaded;
    }

    public CashProductNewAdapter(boolean tabsLoaded) {
        this.tabsLoaded = tabsLoaded;
    }

    @Override
    public BaseByViewHolder<CashProductBean> onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every view type other than the loading type gets the product layout.
        if (VIEW_TYPE_LOADING_TABS == viewType) {
            return new LoadingViewHolder(parent, R.layout.item_category_load);
        }
        return new CashProductViewHolder(parent, R.layout.item_cash_pro_new);
    }

    @Override
    public void onBindViewHolder(BaseByViewHolder<CashProductBean> holder, int position) {
        super.onBindViewHolder(holder, position);
        if (holder instanceof CashProductViewHolder) {
            // The row reads getData() at the same position, so while the placeholder is showing,
            // data item 0 is not displayed.
            CashProductBean item = getData().get(position);
            CashProductViewHolder cashProductViewHolder = (CashProductViewHolder) holder;
            // Center crop first, then 3dp rounded corners, matching CashTopicAdapter's logo
            // styling.
            RequestOptions options = new RequestOptions()
                    .apply(RequestOptions.centerCropTransform()).transform(new GlideRoundTransform(ConvertUtils.dp2px(3)));
            Glide.with(holder.itemView)
                    .load(item.getLogo())
                    .apply(options)
                    .into(cashProductViewHolder.mImageView);
            cashProductViewHolder.mTvName.setText(item.getName());
            cashProductViewHolder.mTvNumber.setText(item.getLimit());
            cashProductViewHolder.mTvDes.setText(item.getIntro());
            // The listener is replaced on each bind and captures this bind's position, which it
            // passes to the callback.
            cashProductViewHolder.mBtConsult.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemViewClickListener != null) {
                        mOnItemViewClickListener.onItemButtonClick(position);
                    }
                }
            });
        }
    }


    public static class CashProductViewHolder extends BaseByViewHolder<CashProductBean> {

        private ImageView mImageView;
        private TextView mTvName;
        private TextView mTvNumber;
        private TextView mTvDes;
        private Button mBtConsult;

        public CashProductViewHolder(ViewGroup group, int layoutId) {
            super(group, layoutId);
        }

        public CashProductViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBaseBindView(BaseByViewHolder<CashProductBean> holder, CashProductBean object, int position) {
            mImageView = holder.getView(R.id.iv_avatar);
            mTvName = holder.getView(R.id.tv_name);
            mTvNumber = holder.getView(R.id.tv_number);
            mTvDes = holder.getView(R.id.tv_des);
            mBtConsult = holder.getView(R.id.bt_consult);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // With tabsLoaded false, position 0 is type 1 (placeholder) and position 3 is type 2. Once
        // tabsLoaded is true, every position is type 2.
        if (position == 0 && !tabsLoaded) {
            return VIEW_TYPE_LOADING_TABS;
        } else {
            return VIEW_TYPE_FEEDS;
        }
    }

    /**
     * The flag is set before item 0 is refreshed, so the refresh sees the feed type and row 0 is
     * re-created as a product row.
     */
    public final void onTabsLoaded() {
        tabsLoaded = true;
        refreshNotifyItemChanged(0);
    }


    @Override
    public int getItemCount() {
        // A null data list counts as zero rows; the placeholder is counted only as one of the data
        // rows.
        return getData() == null ? 0 : getData().size();
    }

    public static class LoadingViewHolder extends BaseByViewHolder<CashProductBean> {
        public LoadingViewHolder(ViewGroup group, int layoutId) {
            super(group, layoutId);
        }

        public LoadingViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBaseBindView(BaseByViewHolder<CashProductBean> holder, CashProductBean object, int position) {

        }
    }

    public void setOnViewClickListener(OnItemViewClickListener onViewClickListener) {
        mOnItemViewClickListener = onViewClickListener;
    }

    /**
     * Callback for the consult button, given the row position from the last bind.
     */
    public interface OnItemViewClickListener {
        void onItemButtonClick(int position);
    }

}
