/*
 * Binds the item_welcome1 layout, whose RelativeLayout root holds one required AppCompatButton.
 * inflate builds the tree and calls bind, and bind returns a binding only when the button is
 * found.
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

public final class ItemWelcome1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnNext1;

  private ItemWelcome1Binding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnNext1) {
    this.rootView = rootView;
    this.btnNext1 = btnNext1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWelcome1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWelcome1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so the parent only shapes the root's layout params.
    // The addView below runs when attachToParent is true and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_welcome1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWelcome1Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_next1;
      AppCompatButton btnNext1 = ViewBindings.findChildViewById(rootView, id);
      if (btnNext1 == null) {
        break missingId;
      }

      // The cast needs a RelativeLayout root. If btn_next1 is missing, id still holds its ID and
      // the code after the block throws an exception naming it.
      return new ItemWelcome1Binding((RelativeLayout) rootView, btnNext1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
