/*
 * Keeps final references to the ten views of a product-service row (an avatar image, name, online
 * and serve labels, a MaterialRatingBar with its rate label, a consult button and three tag
 * labels), which the subclass locates and passes in so callers can reach them without view
 * lookups.
 */
package com.welravik.zujiya.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

/**
 * Binding for R.layout.item_product_service. It exposes the views that have ids.
 */
public abstract class ItemProductServiceBinding extends ViewDataBinding {
  public final ImageView ivAvatar;

  public final TextView tvName;

  public final TextView tvOnline;

  public final TextView tvServe;

  public final MaterialRatingBar ratingBar;

  public final TextView tvRate;

  public final Button btConsult;

  public final TextView tvTag1;

  public final TextView tvTag2;

  public final TextView tvTag3;

  /**
   * Each argument lands in the field of the same name; the order must match the slots the subclass
   * casts from its bindings array, and _localFieldCount goes to ViewDataBinding unchanged.
   */
  protected ItemProductServiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAvatar,
      TextView tvName,
      TextView tvOnline,
      TextView tvServe,
      MaterialRatingBar ratingBar,
      TextView tvRate,
      Button btConsult,
      TextView tvTag1,
      TextView tvTag2,
      TextView tvTag3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAvatar = ivAvatar;
    this.tvName = tvName;
    this.tvOnline = tvOnline;
    this.tvServe = tvServe;
    this.ratingBar = ratingBar;
    this.tvRate = tvRate;
    this.btConsult = btConsult;
    this.tvTag1 = tvTag1;
    this.tvTag2 = tvTag2;
    this.tvTag3 = tvTag3;
  }
}
