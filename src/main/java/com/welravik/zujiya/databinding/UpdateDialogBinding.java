/*
 * Binds the update_dialog layout. bind resolves nine views in a fixed order (two plain Views, a
 * LinearLayout, a ProgressBar and five TextViews) and builds the binding only after every one is
 * found; inflate creates the tree from the layout resource and then calls bind. All fields are
 * final and non-null, so a holder of the binding can use any of them without checks.
 */
package com.welravik.zujiya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welravik.zujiya.R;

public final class UpdateDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up as a plain View, so any widget type carrying the divider ID satisfies it, and the
   * same holds for viewDivider below.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout llUpdateHint;

  @NonNull
  public final ProgressBar pbUpdate;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvMessageContent;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUpdating;

  @NonNull
  public final View viewDivider;

  private UpdateDialogBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull LinearLayout llUpdateHint, @NonNull ProgressBar pbUpdate,
      @NonNull TextView tvCancel, @NonNull TextView tvConfirm, @NonNull TextView tvMessageContent,
      @NonNull TextView tvTitle, @NonNull TextView tvUpdating, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.divider = divider;
    this.llUpdateHint = llUpdateHint;
    this.pbUpdate = pbUpdate;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvMessageContent = tvMessageContent;
    this.tvTitle = tvTitle;
    this.tvUpdating = tvUpdating;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpdateDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpdateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root layout params from the parent without attaching it,
    // which keeps root as the layout's own root for bind. The next step attaches it only when
    // asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.update_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpdateDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so when one fails the break carries that ID out. With
    // tv_title missing, the six earlier views are found, tv_updating and view_divider are never
    // looked up, and tv_title is named.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.ll_update_hint;
      LinearLayout llUpdateHint = ViewBindings.findChildViewById(rootView, id);
      if (llUpdateHint == null) {
        break missingId;
      }

      id = R.id.pb_update;
      // Typed as ProgressBar, so a view with this ID of another type fails the assignment with a
      // ClassCastException.
      ProgressBar pbUpdate = ViewBindings.findChildViewById(rootView, id);
      if (pbUpdate == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_message_content;
      TextView tvMessageContent = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_updating;
      TextView tvUpdating = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdating == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      return new UpdateDialogBinding((LinearLayout) rootView, divider, llUpdateHint, pbUpdate,
          tvCancel, tvConfirm, tvMessageContent, tvTitle, tvUpdating, viewDivider);
    }
    // getResourceName maps the ID to a package:id/name string, which the message appends after its
    // fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
