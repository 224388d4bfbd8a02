/*
 * Declares final fields for five views of a create-emergency item: two text views, a LinearLayout
 * named llChoose and two EditText fields. The protected constructor forwards the binding
 * component, root and local field count to ViewDataBinding, then stores each view argument in
 * order, unchecked.
 */
package com.welravik.zujiya.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.item_create_emergency. It exposes the views that have ids.
 */
public abstract class ItemCreateEmergencyBinding extends ViewDataBinding {
  public final TextView tvNumber;

  public final LinearLayout llChoose;

  public final TextView tvRelation;

  public final EditText etName;

  public final EditText etMobile;

  protected ItemCreateEmergencyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvNumber,
      LinearLayout llChoose,
      TextView tvRelation,
      EditText etName,
      EditText etMobile) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvNumber = tvNumber;
    this.llChoose = llChoose;
    this.tvRelation = tvRelation;
    this.etName = etName;
    this.etMobile = etMobile;
  }
}
