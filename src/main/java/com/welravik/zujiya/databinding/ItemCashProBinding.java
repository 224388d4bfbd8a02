/*
 * Declares final fields for the avatar image and the tvName, tvDes and tvNumber text views of a
 * cash-product item. The protected constructor forwards the binding component, root and local
 * field count to ViewDataBinding and stores each view as passed, unchecked.
 */
package com.welravik.zujiya.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.item_cash_pro. It exposes the views that have ids.
 */
public abstract class ItemCashProBinding extends ViewDataBinding {
  public final ImageView ivAvatar;

  public final TextView tvName;

  public final TextView tvDes;

  public final TextView tvNumber;

  protected ItemCashProBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAvatar,
      TextView tvName,
      TextView tvDes,
      TextView tvNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAvatar = ivAvatar;
    this.tvName = tvName;
    this.tvDes = tvDes;
    this.tvNumber = tvNumber;
  }
}
