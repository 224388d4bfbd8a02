/*
 * Keeps final references to the views of a cash-topic block, a head image with title and
 * description labels followed by three entries that each have a LinearLayout, an image, a name
 * label, a rate label and a second image (ivTop1 to ivTop3), where the first entry's labels are
 * tvName and tvRate without a numeric suffix.
 */
package com.welravik.zujiya.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.layout_cash_topic. It exposes the views that have ids.
 */
public abstract class LayoutCashTopicBinding extends ViewDataBinding {
  public final ImageView topicHead;

  public final TextView tvTitleM;

  public final TextView tvDes;

  public final LinearLayout ll1;

  public final ImageView iv1;

  public final TextView tvName;

  public final TextView tvRate;

  public final ImageView ivTop1;

  public final LinearLayout ll2;

  public final ImageView iv2;

  public final TextView tvName2;

  public final TextView tvRate2;

  public final ImageView ivTop2;

  public final LinearLayout ll3;

  public final ImageView iv3;

  public final TextView tvName3;

  public final TextView tvRate3;

  public final ImageView ivTop3;

  /**
   * Takes the eighteen views in the same order as the subclass's slots 1 to 18, storing each in
   * the field of the same name; swapping two arguments of one type would compile yet bind the
   * wrong views.
   */
  protected LayoutCashTopicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView topicHead,
      TextView tvTitleM,
      TextView tvDes,
      LinearLayout ll1,
      ImageView iv1,
      TextView tvName,
      TextView tvRate,
      ImageView ivTop1,
      LinearLayout ll2,
      ImageView iv2,
      TextView tvName2,
      TextView tvRate2,
      ImageView ivTop2,
      LinearLayout ll3,
      ImageView iv3,
      TextView tvName3,
      TextView tvRate3,
      ImageView ivTop3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topicHead = topicHead;
    this.tvTitleM = tvTitleM;
    this.tvDes = tvDes;
    this.ll1 = ll1;
    this.iv1 = iv1;
    this.tvName = tvName;
    this.tvRate = tvRate;
    this.ivTop1 = ivTop1;
    this.ll2 = ll2;
    this.iv2 = iv2;
    this.tvName2 = tvName2;
    this.tvRate2 = tvRate2;
    this.ivTop2 = ivTop2;
    this.ll3 = ll3;
    this.iv3 = iv3;
    this.tvName3 = tvName3;
    this.tvRate3 = tvRate3;
    this.ivTop3 = ivTop3;
  }
}
