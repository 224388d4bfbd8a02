/*
 * Abstract binding for the head view of the all-merchant page. It holds final references to ten
 * views that have ids, set once in the constructor. The generated Impl finds those views and
 * passes them in, and callers reach each view through its public field instead of calling
 * findViewById.
 */
package com.welravik.zujiya.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.youth.banner.Banner;
import me.jingbin.library.ByRecyclerView;

/**
 * Binding for R.layout.all_merchant_new_head_view. It exposes the views that have ids.
 */
public abstract class AllMerchantNewHeadViewBinding extends ViewDataBinding {
  public final ConstraintLayout cl;

  public final Banner homeBanner;

  public final TextView tvTips;

  public final TextView tvETitle;

  public final TextView tvE0;

  public final TextView tvE1;

  public final TextView tvE2;

  public final TextView tvE3;

  public final TextView tv2;

  public final ByRecyclerView rvMerchantTopic;

  /**
   * The view arguments come from the Impl in the same order as its bindings slots 1 to 10.
   */
  protected AllMerchantNewHeadViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout cl,
      Banner homeBanner,
      TextView tvTips,
      TextView tvETitle,
      TextView tvE0,
      TextView tvE1,
      TextView tvE2,
      TextView tvE3,
      TextView tv2,
      ByRecyclerView rvMerchantTopic) {
    // _localFieldCount is the number of observable fields the binding watches. The Impl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.cl = cl;
    this.homeBanner = homeBanner;
    this.tvTips = tvTips;
    this.tvETitle = tvETitle;
    this.tvE0 = tvE0;
    this.tvE1 = tvE1;
    this.tvE2 = tvE2;
    this.tvE3 = tvE3;
    this.tv2 = tv2;
    this.rvMerchantTopic = rvMerchantTopic;
  }
}
