/*
 * Lists merchants in two layouts: rows at positions 0, 1 and 2 use a hot layout with a rank badge,
 * and every later row uses a normal layout. getItemViewType picks the type from the position, and
 * onCreateViewHolder makes the matching binding holder. Both holders fill a round logo, the name,
 * the sales text, up to three tags and a lease button from a MerchantBeanNew. Their tag logic is
 * the same: a loop fills the text of the first three tags, then a block keyed on the tag count
 * sets which slots show.
 */
package com.welravik.zujiya.adapter;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.welravik.zujiya.R;
import com.welravik.zujiya.bean.MerchantBeanNew;
import com.welravik.zujiya.binding.BaseBindingHolder;
import com.welravik.zujiya.databinding.HotMerchantNewItemBinding;
import com.welravik.zujiya.databinding.NormalMerchantNewItemBinding;

import java.util.List;

import me.jingbin.library.adapter.BaseByRecyclerViewAdapter;
import me.jingbin.library.adapter.BaseByViewHolder;

public class MerchantProductNewAdapter extends BaseByRecyclerViewAdapter<MerchantBeanNew, BaseByViewHolder<MerchantBeanNew>> {

    /**
     * View types read by onCreateViewHolder: TYPE_HOT gives the hot layout, and any other type
     * gives the normal layout.
     */
    private static final int TYPE_HOT = 0;
    private static final int TYPE_NORMAL = 1;
    private static final String TAG = "MerchantProductNewAdapter";

    public MerchantProductNewAdapter() {
        super();
    }

    public MerchantProductNewAdapter(List<MerchantBeanNew> list) {
        super(list);
    }

    /**
     * Holder for the top three rows, which are the only positions getItemViewType marks as
     * TYPE_HOT.
     */
    private static class HotViewHolder extends BaseBindingHolder<MerchantBeanNew, HotMerchantNewItemBinding> {


        public HotViewHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);
        }

        @Override
        protected void onBaseBindView(BaseByViewHolder<MerchantBeanNew> holder, MerchantBeanNew item, int position) {
            Log.d(TAG, "onBaseBindView: ");
            // Since only positions 0 to 2 reach this holder, the else branch in practice means
            // position 2, which shows the third rank badge.
            if (position == 0) {
                binding.ivTag.setImageResource(R.mipmap.tag_top1);
            } else if (position == 1) {
                binding.ivTag.setImageResource(R.mipmap.tag_top2);
            } else {
                binding.ivTag.setImageResource(R.mipmap.tag_top3);
            }
            holder.addOnClickListener(R.id.bt_lease);
            RequestOptions requestOptions = new RequestOptions();
            requestOptions = requestOptions.circleCropTransform();
            Glide.with(holder.getByRecyclerView())
                    .asBitmap()
                    .load(item.getLogo())
                    .apply(requestOptions)
                    .into(binding.ivAvatar);
            binding.tvMerchant.setText(item.getName());
            binding.tvSales.setText("已租" + item.getSales() + "+");
            // A list of ["A","B"] puts A in tvTag1 and B in tvTag2, then the size 2 branch below
            // makes tvTag3 INVISIBLE.
            List<String> tag = item.getTag();
            int size = tag.size();
            // Tags after the third are ignored; with 4 tags the loop fills all three slots, no
            // size branch below matches, and all three stay visible.
            for (int i = 0; i < size; i++) {
                if (i == 0) {
                    binding.tvTag1.setVisibility(View.VISIBLE);
                    binding.tvTag1.setText(tag.get(i));
                } else if (i == 1) {
                    binding.tvTag2.setVisibility(View.VISIBLE);
                    binding.tvTag2.setText(tag.get(i));
                } else if (i == 2) {
                    binding.tvTag3.setVisibility(View.VISIBLE);
                    binding.tvTag3.setText(tag.get(i));
                }
            }
            // Unused tag slots become INVISIBLE, so they keep their space. For a size of 0,
            // all three slots become INVISIBLE.
            if (size==1){
                binding.tvTag1.setVisibility(View.VISIBLE);
                binding.tvTag2.setVisibility(View.INVISIBLE);
                binding.tvTag3.setVisibility(View.INVISIBLE);
            }else if (size==2){
                binding.tvTag1.setVisibility(View.VISIBLE);
                binding.tvTag2.setVisibility(View.VISIBLE);
                binding.tvTag3.setVisibility(View.INVISIBLE);
            }else if (size==3){
                binding.tvTag1.setVisibility(View.VISIBLE);
                binding.tvTag2.setVisibility(View.VISIBLE);
                binding.tvTag3.setVisibility(View.VISIBLE);
            }else if (size==0){
                binding.tvTag1.setVisibility(View.INVISIBLE);
                binding.tvTag2.setVisibility(View.INVISIBLE);
                binding.tvTag3.setVisibility(View.INVISIBLE);
            }
        }

        /**
         * This step only logs; the visible content is set in onBaseBindView.
         */
        @Override
        protected void onBindingView(BaseBindingHolder holder, MerchantBeanNew item, int position) {
            Log.d(TAG, "onBindingView: ");
        }
    }

    /**
     * Holder for every row from position 3 on, with the same fields as the hot row but no rank
     * badge.
     */
    private static class NormalViewHolder extends BaseBindingHolder<MerchantBeanNew, NormalMerchantNewItemBinding> {
        public NormalViewHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);
        }

        @Override
        protected void onBaseBindView(BaseByViewHolder<MerchantBeanNew> holder, MerchantBeanNew item, int position) {
            RequestOptions requestOptions = new RequestOptions();
            requestOptions = requestOptions.circleCropTransform();
            Glide.with(holder.getByRecyclerView())
                    .asBitmap()
                    .load(item.getLogo())
                    .apply(requestOptions)
                    .into(binding.ivAvatar);
            binding.tvMerchant.setText(item.getName());
            binding.tvSales.setText("已租" + item.getSales() + "+");
            // Registers bt_lease so that taps on it come through the adapter's child click
            // callback.
            holder.addOnClickListener(R.id.bt_lease);
            List<String> tag = item.getTag();
            int size = tag.size();
            // Same fill as in the hot row: tag i goes to slot i for i from 0 to 2, and tags after
            // the third are ignored.
            for (int i = 0; i < size; i++) {
                if (i == 0) {
                    binding.tvTag1.setVisibility(View.VISIBLE);
                    binding.tvTag1.setText(tag.get(i));
                } else if (i == 1) {
                    binding.tvTag2.setVisibility(View.VISIBLE);
                    binding.tvTag2.setText(tag.get(i));
                } else if (i == 2) {
                    binding.tvTag3.setVisibility(View.VISIBLE);
                    binding.tvTag3.setText(tag.get(i));
                }
            }
            // Unused slots become INVISIBLE, the same as in the hot row; a size of 0 hides all
            // three slots.
            if (size == 1) {
                binding.tvTag1.setVisibility(View.VISIBLE);
                binding.tvTag2.setVisibility(View.INVISIBLE);
                binding.tvTag3.setVisibility(View.INVISIBLE);
            } else if (size == 2) {
                binding.tvTag1.setVisibility(View.VISIBLE);
                binding.tvTag2.setVisibility(View.VISIBLE);
                binding.tvTag3.setVisibility(View.INVISIBLE);
            } else if (size == 3) {
                binding.tvTag1.setVisibility(View.VISIBLE);
                binding.tvTag2.setVisibility(View.VISIBLE);
                binding.tvTag3.setVisibility(View.VISIBLE);
            } else if (size == 0) {
                binding.tvTag1.setVisibility(View.INVISIBLE);
                binding.tvTag2.setVisibility(View.INVISIBLE);
                binding.tvTag3.setVisibility(View.INVISIBLE);
            }
        }

        @Override
        protected void onBindingView(BaseBindingHolder holder, MerchantBeanNew item, int position) {

        }
    }

    /**
     * Any type other than TYPE_HOT, including TYPE_NORMAL, gives a normal row.
     */
    @Override
    public BaseByViewHolder<MerchantBeanNew> onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HOT) {
            return new HotViewHolder(parent, R.layout.hot_merchant_new_item);
        } else {
            return new NormalViewHolder(parent, R.layout.normal_merchant_new_item);
        }
    }

    @Override
    public void onBindViewHolder(BaseByViewHolder<MerchantBeanNew> holder, int position, List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
    }

    // The first three merchants use the ranked "hot" layout
    @Override
    public int getItemViewType(int position) {
        if (position < 3) {
            return TYPE_HOT;
        } else {
            return TYPE_NORMAL;
        }
    }
}
