/*
 * Exposes the thirteen identified views of an inflated item layout as final fields: three image
 * views, eight text views and two buttons. A concrete subclass finds them by id and passes them in
 * the declared order, and the constructor stores each once after initializing ViewDataBinding with
 * the root and field count.
 */
package com.welravik.zujiya.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.item_order_record. It exposes the views that have ids.
 */
public abstract class ItemOrderRecordBinding extends ViewDataBinding {
  public final ImageView ivMerchantAvatar;

  public final TextView tvMerchantName;

  public final TextView tvStatus;

  public final TextView tvOrderNumber;

  public final ImageView ivCopy;

  public final ImageView ivImg;

  public final TextView tvProductName;

  public final TextView tvProductSpe;

  public final TextView tvProductTotalPrice;

  public final TextView tvCountAndDownPay;

  public final TextView tvTips;

  public final Button btLeft;

  public final Button btRight;

  /**
   * Image views sit at positions 1, 5 and 6 and buttons at 12 and 13 of the subclass's bindings
   * array; keeping this parameter order is what keeps those casts valid.
   */
  protected ItemOrderRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivMerchantAvatar,
      TextView tvMerchantName,
      TextView tvStatus,
      TextView tvOrderNumber,
      ImageView ivCopy,
      ImageView ivImg,
      TextView tvProductName,
      TextView tvProductSpe,
      TextView tvProductTotalPrice,
      TextView tvCountAndDownPay,
      TextView tvTips,
      Button btLeft,
      Button btRight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivMerchantAvatar = ivMerchantAvatar;
    this.tvMerchantName = tvMerchantName;
    this.tvStatus = tvStatus;
    this.tvOrderNumber = tvOrderNumber;
    this.ivCopy = ivCopy;
    this.ivImg = ivImg;
    this.tvProductName = tvProductName;
    this.tvProductSpe = tvProductSpe;
    this.tvProductTotalPrice = tvProductTotalPrice;
    this.tvCountAndDownPay = tvCountAndDownPay;
    this.tvTips = tvTips;
    this.btLeft = btLeft;
    this.btRight = btRight;
  }
}
