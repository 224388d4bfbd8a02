/*
 * Shows rental orders as expandable cards. Each card holds the order number, product image,
 * merchant, product name, spec, rent as amount times number of periods, and status. Below that is
 * a nested vertical list of payment periods handled by HonourAgreementChildAdapter. The expanded
 * or collapsed state lives on each ProductOrderBean through isExpand(). A full bind snaps the card
 * to that state without animation. A partial bind carrying the ARROW_CLICK payload fades the
 * period list instead, reading isExpand() at that moment, so the flag must already hold the new
 * state when the change is notified.
 */
package com.welravik.zujiya.adapter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.welravik.zujiya.R;
import com.welravik.zujiya.bean.ImagesDTO;
import com.welravik.zujiya.bean.ProductOrderBean;
import com.welravik.zujiya.binding.BaseBindingAdapter;
import com.welravik.zujiya.binding.BaseBindingHolder;
import com.welravik.zujiya.databinding.ItemParentAgreementRecordBinding;

import java.util.List;

public class HonourAgreementCategoryAdapter extends BaseBindingAdapter<ProductOrderBean, ItemParentAgreementRecordBinding> {

    /**
     * Payload value sent with a partial change notification to request the animated expand or
     * collapse instead of a full rebind.
     */
    public static final int ARROW_CLICK = 1;
    /**
     * Fade duration in milliseconds for the period list.
     */
    private int shortAnimationDuration = 200;

    public HonourAgreementCategoryAdapter(int layoutResId) {
        super(layoutResId);
    }

    public HonourAgreementCategoryAdapter(int layoutResId, List<ProductOrderBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void bindView(BaseBindingHolder holder, ProductOrderBean productOrderBean, ItemParentAgreementRecordBinding binding, int position) {
        binding.tvOrderNumber.setText("订单号：" + productOrderBean.getOrder_id());
        // On a full bind the arrow and the period list reflect the stored expand state.
        binding.llDuration.animate().cancel();
        if (productOrderBean.isExpand()) {
            binding.ivArrow.setImageResource(R.mipmap.arrow_up);
            binding.llDuration.setAlpha(1f);
            binding.llDuration.setVisibility(View.VISIBLE);
        } else {
            binding.ivArrow.setImageResource(R.mipmap.arrow_down);
            binding.llDuration.setAlpha(0f);
            binding.llDuration.setVisibility(View.GONE);
        }
        // Only the first image is shown. getSpu_images() must hold at least one element and that
        // element must be an ImagesDTO, or get(0) or the cast throws.
        Glide.with(holder.getByRecyclerView())
                .load(((ImagesDTO) productOrderBean.getSpu_images().get(0)).getUrl())
                .into(binding.ivImg);
        binding.tvMerchantName.setText(productOrderBean.getApp_name());
        binding.tvProductName.setText(productOrderBean.getSpu_name());
        binding.tvProductSpe.setText("规格： " + productOrderBean.getMode() + "|" + productOrderBean.getColour() + "|" + productOrderBean.getMemory());
        // For example, a cycle amount of 300 over 12 periods reads "租金： 300x12期".
        binding.tvProductTotalPrice.setText("租金： " + productOrderBean.getCycle_amount() + "x" + productOrderBean.getNumber() + "期");
        binding.tvState.setText(productOrderBean.getOrder_cycle_status_name());
        holder.addOnClickListener(R.id.iv_arrow);
        binding.ryRv.setLayoutManager(new LinearLayoutManager(holder.getByRecyclerView().getContext(), LinearLayoutManager.VERTICAL, false));
        // A fresh child adapter on every bind makes a recycled holder show the current order's
        // periods.
        HonourAgreementChildAdapter adapter = new HonourAgreementChildAdapter(R.layout.item_child_agreement_record, productOrderBean.getCycle());
        binding.ryRv.setAdapter(adapter);

    }

    @Override
    protected void bindViewPayloads(BaseBindingHolder holder, ProductOrderBean bean, ItemParentAgreementRecordBinding binding, int position, List<Object> payloads) {
        // Payloads are cast to Integer without checking, so every payload sent to this adapter
        // must be an Integer; values other than ARROW_CLICK are skipped.
        for (Integer integer : (List<Integer>) (List) payloads) {
            if (integer != ARROW_CLICK) {
                continue;
            }
            if (bean.isExpand()) {
                // Fades in to full opacity over 200 ms; the up arrow and the VISIBLE state are
                // applied only when the fade ends.
                binding.llDuration.animate()
                        .alpha(1f)
                        .setDuration(shortAnimationDuration)
                        .setListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                binding.ivArrow.setImageResource(R.mipmap.arrow_up);
                                binding.llDuration.setVisibility(View.VISIBLE);
                            }
                        });
            } else {
                // Animate the content view to 0% opacity. After the animation ends, set its visibility to GONE as an optimization step (it won't participate in layout passes, etc.)
                binding.llDuration.animate()
                        .alpha(0f)
                        .setDuration(shortAnimationDuration)
                        .setListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                binding.ivArrow.setImageResource(R.mipmap.arrow_down);
                                binding.llDuration.setVisibility(View.GONE);
                            }
                        });
            }
        }
    }
}
