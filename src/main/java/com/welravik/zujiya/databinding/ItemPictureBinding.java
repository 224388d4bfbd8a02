package com.welravik.zujiya.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.item_picture. It exposes the views that have ids.
 */
public abstract class ItemPictureBinding extends ViewDataBinding {
  public final ImageView ivDetail;

  protected ItemPictureBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivDetail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDetail = ivDetail;
  }
}
