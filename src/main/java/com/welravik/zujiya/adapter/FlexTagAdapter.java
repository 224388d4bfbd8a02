/*
 * Binds each tag string into a single text row.
 */
package com.welravik.zujiya.adapter;

import com.welravik.zujiya.binding.BaseBindingAdapter;
import com.welravik.zujiya.binding.BaseBindingHolder;
import com.welravik.zujiya.databinding.ItemTagBinding;

import java.util.List;

public class FlexTagAdapter extends BaseBindingAdapter<String,ItemTagBinding> {
    public FlexTagAdapter(int layoutResId) {
        super(layoutResId);
    }

    public FlexTagAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }


    @Override
    protected void bindView(BaseBindingHolder helper, String item, ItemTagBinding binding, int adapterPosition) {
        // The string is shown as-is, with no formatting or trimming.
        binding.tvTag.setText(item);
    }

}
