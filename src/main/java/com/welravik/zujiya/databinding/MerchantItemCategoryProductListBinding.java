/*
 * Holds typed references to one ImageView and two TextViews of a list-item layout. A subclass
 * finds the views and passes them to the constructor, which stores them in final fields so callers
 * reach them without findViewById.
 */
package com.welravik.zujiya.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.merchant_item_category_product_list. It exposes the views that have ids.
 */
public abstract class MerchantItemCategoryProductListBinding extends ViewDataBinding {
  public final ImageView ivPhone;

  public final TextView tvDes;

  public final TextView tvPrice;

  protected MerchantItemCategoryProductListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivPhone,
      TextView tvDes,
      TextView tvPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPhone = ivPhone;
    this.tvDes = tvDes;
    this.tvPrice = tvPrice;
  }
}
