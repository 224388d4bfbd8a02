/*
 * Exposes six views from an inflated item layout as final fields: two image views and four text
 * views. The concrete subclass finds them by id and passes them in the order the constructor
 * declares, so that order must match the casts it applies to its bindings array.
 */
package com.welravik.zujiya.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.item_home_hor_topic_child. It exposes the views that have ids.
 */
public abstract class ItemHomeHorTopicChildBinding extends ViewDataBinding {
  public final ImageView ivPhone;

  public final ImageView ivTopTag;

  public final TextView tvPhoneName;

  public final TextView tvTag1;

  public final TextView tvTag2;

  public final TextView tvPrice;

  protected ItemHomeHorTopicChildBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivPhone,
      ImageView ivTopTag,
      TextView tvPhoneName,
      TextView tvTag1,
      TextView tvTag2,
      TextView tvPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPhone = ivPhone;
    this.ivTopTag = ivTopTag;
    this.tvPhoneName = tvPhoneName;
    this.tvTag1 = tvTag1;
    this.tvTag2 = tvTag2;
    this.tvPrice = tvPrice;
  }
}
