/*
 * Holds typed references to the two views with ids of a header layout, a TextView and a
 * ByRecyclerView for a nested list, stored once in final fields by the constructor.
 */
package com.welravik.zujiya.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import me.jingbin.library.ByRecyclerView;

/**
 * Binding for R.layout.petty_cash_head_view. It exposes the views that have ids.
 */
public abstract class PettyCashHeadViewBinding extends ViewDataBinding {
  public final TextView tvTips;

  public final ByRecyclerView rvChildTopic;

  protected PettyCashHeadViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvTips,
      ByRecyclerView rvChildTopic) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTips = tvTips;
    this.rvChildTopic = rvChildTopic;
  }
}
