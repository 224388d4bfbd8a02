/*
 * Keeps the single relation TextView of the relation-text item as a final field, filled by the
 * subclass from slot 1 of its mapped views so callers need no lookup.
 */
package com.welravik.zujiya.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.item_relation_text. It exposes the views that have ids.
 */
public abstract class ItemRelationTextBinding extends ViewDataBinding {
  public final TextView tvRelation;

  protected ItemRelationTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvRelation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvRelation = tvRelation;
  }
}
