/*
 * Declares the data-binding type for the strict_head_view layout, exposing its ImageView and
 * ByRecyclerView as final fields that the constructor sets once. Each inflate or bind overload
 * without a component argument passes DataBindingUtil's default component to its component-taking
 * twin. Those twins call ViewDataBinding's internal inflate or bind for this layout id and cast
 * the result to this type.
 */
package com.welravik.zujiya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welravik.zujiya.R;

import me.jingbin.library.ByRecyclerView;

public abstract class StrictHeadViewBinding extends ViewDataBinding {
  public final ImageView iv;

  public final ByRecyclerView rvHead;

  protected StrictHeadViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iv, ByRecyclerView rvHead) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iv = iv;
    this.rvHead = rvHead;
  }

  public static StrictHeadViewBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StrictHeadViewBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<StrictHeadViewBinding>inflateInternal(inflater, R.layout.strict_head_view, root, attachToRoot, component);
  }

  public static StrictHeadViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StrictHeadViewBinding inflate(LayoutInflater inflater, Object component) {
    // A null parent with attachToRoot false means no parent layout params are generated and the
    // inflated view is not attached anywhere.
    return ViewDataBinding.<StrictHeadViewBinding>inflateInternal(inflater, R.layout.strict_head_view, null, false, component);
  }

  public static StrictHeadViewBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StrictHeadViewBinding bind(View view, Object component) {
    // The cast depends on the view coming from strict_head_view, because the binding returned is
    // the one ViewDataBinding.bind builds for that layout id.
    return (StrictHeadViewBinding)bind(component, view, R.layout.strict_head_view);
  }
}
