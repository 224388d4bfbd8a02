/*
 * Binds the item_merchant_details layout. inflate turns the layout into a view tree, and bind
 * picks out an ImageView, a RecyclerView and a TextView by ID, storing them with the LinearLayout
 * root in final fields. The private constructor leaves bind as the only way in, so every instance
 * has passed all three lookups.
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

public final class ItemMerchantDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDeviceBg;

  @NonNull
  public final RecyclerView rvIphone;

  @NonNull
  public final TextView tvDeviceType;

  private ItemMerchantDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivDeviceBg, @NonNull RecyclerView rvIphone,
      @NonNull TextView tvDeviceType) {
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
  public static ItemMerchantDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes cannot be turned into layout params, so the
    // root carries none until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMerchantDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_merchant_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMerchantDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_device_bg;
      // findChildViewById searches the children of rootView, not rootView itself. It returns null
      // when nothing matches, and the break turns that into the error below.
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

      return new ItemMerchantDetailsBinding((LinearLayout) rootView, ivDeviceBg, rvIphone,
          tvDeviceType);
    }
    // getResourceName gives a package:id/name string for the last ID tried. For example, it ends
    // in id/tv_device_type when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
