/*
 * Binds saved shipping addresses into rows. The default flag drives both the "default" label and
 * the checkbox, and the text rows show name, phone, and district followed by street address.
 * Clicks on the edit icon, the delete area and the checkbox go through the holder to the adapter's
 * item-child click handling. A partial refresh with PAYLOAD_CHECK resyncs only the checkbox from
 * the bean, without rebinding the whole row.
 */
package com.welravik.zujiya.adapter;

import android.view.View;

import com.welravik.zujiya.R;
import com.welravik.zujiya.bean.AddressListBean;
import com.welravik.zujiya.binding.BaseBindingAdapter;
import com.welravik.zujiya.binding.BaseBindingHolder;
import com.welravik.zujiya.databinding.ItemAddresBinding;

import java.util.List;

public class AddressListAdapter extends BaseBindingAdapter<AddressListBean, ItemAddresBinding> {
    /**
     * Payload value to pass with a partial item refresh when only the default checkbox state has
     * changed.
     */
    public static final int PAYLOAD_CHECK = 1;

    public AddressListAdapter(int layoutResId) {
        super(layoutResId);
    }

    public AddressListAdapter(int layoutResId, List<AddressListBean> data) {
        super(layoutResId, data);
    }


    @Override
    protected void bindView(BaseBindingHolder helper, AddressListBean item, ItemAddresBinding binding, int adapterPosition) {
        // Only a defaultX of exactly 1 marks the default address; every other value hides the
        // label and unchecks the box.
        if (1 == item.getDefaultX()) {
            binding.tvDefault.setVisibility(View.VISIBLE);
            binding.cb.setChecked(true);
        } else {
            binding.tvDefault.setVisibility(View.GONE);
            binding.cb.setChecked(false);
        }
        binding.tvName.setText(item.getName());
        binding.tvPhoneNumber.setText(item.getMobile());
        // District and address are joined with no separator, so "A District" plus "12 Road" shows
        // as "A District12 Road".
        binding.tvAddressDetail.setText(item.getDistrict() + item.getAddress());
        helper.addOnClickListener(R.id.iv_edit);
        helper.addOnClickListener(R.id.ll_delete);
        helper.addOnClickListener(R.id.cb);


    }


    @Override
    protected void bindViewPayloads(BaseBindingHolder helper, AddressListBean item, ItemAddresBinding mBinding, int position, List<Object> payloads) {
        for (Object payload : payloads) {
            // Each payload must be an Integer, because the cast unboxes it; payload values other
            // than PAYLOAD_CHECK are ignored.
            int type = (int) payload;
            switch (type) {
                case PAYLOAD_CHECK:
                    mBinding.cb.setChecked(1 == item.getDefaultX());
                    break;
                default:
            }
        }
    }
}
