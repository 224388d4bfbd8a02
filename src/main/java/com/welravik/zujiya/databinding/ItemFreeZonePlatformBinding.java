/*
 * Binds the item_free_zone_platform layout to typed references. inflate builds the view tree and
 * passes its root to bind, which finds an ImageView, a RecyclerView and a TextView by ID and keeps
 * them in final fields. A binding is returned only once all three lookups succeed, so code holding
 * one can use every field without null checks.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welravik.zujiya.R;

public final class ItemFreeZonePlatformBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDeviceBg;

  @NonNull
  public final RecyclerView rvIphone;

  @NonNull
  public final TextView tvDeviceType;

  private ItemFreeZonePlatformBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDeviceBg,
      @NonNull RecyclerView rvIphone, @NonNull TextView tvDeviceType) {
    this.rootView = rootView;
    this.ivDeviceBg = ivDeviceBg;
    this.rvIphone = rvIphone;
    this.tvDeviceType = tvDeviceType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFreeZonePlatformBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFreeZonePlatformBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lets the inflater build layout params for the root, while false keeps the root
    // detached. Attaching happens next only on request, and then parent must be non-null or
    // addView fails.
    View root = inflater.inflate(R.layout.item_free_zone_platform, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFreeZonePlatformBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID under test, so a break leaves the first missing one. If iv_device_bg
    // is found but rv_iphone is not, the exception names rv_iphone and the text view is never
    // looked up.
    missingId: {
      id = R.id.iv_device_bg;
      ImageView ivDeviceBg = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceBg == null) {
        break missingId;
      }

      id = R.id.rv_iphone;
      RecyclerView rvIphone = ViewBindings.findChildViewById(rootView, id);
      if (rvIphone == null) {
        break missingId;
      }

      id = R.id.tv_device_type;
      TextView tvDeviceType = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceType == null) {
        break missingId;
      }

      return new ItemFreeZonePlatformBinding((LinearLayout) rootView, ivDeviceBg, rvIphone,
          tvDeviceType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
