/*
 * Binds one payment period row of an order: the period number such as "第3期", the pay date, the
 * amount, and a status whose text and colour come from HonourAgreementEnum.
 */
package com.welravik.zujiya.adapter;

import android.graphics.Color;

import com.welravik.zujiya.bean.CycleBean;
import com.welravik.zujiya.bean.HonourAgreementEnum;
import com.welravik.zujiya.binding.BaseBindingAdapter;
import com.welravik.zujiya.binding.BaseBindingHolder;
import com.welravik.zujiya.databinding.ItemChildAgreementRecordBinding;

import java.util.List;

public class HonourAgreementChildAdapter extends BaseBindingAdapter<CycleBean, ItemChildAgreementRecordBinding> {

    public HonourAgreementChildAdapter(int layoutResId) {
        super(layoutResId);
    }

    public HonourAgreementChildAdapter(int layoutResId, List<CycleBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void bindView(BaseBindingHolder holder, CycleBean item, ItemChildAgreementRecordBinding binding, int position) {
        binding.tvPeriod.setText("第" + item.getNumber() + "期");
        binding.tvDate.setText(item.getPay_date());
        binding.tvRent.setText(item.getAmount());
        binding.tvState.setText(HonourAgreementEnum.getText(item.getStatus()));
        // The colour is a string parsed by Color.parseColor, which throws IllegalArgumentException
        // when it is not a recognised colour such as "#RRGGBB".
        binding.tvState.setTextColor(Color.parseColor(HonourAgreementEnum.getColor(item.getStatus())));
    }
}
