/*
 * Declares final fields for seven views of an address list item: four text views, a check box, an
 * edit image and a delete LinearLayout. The protected constructor forwards the binding component,
 * root and local field count to ViewDataBinding, then stores each view argument unchecked.
 */
package com.welravik.zujiya.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.item_addres. It exposes the views that have ids.
 */
public abstract class ItemAddresBinding extends ViewDataBinding {
  public final TextView tvName;

  public final TextView tvPhoneNumber;

  public final TextView tvDefault;

  public final TextView tvAddressDetail;

  public final CheckBox cb;

  public final ImageView ivEdit;

  public final LinearLayout llDelete;

  /**
   * Arguments follow the field order; the compiler cannot tell the four leading TextView arguments
   * apart, so a swap among them would go unnoticed.
   */
  protected ItemAddresBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvName,
      TextView tvPhoneNumber,
      TextView tvDefault,
      TextView tvAddressDetail,
      CheckBox cb,
      ImageView ivEdit,
      LinearLayout llDelete) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvName = tvName;
    this.tvPhoneNumber = tvPhoneNumber;
    this.tvDefault = tvDefault;
    this.tvAddressDetail = tvAddressDetail;
    this.cb = cb;
    this.ivEdit = ivEdit;
    this.llDelete = llDelete;
  }
}
