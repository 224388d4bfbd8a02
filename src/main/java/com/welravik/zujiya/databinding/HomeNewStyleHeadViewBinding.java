/*
 * Declares final fields for eleven views of the new-style home head: two ConstraintLayouts, a
 * banner, a LinearLayout, a TextView, four ImageViews and two ByRecyclerView lists. The protected
 * constructor forwards the binding component, root and local field count to ViewDataBinding, then
 * stores each view argument in order with no null checks.
 */
package com.welravik.zujiya.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.youth.banner.Banner;
import me.jingbin.library.ByRecyclerView;

/**
 * Binding for R.layout.home_new_style_head_view. It exposes the views that have ids.
 */
public abstract class HomeNewStyleHeadViewBinding extends ViewDataBinding {
  public final ConstraintLayout cl;

  public final Banner homeBanner;

  public final LinearLayout llTips;

  public final TextView tvTips;

  public final ByRecyclerView rvHorTopic;

  public final ConstraintLayout clPic;

  public final ImageView iv1;

  public final ImageView iv2;

  public final ImageView iv3;

  public final ImageView iv4;

  public final ByRecyclerView rvVerTopic;

  /**
   * Arguments must come in the same order as the fields; swapping two views of the same type, such
   * as iv1 and iv2, would still compile but would bind the wrong views.
   */
  protected HomeNewStyleHeadViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout cl,
      Banner homeBanner,
      LinearLayout llTips,
      TextView tvTips,
      ByRecyclerView rvHorTopic,
      ConstraintLayout clPic,
      ImageView iv1,
      ImageView iv2,
      ImageView iv3,
      ImageView iv4,
      ByRecyclerView rvVerTopic) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cl = cl;
    this.homeBanner = homeBanner;
    this.llTips = llTips;
    this.tvTips = tvTips;
    this.rvHorTopic = rvHorTopic;
    this.clPic = clPic;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.iv3 = iv3;
    this.iv4 = iv4;
    this.rvVerTopic = rvVerTopic;
  }
}
