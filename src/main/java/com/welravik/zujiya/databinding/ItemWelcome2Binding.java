/*
 * Binds the item_welcome2 layout to a holder for its RelativeLayout root and one AppCompatButton.
 * Both inflate overloads end in bind, so every path runs the same single lookup.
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

public final class ItemWelcome2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnNext2;

  private ItemWelcome2Binding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnNext2) {
    this.rootView = rootView;
    this.btnNext2 = btnNext2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWelcome2Binding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument form with no parent and no attaching, so the root is left detached
    // and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWelcome2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_welcome2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWelcome2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_next2;
      // The search covers only the descendants of rootView. A root that is not a ViewGroup, or one
      // that lacks btn_next2, yields null and reaches the throw with that ID's name.
      AppCompatButton btnNext2 = ViewBindings.findChildViewById(rootView, id);
      if (btnNext2 == null) {
        break missingId;
      }

      return new ItemWelcome2Binding((RelativeLayout) rootView, btnNext2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
