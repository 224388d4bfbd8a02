/*
 * Binds the item_platfom layout, the largest item here. bind looks up nine child views in a fixed
 * order (an image, a LinearLayout, a RelativeLayout, a RecyclerView and five TextViews) and passes
 * them with the root to the private constructor only after all succeed. inflate builds the tree
 * from the layout resource and then calls bind, so both routes share the same checks and the same
 * error for a missing view.
 */
package com.welravik.zujiya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welravik.zujiya.R;

public final class ItemPlatfomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLogo;

  /**
   * This is typed as LinearLayout in bind, so the view with this ID must be a LinearLayout or the
   * assignment from findChildViewById fails with a ClassCastException.
   */
  @NonNull
  public final LinearLayout llPlatformName;

  @NonNull
  public final RelativeLayout rlDeviceHeader;

  @NonNull
  public final RecyclerView rvDevices;

  @NonNull
  public final TextView tvDescription1;

  @NonNull
  public final TextView tvDescription2;

  @NonNull
  public final TextView tvDescription3;

  @NonNull
  public final TextView tvPlatformDescription;

  @NonNull
  public final TextView tvPlatformName;

  private ItemPlatfomBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLogo,
      @NonNull LinearLayout llPlatformName, @NonNull RelativeLayout rlDeviceHeader,
      @NonNull RecyclerView rvDevices, @NonNull TextView tvDescription1,
      @NonNull TextView tvDescription2, @NonNull TextView tvDescription3,
      @NonNull TextView tvPlatformDescription, @NonNull TextView tvPlatformName) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.llPlatformName = llPlatformName;
    this.rlDeviceHeader = rlDeviceHeader;
    this.rvDevices = rvDevices;
    this.tvDescription1 = tvDescription1;
    this.tvDescription2 = tvDescription2;
    this.tvDescription3 = tvDescription3;
    this.tvPlatformDescription = tvPlatformDescription;
    this.tvPlatformName = tvPlatformName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlatfomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlatfomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent but with false applies the parent's layout params to the root
    // without adding it. The addView below attaches it only when requested, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_platfom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlatfomBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as a shared exit: each failed lookup breaks out with id still set, so
    // one throw serves all nine checks. The order decides which view is reported when several are
    // missing; for example, if both tv_description2 and tv_platform_name are absent, only
    // tv_description2 is named.
    missingId: {
      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ll_platform_name;
      LinearLayout llPlatformName = ViewBindings.findChildViewById(rootView, id);
      if (llPlatformName == null) {
        break missingId;
      }

      id = R.id.rl_device_header;
      RelativeLayout rlDeviceHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlDeviceHeader == null) {
        break missingId;
      }

      id = R.id.rv_devices;
      RecyclerView rvDevices = ViewBindings.findChildViewById(rootView, id);
      if (rvDevices == null) {
        break missingId;
      }

      id = R.id.tv_description1;
      TextView tvDescription1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription1 == null) {
        break missingId;
      }

      id = R.id.tv_description2;
      TextView tvDescription2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription2 == null) {
        break missingId;
      }

      id = R.id.tv_description3;
      TextView tvDescription3 = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription3 == null) {
        break missingId;
      }

      id = R.id.tv_platform_description;
      TextView tvPlatformDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvPlatformDescription == null) {
        break missingId;
      }

      id = R.id.tv_platform_name;
      TextView tvPlatformName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlatformName == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout. Any other root type fails here with
      // a ClassCastException after all lookups have passed.
      return new ItemPlatfomBinding((LinearLayout) rootView, ivLogo, llPlatformName, rlDeviceHeader,
          rvDevices, tvDescription1, tvDescription2, tvDescription3, tvPlatformDescription,
          tvPlatformName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
