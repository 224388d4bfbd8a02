/*
 * Holds typed references to seven views with ids of a list-item layout: an ImageView, five
 * TextViews and a Button. A subclass finds them in the inflated tree and hands them to the
 * constructor, which keeps them in final fields. Callers set the image, texts and button listener
 * on these fields directly.
 */
package com.welravik.zujiya.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.normal_merchant_new_item. It exposes the views that have ids.
 */
public abstract class NormalMerchantNewItemBinding extends ViewDataBinding {
  public final ImageView ivAvatar;

  public final TextView tvMerchant;

  public final TextView tvSales;

  public final TextView tvTag1;

  public final TextView tvTag2;

  public final TextView tvTag3;

  public final Button btLease;

  protected NormalMerchantNewItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAvatar,
      TextView tvMerchant,
      TextView tvSales,
      TextView tvTag1,
      TextView tvTag2,
      TextView tvTag3,
      Button btLease) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAvatar = ivAvatar;
    this.tvMerchant = tvMerchant;
    this.tvSales = tvSales;
    this.tvTag1 = tvTag1;
    this.tvTag2 = tvTag2;
    this.tvTag3 = tvTag3;
    this.btLease = btLease;
  }
}
