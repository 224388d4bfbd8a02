package com.welravik.zujiya.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.new_item_category_pone_list_skeleton, which has no views with ids.
 */
public abstract class NewItemCategoryPoneListSkeletonBinding extends ViewDataBinding {
  protected NewItemCategoryPoneListSkeletonBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
