// Stand-in for com.huantansheng.easyphotos.EasyPhotos (EasyPhotos picker, not served by any registry).
package com.huantansheng.easyphotos;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.huantansheng.easyphotos.Builder.AlbumBuilder;
import com.huantansheng.easyphotos.engine.ImageEngine;

/**
 * Entry point: builders that take a photo with the camera or pick one from the album. The result
 * comes back through onActivityResult of the caller, as an ArrayList of Photo under RESULT_PHOTOS.
 */
public final class EasyPhotos {
    public static final String RESULT_PHOTOS = "keyOfEasyPhotosResult";

    private EasyPhotos() {
    }

    public static AlbumBuilder createCamera(FragmentActivity activity, boolean option) {
        return new AlbumBuilder(activity, null, true);
    }

    public static AlbumBuilder createAlbum(FragmentActivity activity, boolean showCamera, boolean showGif,
                                           ImageEngine imageEngine) {
        return new AlbumBuilder(activity, null, false);
    }

    public static AlbumBuilder createAlbum(Fragment fragment, boolean showCamera, boolean showGif,
                                           ImageEngine imageEngine) {
        return new AlbumBuilder(fragment.requireActivity(), fragment, false);
    }
}
