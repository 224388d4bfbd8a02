// Stand-in for the picker screen of com.huantansheng.easyphotos (EasyPhotos picker, not served by any registry).
package com.huantansheng.easyphotos.ui;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.core.content.FileProvider;

import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Window-less step between the caller and the system camera or picker. It starts
 * ACTION_IMAGE_CAPTURE (into a new cache file shared through the FileProvider authority) or
 * ACTION_GET_CONTENT for an image (copied to a cache file, so the photo has a readable path), and
 * finishes with the photo in an ArrayList under EasyPhotos.RESULT_PHOTOS. Needs a manifest entry.
 */
public class EasyPhotosActivity extends Activity {
    public static final String EXTRA_CAMERA = "easyphotos_camera";
    public static final String EXTRA_AUTHORITY = "easyphotos_authority";
    private static final int REQUEST_SYSTEM = 1;
    private static final String STATE_FILE = "easyphotos_file";

    private File mCameraFile;
    private Uri mCameraUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            String path = savedInstanceState.getString(STATE_FILE);
            if (path != null) {
                mCameraFile = new File(path);
                mCameraUri = uriOf(mCameraFile);
            }
            return;
        }
        Intent intent;
        if (getIntent().getBooleanExtra(EXTRA_CAMERA, false)) {
            mCameraFile = newFile();
            mCameraUri = uriOf(mCameraFile);
            intent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE)
                    .putExtra(android.provider.MediaStore.EXTRA_OUTPUT, mCameraUri)
                    .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            // This always opens the system picker for a single image, unlike the EasyPhotos
            // library, whose EasyPhotosActivity shows its own album grid of the device's photos.
            intent = new Intent(Intent.ACTION_GET_CONTENT)
                    .setType("image/*")
                    .addCategory(Intent.CATEGORY_OPENABLE);
        }
        try {
            startActivityForResult(intent, REQUEST_SYSTEM);
        } catch (ActivityNotFoundException e) {
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mCameraFile != null) {
            outState.putString(STATE_FILE, mCameraFile.getAbsolutePath());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Photo photo = null;
        if (requestCode == REQUEST_SYSTEM && resultCode == RESULT_OK) {
            if (mCameraFile != null) {
                if (mCameraFile.length() > 0) {
                    photo = new Photo(mCameraUri, mCameraFile.getAbsolutePath());
                }
            } else if (data != null && data.getData() != null) {
                File copy = copyToCache(data.getData());
                if (copy != null) {
                    photo = new Photo(data.getData(), copy.getAbsolutePath());
                }
            }
        }
        if (photo == null) {
            setResult(RESULT_CANCELED);
        } else {
            // The result list here never holds more than one photo, while the library's album can
            // return several picked photos in this list.
            ArrayList<Photo> photos = new ArrayList<>();
            photos.add(photo);
            setResult(RESULT_OK, new Intent().putParcelableArrayListExtra(EasyPhotos.RESULT_PHOTOS, photos));
        }
        finish();
    }

    /** A new file in the app's cache, which the app's FileProvider paths cover. */
    private File newFile() {
        File dir = new File(getCacheDir(), "easyphotos");
        dir.mkdirs();
        return new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
    }

    private Uri uriOf(File file) {
        String authority = getIntent().getStringExtra(EXTRA_AUTHORITY);
        return authority == null ? Uri.fromFile(file) : FileProvider.getUriForFile(this, authority, file);
    }

    private File copyToCache(Uri uri) {
        File file = newFile();
        try (InputStream in = getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return file;
        } catch (IOException | SecurityException e) {
            file.delete();
            return null;
        }
    }
}
