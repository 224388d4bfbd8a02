/*
 * Declares final fields for three text views and an image view named cb in a coupon item. The
 * protected constructor forwards the binding component, root and local field count to
 * ViewDataBinding, then stores each view as passed, unchecked.
 */
package com.welravik.zujiya.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.item_coupon. It exposes the views that have ids.
 */
public abstract class ItemCouponBinding extends ViewDataBinding {
  public final TextView tvText1;

  public final TextView tvText2;

  public final TextView tvType;

  public final ImageView cb;

  protected ItemCouponBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvText1,
      TextView tvText2,
      TextView tvType,
      ImageView cb) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvText1 = tvText1;
    this.tvText2 = tvText2;
    this.tvType = tvType;
    this.cb = cb;
  }
}
