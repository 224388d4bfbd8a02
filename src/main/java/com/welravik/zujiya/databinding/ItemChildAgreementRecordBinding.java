/*
 * Declares final fields for the four text views of an agreement record row: tvPeriod, tvDate,
 * tvRent and tvState. The protected constructor forwards the binding component, root and local
 * field count to ViewDataBinding and stores each view as passed, unchecked.
 */
package com.welravik.zujiya.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.item_child_agreement_record. It exposes the views that have ids.
 */
public abstract class ItemChildAgreementRecordBinding extends ViewDataBinding {
  public final TextView tvPeriod;

  public final TextView tvDate;

  public final TextView tvRent;

  public final TextView tvState;

  protected ItemChildAgreementRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvPeriod,
      TextView tvDate,
      TextView tvRent,
      TextView tvState) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvPeriod = tvPeriod;
    this.tvDate = tvDate;
    this.tvRent = tvRent;
    this.tvState = tvState;
  }
}
