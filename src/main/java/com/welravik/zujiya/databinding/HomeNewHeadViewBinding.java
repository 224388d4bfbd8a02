/*
 * Abstract binding for the home head view, holding final references to a banner, a tips text and a
 * product list. A generated subclass looks these views up and passes them to the constructor,
 * which stores each one unchanged.
 */
package com.welravik.zujiya.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.youth.banner.Banner;

/**
 * Binding for R.layout.home_new_head_view. It exposes the views that have ids.
 */
public abstract class HomeNewHeadViewBinding extends ViewDataBinding {
  public final Banner homeBanner;

  public final TextView tvTips;

  public final RecyclerView rvHotPhone;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields to track.
   */
  protected HomeNewHeadViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner homeBanner,
      TextView tvTips,
      RecyclerView rvHotPhone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.homeBanner = homeBanner;
    this.tvTips = tvTips;
    this.rvHotPhone = rvHotPhone;
  }
}
