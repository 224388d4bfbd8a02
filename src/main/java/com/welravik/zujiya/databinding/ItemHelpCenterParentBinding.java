/*
 * Gives typed, final access to the text view and nested ByRecyclerView of an inflated item layout;
 * a concrete subclass locates both views and passes them in, and the constructor stores them after
 * initializing ViewDataBinding.
 */
package com.welravik.zujiya.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import me.jingbin.library.ByRecyclerView;

/**
 * Binding for R.layout.item_help_center_parent. It exposes the views that have ids.
 */
public abstract class ItemHelpCenterParentBinding extends ViewDataBinding {
  public final TextView tvType;

  public final ByRecyclerView helpChild;

  protected ItemHelpCenterParentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvType,
      ByRecyclerView helpChild) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvType = tvType;
    this.helpChild = helpChild;
  }
}
