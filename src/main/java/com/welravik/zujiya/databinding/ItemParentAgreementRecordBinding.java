/*
 * Exposes ten identified views of an inflated item layout as final fields, including a
 * LinearLayout and a nested ByRecyclerView alongside text and image views. The concrete subclass
 * locates them by id and passes them in the declared order; the constructor hands root and field
 * count to ViewDataBinding and then stores each view once.
 */
package com.welravik.zujiya.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import me.jingbin.library.ByRecyclerView;

/**
 * Binding for R.layout.item_parent_agreement_record. It exposes the views that have ids.
 */
public abstract class ItemParentAgreementRecordBinding extends ViewDataBinding {
  public final TextView tvOrderNumber;

  public final TextView tvState;

  public final ImageView ivImg;

  public final TextView tvMerchantName;

  public final TextView tvProductName;

  public final TextView tvProductSpe;

  public final TextView tvProductTotalPrice;

  public final ImageView ivArrow;

  public final LinearLayout llDuration;

  public final ByRecyclerView ryRv;

  /**
   * ryRv arrives last, from slot 10, and llDuration from slot 9 of the subclass's bindings array.
   */
  protected ItemParentAgreementRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvOrderNumber,
      TextView tvState,
      ImageView ivImg,
      TextView tvMerchantName,
      TextView tvProductName,
      TextView tvProductSpe,
      TextView tvProductTotalPrice,
      ImageView ivArrow,
      LinearLayout llDuration,
      ByRecyclerView ryRv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvOrderNumber = tvOrderNumber;
    this.tvState = tvState;
    this.ivImg = ivImg;
    this.tvMerchantName = tvMerchantName;
    this.tvProductName = tvProductName;
    this.tvProductSpe = tvProductSpe;
    this.tvProductTotalPrice = tvProductTotalPrice;
    this.ivArrow = ivArrow;
    this.llDuration = llDuration;
    this.ryRv = ryRv;
  }
}
