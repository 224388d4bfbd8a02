/*
 * Holds typed references to the four views with ids of a list-item layout: an ImageView, two
 * TextViews and a ByRecyclerView for a nested list. The subclass finds them and passes them in,
 * and the constructor keeps them in final fields.
 */
package com.welravik.zujiya.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import me.jingbin.library.ByRecyclerView;

/**
 * Binding for R.layout.new_item_category_pone_list. It exposes the views that have ids.
 */
public abstract class NewItemCategoryPoneListBinding extends ViewDataBinding {
  public final ImageView ivPhone;

  public final TextView tvDes;

  public final ByRecyclerView flexRv;

  public final TextView tvPrice;

  protected NewItemCategoryPoneListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivPhone,
      TextView tvDes,
      ByRecyclerView flexRv,
      TextView tvPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPhone = ivPhone;
    this.tvDes = tvDes;
    this.flexRv = flexRv;
    this.tvPrice = tvPrice;
  }
}
