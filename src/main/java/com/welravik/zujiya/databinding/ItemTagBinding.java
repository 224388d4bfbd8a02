package com.welravik.zujiya.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.item_tag. It exposes the views that have ids.
 */
public abstract class ItemTagBinding extends ViewDataBinding {
  public final TextView tvTag;

  protected ItemTagBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvTag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTag = tvTag;
  }
}
