// Stand-in for com.huantansheng.easyphotos.Builder.AlbumBuilder (EasyPhotos picker, not served by any registry).
package com.huantansheng.easyphotos.Builder;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.huantansheng.easyphotos.ui.EasyPhotosActivity;

/**
 * Starts EasyPhotosActivity for the caller's request code, from the fragment when one was given
 * (so the result reaches the fragment) or else from the activity.
 */
public class AlbumBuilder {
    private final Activity mActivity;
    private final Fragment mFragment;
    private final boolean mCamera;
    private String mAuthority;

    public AlbumBuilder(Activity activity, Fragment fragment, boolean camera) {
        mActivity = activity;
        mFragment = fragment;
        mCamera = camera;
    }

    public AlbumBuilder setFileProviderAuthority(String authority) {
        mAuthority = authority;
        return this;
    }

    /** The album is the system picker, which has no puzzle menu. */
    public AlbumBuilder setPuzzleMenu(boolean show) {
        return this;
    }

    /** The album is the system picker, which has no clean menu. */
    public AlbumBuilder setCleanMenu(boolean show) {
        return this;
    }

    public void start(int requestCode) {
        Intent intent = new Intent(mActivity, EasyPhotosActivity.class)
                .putExtra(EasyPhotosActivity.EXTRA_CAMERA, mCamera)
                .putExtra(EasyPhotosActivity.EXTRA_AUTHORITY, mAuthority);
        if (mFragment != null) {
            mFragment.startActivityForResult(intent, requestCode);
        } else {
            mActivity.startActivityForResult(intent, requestCode);
        }
    }
}
