/*
 * Binds the toast_diy layout. inflate builds the LinearLayout tree, and bind finds an ImageView
 * and a TextView inside it by ID, checking them in that order before storing them in final fields.
 * A binding exists only after both lookups pass; a missing view ends in a NullPointerException
 * that names it.
 */
package com.welravik.zujiya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welravik.zujiya.R;

public final class ToastDiyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivView;

  @NonNull
  public final TextView tvView;

  private ToastDiyBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivView,
      @NonNull TextView tvView) {
    this.rootView = rootView;
    this.ivView = ivView;
    this.tvView = tvView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToastDiyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToastDiyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping the root detached here means the value handed to bind is the layout root itself,
    // since an attached inflate would return the parent instead.
    View root = inflater.inflate(R.layout.toast_diy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToastDiyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_view;
      ImageView ivView = ViewBindings.findChildViewById(rootView, id);
      if (ivView == null) {
        break missingId;
      }

      id = R.id.tv_view;
      TextView tvView = ViewBindings.findChildViewById(rootView, id);
      if (tvView == null) {
        break missingId;
      }

      // Reached only when both views were found. The cast requires the layout's root to be a
      // LinearLayout.
      return new ToastDiyBinding((LinearLayout) rootView, ivView, tvView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
