/*
 * Binds each emergency-contact relation option into a single text row showing its name.
 */
package com.welravik.zujiya.adapter;

import com.welravik.zujiya.bean.EmergencyRelationBean;
import com.welravik.zujiya.binding.BaseBindingAdapter;
import com.welravik.zujiya.binding.BaseBindingHolder;
import com.welravik.zujiya.databinding.ItemRelationTextBinding;

import java.util.List;

public class EmergencyRelationAdapter extends BaseBindingAdapter<EmergencyRelationBean, ItemRelationTextBinding> {
    public EmergencyRelationAdapter(int layoutResId) {
        super(layoutResId);
    }

    public EmergencyRelationAdapter(int layoutResId, List<EmergencyRelationBean> data) {
        super(layoutResId, data);
    }


    @Override
    protected void bindView(BaseBindingHolder helper, EmergencyRelationBean item, ItemRelationTextBinding binding, int adapterPosition) {
        // The only view set, so a row's whole content is the relation name.
        binding.tvRelation.setText(item.getName());
    }

}
