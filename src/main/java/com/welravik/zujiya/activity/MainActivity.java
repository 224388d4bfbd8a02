/*
 * Hosts the app's main screen by loading MainFragment as its root fragment. It also turns Android
 * callbacks into EventBus messages for the fragments to handle. Permission results for fine
 * location, the two storage permissions, or the camera become typed EventMessage posts for granted
 * or refused-for-good outcomes. A photo-picker result is reposted as an EventPhoto. Being restored
 * from saved state relaunches the whole app instead of rebuilding this screen.
 */
package com.welravik.zujiya.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.blankj.utilcode.util.AppUtils;
import com.welravik.zujiya.R;
import com.welravik.zujiya.base.BaseActivity;
import com.welravik.zujiya.bean.EventMessage;
import com.welravik.zujiya.bean.EventPhoto;
import com.welravik.zujiya.fragment.MainFragment;
import com.welravik.zujiya.utill.PermissionUtil;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.anim.DefaultHorizontalAnimator;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

import org.greenrobot.eventbus.EventBus;

public class MainActivity extends BaseActivity {
    private static final String TAG = "MainActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A non-null bundle means the system is recreating this activity. Here that triggers a
        // full app relaunch instead of restoring the previous state.
        if (savedInstanceState != null) {
            AppUtils.relaunchApp();
        }
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }
    /**
     * Left empty, so this hook runs no status-bar setup for this screen.
     */
    @Override
    protected void setStatusBar() {
    }

    @Override
    protected void initView() {
        Log.d(TAG, "initView: ");
        // Checks for an existing MainFragment first, so a second initView call does not add
        // another root fragment on top.
        if (findFragment(MainFragment.class) == null) {
            loadRootFragment(R.id.fl_container, MainFragment.newInstance());
        }
    }

    @Override
    public void onBackPressedSupport() {
        super.onBackPressedSupport();

    }

    @Override
    public FragmentAnimator onCreateFragmentAnimator() {
        return new DefaultHorizontalAnimator();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Log.d(TAG, "onRequestPermissionsResult:requestCode =" + requestCode);
        Log.d(TAG, "onRequestPermissionsResult:permissions= " + permissions);
        Log.d(TAG, "onRequestPermissionsResult:permissions= " + permissions);
        for (String permission : permissions) {
            Log.d(TAG, "onRequestPermissionsResult:permission= " + permission);
        }
        // Results are told apart by the permissions array, not by separate request codes. The
        // branches are: a single fine-location request, a two-permission request that must contain
        // both storage permissions, and a single camera request. Any other shape is ignored.
        if (requestCode == PermissionUtil.REQUEST_CODE) {
            if (permissions.length == 1 && permissions[0].equals(Manifest.permission.ACCESS_FINE_LOCATION)) {
                boolean isAllGranted = true;
                // Every result must be PERMISSION_GRANTED. An empty grantResults array leaves
                // isAllGranted true.
                for (int grantResult : grantResults) {
                    isAllGranted = isAllGranted && grantResult == PackageManager.PERMISSION_GRANTED;
                }
                if (isAllGranted) {
                    //同意权限
                    EventMessage message = new EventMessage(2014, "同意定位权限");
                    EventBus.getDefault().post(message);
                } else {
                    //表示没有全部同意
                    boolean isAlwaysRefused = true;
                    for (String permission : permissions) {
                        boolean showRequestPermissionRationale = ActivityCompat.shouldShowRequestPermissionRationale(this, permission);
                        // true表示点击了拒绝，没有点击禁止再次询问   false表示点击了禁止在次询问
                        int checkSelfPermission = ActivityCompat.checkSelfPermission(this, permission);
                        // The flag is reassigned on each pass, so the value after the loop comes
                        // from the last permission in the array. For this single-permission
                        // request, it is true only when no rationale would be shown and the
                        // permission is still denied.
                        isAlwaysRefused = !showRequestPermissionRationale && checkSelfPermission != PackageManager.PERMISSION_GRANTED;
                    }
                    if (isAlwaysRefused) {
                        //弹窗提示用户去设置打开权限
                        EventMessage message = new EventMessage(2015, "弹窗提示用户去设置打开权限");
                        EventBus.getDefault().post(message);
                    }
                }

            } else if (permissions.length == 2) {
                List<String> permissionsList = new ArrayList<>();
                for (String permission : permissions) {
                    permissionsList.add(permission);
                }
                //同意或者禁止时拒绝执行的操作
                if (permissionsList.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE) && permissionsList.contains(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    boolean isAllGranted = true;
                    for (int grantResult : grantResults) {
                        isAllGranted = isAllGranted && grantResult == PackageManager.PERMISSION_GRANTED;
                    }
                    if (isAllGranted) {
                        //同意权限
                        EventMessage message = new EventMessage(2017, "同意存储权限");
                        EventBus.getDefault().post(message);
                    } else {
                        //表示没有全部同意
                        boolean isAlwaysRefused = true;
                        for (String permission : permissions) {
                            boolean showRequestPermissionRationale = ActivityCompat.shouldShowRequestPermissionRationale(this, permission);
                            // true表示点击了拒绝，没有点击禁止再次询问   false表示点击了禁止在次询问
                            int checkSelfPermission = ActivityCompat.checkSelfPermission(this, permission);
                            isAlwaysRefused = !showRequestPermissionRationale && checkSelfPermission != PackageManager.PERMISSION_GRANTED;
                        }
                        if (isAlwaysRefused) {
                            //弹窗提示用户去设置打开权限
                            EventMessage message = new EventMessage(2018, "弹窗提示用户去设置打开权限");
                            EventBus.getDefault().post(message);
                        }
                    }
                }
            } else if (permissions.length == 1 && permissions[0].equals(Manifest.permission.CAMERA)) {
                boolean isAllGranted = true;
                for (int grantResult : grantResults) {
                    isAllGranted = isAllGranted && grantResult == PackageManager.PERMISSION_GRANTED;
                }
                if (isAllGranted) {
                    //同意相机权限
                    EventMessage message = new EventMessage(2023, "同意相机权限");
                    EventBus.getDefault().post(message);
                } else {
                    //表示没有全部同意
                    boolean isAlwaysRefused = true;
                    for (String permission : permissions) {
                        boolean showRequestPermissionRationale = ActivityCompat.shouldShowRequestPermissionRationale(this, permission);
                        // true表示点击了拒绝，没有点击禁止再次询问   false表示点击了禁止在次询问
                        int checkSelfPermission = ActivityCompat.checkSelfPermission(this, permission);
                        isAlwaysRefused = !showRequestPermissionRationale && checkSelfPermission != PackageManager.PERMISSION_GRANTED;
                    }
                    if (isAlwaysRefused) {
                        //弹窗提示用户去设置打开权限
                        EventMessage message = new EventMessage(2015, "弹窗提示用户去设置打开权限");
                        EventBus.getDefault().post(message);
                    }
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d(TAG, "onActivityResult:requestCode " + requestCode + "---------resultcode =" + resultCode);
        // Only request code 2001 with RESULT_OK is handled. The picked items are read from the
        // "keyOfEasyPhotosResult" extra and reposted with the same 2001 type.
        if (requestCode == 2001 && resultCode == RESULT_OK) {
            ArrayList selectedPhotos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
            EventBus.getDefault().post(new EventPhoto(2001, selectedPhotos));
        }
    }
}
