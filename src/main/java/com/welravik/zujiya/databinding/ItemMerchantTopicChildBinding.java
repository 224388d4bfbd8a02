/*
 * Holds final references to the image view and text view of an inflated item layout; the concrete
 * subclass finds both by id and passes them to the constructor, which stores them after
 * initializing ViewDataBinding.
 */
package com.welravik.zujiya.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.item_merchant_topic_child. It exposes the views that have ids.
 */
public abstract class ItemMerchantTopicChildBinding extends ViewDataBinding {
  public final ImageView ivLogo;

  public final TextView tvName;

  protected ItemMerchantTopicChildBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivLogo,
      TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLogo = ivLogo;
    this.tvName = tvName;
  }
}
