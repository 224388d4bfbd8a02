/*
 * Fills one order-record row from a ProductOrderBean: merchant name and logo, order id, product
 * name, specification, rent terms, down payment and status text. It registers clicks on the right
 * button, the left button and the copy icon with the holder. The status name then picks which tip
 * and buttons are visible. Every branch sets all three views explicitly, so a recycled row never
 * keeps visibility from an earlier order.
 */
package com.welravik.zujiya.adapter;

import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.welravik.zujiya.R;
import com.welravik.zujiya.bean.ImagesDTO;
import com.welravik.zujiya.bean.ProductOrderBean;
import com.welravik.zujiya.binding.BaseBindingAdapter;
import com.welravik.zujiya.binding.BaseBindingHolder;
import com.welravik.zujiya.databinding.ItemOrderRecordBinding;

import java.util.List;

public class OrderListCategoryAdapter extends BaseBindingAdapter<ProductOrderBean, ItemOrderRecordBinding> {

    public OrderListCategoryAdapter(int layoutResId) {
        super(layoutResId);
    }
    public OrderListCategoryAdapter(int layoutResId, List<ProductOrderBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void bindView(BaseBindingHolder holder, ProductOrderBean item,ItemOrderRecordBinding binding,int position) {

        binding.tvMerchantName.setText(item.getApp_name());
        binding.tvOrderNumber.setText(item.getOrder_id());

        binding.tvProductName.setText(item.getSpu_name());
        // The spec line joins mode, colour and memory with "|" after a fixed label. A null field
        // prints as "null" through string concatenation.
        binding.tvProductSpe.setText("规格： "+item.getMode()+"|"+item.getColour()+"|"+item.getMemory());
        // The rent line shows the per-cycle amount times the number of cycles. For example, cycle
        // amount 99 and number 12 give "租金： 99x12期".
        binding.tvProductTotalPrice.setText("租金： "+item.getCycle_amount()+"x"+item.getNumber()+"期");

        // Click handling for these three child views is routed through the holder. The status
        // branches below only decide whether the two buttons can be seen.
        holder.addOnClickListener(R.id.bt_right);
        holder.addOnClickListener(R.id.bt_left);
        holder.addOnClickListener(R.id.iv_copy);

        binding.tvStatus.setText(item.getOrder_status_name());

        RequestOptions requestOptions = new RequestOptions();
        // The circle-crop options make the merchant logo round.
        requestOptions = RequestOptions.circleCropTransform();
        Glide.with(holder.getByRecyclerView())
                .load(item.getApp_logo())
                .apply(requestOptions)
                .into(binding.ivMerchantAvatar);

        // Only the first product image is shown. getSpu_images() needs at least one element, and
        // it is cast to ImagesDTO.
        Glide.with(holder.getByRecyclerView())
                .load(((ImagesDTO) item.getSpu_images().get(0)).getUrl()).into(binding.ivImg);

        // The down payment is placed into the format string held in the replace_string_01 resource
        // with String.format. A mismatch between its placeholders and the argument throws at bind
        // time.
        String replace = holder.getByRecyclerView().getResources().getString(R.string.replace_string_01);
        String string_01 = String.format(replace, item.getDown_payment());
        binding.tvCountAndDownPay.setText(string_01);

        // "待提交" hides the tip, and the right button gets the go_to_submit label. "待审核" shows the
        // tip, and the right button gets the manual_reminder label. In every branch the left
        // button is GONE.
        if ("待提交".equals(item.getOrder_status_name())){
            binding.tvTips.setVisibility(View.GONE);
            binding.btLeft.setVisibility(View.GONE);
            binding.btRight.setVisibility(View.VISIBLE);
            binding.btRight.setText(R.string.go_to_submit);
        }else if("待审核".equals(item.getOrder_status_name())){
            binding.tvTips.setVisibility(View.VISIBLE);
            binding.btLeft.setVisibility(View.GONE);
            binding.btRight.setVisibility(View.VISIBLE);
            binding.btRight.setText(R.string.manual_reminder);
        }else {
            binding.tvTips.setVisibility(View.GONE);
            binding.btLeft.setVisibility(View.GONE);
            binding.btRight.setVisibility(View.GONE);
        }
    }
}
