package com.welravik.zujiya.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.layout_home_head, which has no views with ids.
 */
public abstract class LayoutHomeHeadBinding extends ViewDataBinding {
  protected LayoutHomeHeadBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
