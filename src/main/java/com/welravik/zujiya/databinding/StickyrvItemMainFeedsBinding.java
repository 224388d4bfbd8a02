package com.welravik.zujiya.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.stickyrv_item_main_feeds, which has no views with ids.
 */
public abstract class StickyrvItemMainFeedsBinding extends ViewDataBinding {
  protected StickyrvItemMainFeedsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
