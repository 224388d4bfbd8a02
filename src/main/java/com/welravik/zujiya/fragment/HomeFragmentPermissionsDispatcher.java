/*
 * Runs HomeFragment's city selection only with coarse location permission. It calls
 * selectLocationCity directly when the permission is held; otherwise it requests the permission
 * and settles the answer once the fragment forwards the result here.
 */
package com.welravik.zujiya.fragment;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import permissions.dispatcher.PermissionUtils;

final class HomeFragmentPermissionsDispatcher {
  private static final int REQUEST_SELECTLOCATIONCITY = 0;

  private static final String[] PERMISSION_SELECTLOCATIONCITY = new String[] {"android.permission.ACCESS_COARSE_LOCATION"};

  private HomeFragmentPermissionsDispatcher() {
  }

  static void selectLocationCityWithPermissionCheck(@NonNull HomeFragment target) {
    FragmentActivity activity = target.requireActivity();
    if (PermissionUtils.hasSelfPermissions(activity, PERMISSION_SELECTLOCATIONCITY)) {
      target.selectLocationCity();
    } else {
      // Request code 0 ties the later result to this flow, and the fragment must pass its
      // permission result through to this class.
      target.requestPermissions(PERMISSION_SELECTLOCATIONCITY, REQUEST_SELECTLOCATIONCITY);
    }
  }

  static void onRequestPermissionsResult(@NonNull HomeFragment target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_SELECTLOCATIONCITY:
      if (PermissionUtils.verifyPermissions(grantResults)) {
          target.selectLocationCity();
        } else {
          // After a denial where no rationale would be shown, the user chose not to be asked
          // again, so the never-ask-again callback runs instead.
          if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SELECTLOCATIONCITY)) {
          target.onLocationNeverAskAgain();
          } else {
          target.onLocationDenied();
          }
        }
        break;
      default:
        break;
    }
  }
}
