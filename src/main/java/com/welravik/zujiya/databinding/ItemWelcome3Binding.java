/*
 * Binds the item_welcome3 layout. inflate first creates the tree from the layout resource, then
 * bind finds the one AppCompatButton under the RelativeLayout root and wraps both in a holder with
 * final fields.
 */
package com.welravik.zujiya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welravik.zujiya.R;

public final class ItemWelcome3Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnNext3;

  private ItemWelcome3Binding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnNext3) {
    this.rootView = rootView;
    this.btnNext3 = btnNext3;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWelcome3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWelcome3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately from inflating so that bind always receives the layout's own
    // root. If the inflater attached the view itself, it would return the parent instead.
    View root = inflater.inflate(R.layout.item_welcome3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWelcome3Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_next3;
      AppCompatButton btnNext3 = ViewBindings.findChildViewById(rootView, id);
      if (btnNext3 == null) {
        break missingId;
      }

      return new ItemWelcome3Binding((RelativeLayout) rootView, btnNext3);
    }
    // Reached only through the break. getResourceName turns the btn_next3 ID into its
    // package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
