package com.welravik.zujiya.utill;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Runtime permission sets and the check-then-request step. Requests use code 12, the code the
 * screens' onRequestPermissionsResult handle.
 */
public class PermissionUtil {
    public static final int REQUEST_CODE = 12;

    private static final String[] STORAGE = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };

    /**
     * @return true when every permission is already granted; otherwise the whole set is requested
     * and false is returned, the answer arriving in onRequestPermissionsResult
     */
    public static boolean checkAndRequestPermissionsInActivity(Activity activity, String[] permissions) {
        boolean allGranted = true;
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                allGranted = false;
            }
        }
        if (!allGranted) {
            ActivityCompat.requestPermissions(activity, permissions, REQUEST_CODE);
        }
        return allGranted;
    }

    public static String[] getCameraPermission() {
        return new String[]{Manifest.permission.CAMERA};
    }

    public static String[] getLocationPermission() {
        return new String[]{Manifest.permission.ACCESS_FINE_LOCATION};
    }

    /**
     * @param withCamera true for camera plus storage (taking a photo and saving it), false for
     *                   storage alone
     */
    public static String[] getNeedPermissions(boolean withCamera) {
        if (withCamera) {
            return new String[]{Manifest.permission.CAMERA, STORAGE[0], STORAGE[1]};
        }
        return STORAGE.clone();
    }

    /**
     * Permissions for one picker source: true for the camera, false for the album (storage).
     */
    public static String[] getNeedPermissionsSelect(boolean camera) {
        if (camera) {
            return getCameraPermission();
        }
        return STORAGE.clone();
    }
}
