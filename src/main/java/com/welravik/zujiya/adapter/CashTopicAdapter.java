/*
 * Binds a topic card: the topic picture, title and intro, followed by up to three product slots,
 * each with a logo, a name and a success-rate label. Slots are filled from the first three
 * products, and slots with no product are set INVISIBLE, so the card keeps the same height. Clicks
 * on the three slot containers are registered with the holder for the adapter's child-click
 * handling.
 */
package com.welravik.zujiya.adapter;

import android.view.View;

import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.welravik.zujiya.R;
import com.welravik.zujiya.bean.CashTopicBean;
import com.welravik.zujiya.bean.CashTopicPro;
import com.welravik.zujiya.binding.BaseBindingAdapter;
import com.welravik.zujiya.binding.BaseBindingHolder;
import com.welravik.zujiya.customeview.GlideRoundTransform;
import com.welravik.zujiya.databinding.LayoutCashTopicBinding;

import java.util.List;

public class CashTopicAdapter extends BaseBindingAdapter<CashTopicBean, LayoutCashTopicBinding> {
    public CashTopicAdapter(int layoutResId) {
        super(layoutResId);
    }

    public CashTopicAdapter(int layoutResId, List<CashTopicBean> data) {
        super(layoutResId, data);
    }


    @Override
    protected void bindView(BaseBindingHolder helper, CashTopicBean data, LayoutCashTopicBinding binding, int position) {
        // One set of options serves the topic picture and every product logo: a placeholder, then
        // center crop and 3dp rounded corners.
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.pre_84)
                .apply(RequestOptions.centerCropTransform()).transform(new GlideRoundTransform(ConvertUtils.dp2px(3)));
        Glide.with(helper.itemView).load(data.getPicture()).apply(options).into(binding.topicHead);
        binding.tvTitleM.setText(data.getName());
        binding.tvDes.setText(data.getIntro());
        helper.addOnClickListener(R.id.ll_1);
        helper.addOnClickListener(R.id.ll_2);
        helper.addOnClickListener(R.id.ll_3);
        // getProducts() must not return null, since size() is called on it. Only indexes 0 to 2
        // are bound, and any further products are ignored.
        List<CashTopicPro> cash_pro = data.getProducts();
        for (int i = 0; i < cash_pro.size(); i++) {
            CashTopicPro pro = cash_pro.get(i);
            if (i == 0) {
                binding.ivTop1.setVisibility(View.VISIBLE);
                binding.ll1.setVisibility(View.VISIBLE);
                Glide.with(helper.itemView).load(pro.getLogo()).apply(options).into(binding.iv1);
                binding.tvName.setText(pro.getName());
                // The label is the fixed prefix "成功率：" ("success rate:") followed by the product's
                // success rate.
                binding.tvRate.setText("成功率：" + pro.getSuccess_rate());
            }else if (i==1){
                binding.ivTop2.setVisibility(View.VISIBLE);
                binding.ll2.setVisibility(View.VISIBLE);
                Glide.with(helper.itemView).load(pro.getLogo()).apply(options).into(binding.iv2);
                binding.tvName2.setText(pro.getName());
                binding.tvRate2.setText("成功率：" + pro.getSuccess_rate());
            }else if (i==2){
                binding.ivTop3.setVisibility(View.VISIBLE);
                binding.ll3.setVisibility(View.VISIBLE);
                Glide.with(helper.itemView).load(pro.getLogo()).apply(options).into(binding.iv3);
                binding.tvName3.setText(pro.getName());
                binding.tvRate3.setText("成功率：" + pro.getSuccess_rate());
            }
        }
        // Recycled rows can still show slots from an earlier topic, so empty slots are hidden
        // explicitly. With 0 products all three are hidden; with 1, slots 2 and 3 are hidden; with
        // 2, only slot 3 is hidden; with 3 or more, none are hidden.
        if (cash_pro.size()==0){
            binding.ivTop1.setVisibility(View.INVISIBLE);
            binding.ll1.setVisibility(View.INVISIBLE);
        }
        if (cash_pro.size()<=1){
            binding.ivTop2.setVisibility(View.INVISIBLE);
            binding.ll2.setVisibility(View.INVISIBLE);
            binding.ivTop3.setVisibility(View.INVISIBLE);
            binding.ll3.setVisibility(View.INVISIBLE);
        }else if (cash_pro.size()==2){
            binding.ivTop3.setVisibility(View.INVISIBLE);
            binding.ll3.setVisibility(View.INVISIBLE);
        }



    }

}
