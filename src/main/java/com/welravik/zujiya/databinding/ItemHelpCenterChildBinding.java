/*
 * Declares final fields for a tvQuestion text view, an ivDetail image view and a tvAnswer text
 * view. The protected constructor forwards the binding component, root and local field count to
 * ViewDataBinding, then stores each view as passed, unchecked.
 */
package com.welravik.zujiya.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.item_help_center_child. It exposes the views that have ids.
 */
public abstract class ItemHelpCenterChildBinding extends ViewDataBinding {
  public final TextView tvQuestion;

  public final ImageView ivDetail;

  public final TextView tvAnswer;

  protected ItemHelpCenterChildBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvQuestion,
      ImageView ivDetail,
      TextView tvAnswer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvQuestion = tvQuestion;
    this.ivDetail = ivDetail;
    this.tvAnswer = tvAnswer;
  }
}
