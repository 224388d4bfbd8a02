/*
 * Binds each coupon row. The type code picks the label and how value1 and value2 are shown, and
 * the bean's check flag picks the selected or unselected image. Checkbox clicks go through the
 * holder's child-click handling.
 */
package com.welravik.zujiya.adapter;

import com.welravik.zujiya.R;
import com.welravik.zujiya.bean.Coupon;
import com.welravik.zujiya.binding.BaseBindingAdapter;
import com.welravik.zujiya.binding.BaseBindingHolder;
import com.welravik.zujiya.databinding.ItemCouponBinding;

import java.util.List;

public class CouponAdapter extends BaseBindingAdapter<Coupon, ItemCouponBinding> {

    public CouponAdapter(int layoutResId) {
        super(layoutResId);
    }

    public CouponAdapter(int layoutResId, List<Coupon> data) {
        super(layoutResId, data);
    }


    @Override
    protected void bindView(BaseBindingHolder helper, Coupon item, ItemCouponBinding binding, int adapterPosition) {
        helper.addOnClickListener(R.id.cb);
        String type = item.getType();
        // Type "1" is a spend-and-save coupon: value1 100 and value2 10 show "满100减" and "10".
        // Type "2" shows "立减" and value1. Any other type, including null, is a discount: value1 8
        // shows "8折".
        if ("1".equals(type)) {
            binding.tvType.setText("满减券");
            binding.tvText1.setText("满" + item.getValue1() + "减");
            binding.tvText2.setText(item.getValue2());
        } else if ("2".equals(type)) {
            binding.tvType.setText("优惠券");
            binding.tvText1.setText("立减");
            binding.tvText2.setText(item.getValue1());
        } else {
            binding.tvType.setText("折扣券");
            binding.tvText1.setText("下单立享");
            binding.tvText2.setText(item.getValue1() + "折");
        }
        // The image only mirrors isCheck(), so a tap changes the display only after the bean is
        // updated and the row is rebound.
        if (item.isCheck()) {
            binding.cb.setImageResource(R.mipmap.yellow_select);
        } else {
            binding.cb.setImageResource(R.mipmap.yellow_unselect);
        }
    }

}
