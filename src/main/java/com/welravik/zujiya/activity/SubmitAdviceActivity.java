/*
 * Collects written feedback plus an optional picture, and sends the trimmed text through the
 * presenter, closing the screen on success. Tapping the picture either opens a bottom chooser or
 * goes straight to the camera or album, based on useWhich. When permissions are missing, the
 * chosen source and request code are kept in useWhich and currentCode. They are replayed through
 * handleTakePic once onRequestPermissionsResult reports every permission granted, or once an
 * EventBus event of type 2029 or 2027 arrives. A permanent denial shows ViewFragment, and events
 * 2020 and 2019 open the app's settings page. The EventBus registration in onCreate is paired with
 * the unregistration in onDestroy.
 */
package com.welravik.zujiya.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.bumptech.glide.Glide;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.welravik.zujiya.R;
import com.welravik.zujiya.base.BaseMvpActivity;
import com.welravik.zujiya.bean.AdviceResponseBean;
import com.welravik.zujiya.bean.EventMessage;
import com.welravik.zujiya.contract.SubmitAdviceContract;
import com.welravik.zujiya.fragment.ViewFragment;
import com.welravik.zujiya.presenter.SubmitAdvicePresenter;
import com.welravik.zujiya.utill.AppUtil;
import com.welravik.zujiya.utill.GlideEngine;
import com.welravik.zujiya.utill.PermissionUtil;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SubmitAdviceActivity extends BaseMvpActivity<SubmitAdvicePresenter> implements SubmitAdviceContract.View{
    private ImageView ivBack;
    private TextView tvTitle;
    private EditText etContent;
    private ImageView ivPic;
    private Button btSubmit;
    private static final String TAG = "SubmitAdviceActivity";
    // -1: 未选择, 0: 拍照, 1: 相册
    private int useWhich=-1;
    /**
     * Request code of a pick that is waiting on a permission result or event, replayed through
     * handleTakePic; -1 means nothing is pending. It is set before each permission check and reset
     * to -1 once a picker starts.
     */
    private int currentCode=-1;

    @Override
    protected void initView() {
        mPresenter = new SubmitAdvicePresenter();
        mPresenter.attachView(this);
        // Top padding equal to the status bar height keeps the header below the bar.
        int statusBarHeight = BarUtils.getStatusBarHeight();
        findViewById(R.id.ll_parent).setPadding(0,statusBarHeight,0,0);
        ivBack = findViewById(R.id.iv_back);
        tvTitle = findViewById(R.id.tv_title);
        etContent = findViewById(R.id.et_content);
        ivPic = findViewById(R.id.iv_pic);
        btSubmit = findViewById(R.id.bt_submit);
        tvTitle.setText("意见反馈");
        ivPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 2001 is the request code that onActivityResult checks before loading the picked
                // image.
                handleTakePic(2001);
            }
        });
        btSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submit();
            }
        });
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * The text is trimmed, so whitespace-only input such as "   " counts as empty and only shows a
     * toast. The trimmed text is the only value handed to the presenter; the picture shown in
     * ivPic is not passed.
     */
    private void submit() {
        String content = etContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            AppUtil.showToast(this, "请输入反馈意见！");
            return;
        }
        mPresenter.submitCoop(content);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void onError(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void reLogin() {
        // Opens login without finishing this screen.
        ActivityUtils.startActivity(new Intent(this, LoginActivity.class));
    }

    @Override
    public void submitCoopSuccess(AdviceResponseBean responseBean) {
        // The screen closes only on success; on failure the message is shown as a toast and the
        // typed text stays for another try.
        AppUtil.showToast(this, "提交成功");
        finish();
    }

    @Override
    public void submitCoopFailed(String msg) {
        AppUtil.showToast(this, msg);
    }

    /**
     * Routes a pick by the source remembered in useWhich: -1 shows the chooser dialog, 0 the
     * camera, and any other value the album. For a known source the code is stored in currentCode
     * first, so a false permission check leaves it pending for a later replay. When the check
     * returns true the picker starts and both fields reset, so the next tap shows the chooser
     * again.
     */
    private void handleTakePic(int code) {
        if (useWhich == -1) {
            showBottomDialog(code);
            return;
        }
        if (useWhich == 0) {
            currentCode = code;

            if (PermissionUtil.checkAndRequestPermissionsInActivity(this, PermissionUtil.getNeedPermissions(true))) {
                EasyPhotos.createCamera(this, false)
                        .setFileProviderAuthority("com.welravik.zujiya.fileprovider")
                        .start(code);
                currentCode = -1;
                useWhich=-1;
            }

        } else {
            currentCode = code;

            if (PermissionUtil.checkAndRequestPermissionsInActivity(this, PermissionUtil.getNeedPermissionsSelect(false))) {
                EasyPhotos.createAlbum(this, false, false, GlideEngine.getInstance())
                        .setFileProviderAuthority("com.welravik.zujiya.fileprovider")
                        .setPuzzleMenu(false)
                        .setCleanMenu(false)
                        .start(code);
                currentCode = -1;
                useWhich=-1;
            }
        }
    }
    /**
     * Shows a bottom-anchored, full-width chooser with camera, album and cancel rows. A choice is
     * stored in useWhich only when permissions are still missing, which lets the later replay
     * through handleTakePic skip this dialog and go straight to that source. Cancel only closes
     * the dialog and changes neither field.
     */
    private void showBottomDialog(final int code) {

        final Dialog dialog = new Dialog(this, R.style.DialogTheme);
        View inflate = View.inflate(this, R.layout.dialog_bottom, null);
        dialog.setContentView(inflate);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.main_menu_animStyle);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.show();

        View takePhoto = dialog.findViewById(R.id.tv_take_photo);
        takePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                currentCode = code;

                // The camera needs the set from getNeedPermissions(true), while the album below
                // needs getNeedPermissionsSelect(false); the dialog is dismissed in both outcomes.
                if (PermissionUtil.checkAndRequestPermissionsInActivity(SubmitAdviceActivity.this, PermissionUtil.getNeedPermissions(true))) {
                    EasyPhotos.createCamera(SubmitAdviceActivity.this, false)
                            .setFileProviderAuthority("com.welravik.zujiya.fileprovider")
                            .start(code);
                    currentCode = -1;
                    useWhich=-1;
                } else {
                    useWhich = 0;
                }
                dialog.dismiss();
            }
        });
        View takePic = dialog.findViewById(R.id.tv_take_pic);
        takePic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                currentCode = code;

                if (PermissionUtil.checkAndRequestPermissionsInActivity(SubmitAdviceActivity.this, PermissionUtil.getNeedPermissionsSelect(false))) {
                    EasyPhotos.createAlbum(SubmitAdviceActivity.this, false, false, GlideEngine.getInstance())
                            .setFileProviderAuthority("com.welravik.zujiya.fileprovider")
                            .setPuzzleMenu(false)
                            .setCleanMenu(false)
                            .start(code);
                    currentCode = -1;
                    useWhich=-1;
                } else {
                    useWhich = 1;
                }
                dialog.dismiss();
            }
        });
        View cancel = dialog.findViewById(R.id.tv_cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The photo list is read under the picker's result key, and only its first photo is shown.
        // Any other request code or a cancelled pick leaves ivPic unchanged.
        if (requestCode == 2001 && resultCode == Activity.RESULT_OK) {
            ArrayList<Photo> resultPhotos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
            Glide.with(SubmitAdviceActivity.this).load(resultPhotos.get(0).uri).into(ivPic);
        }
    }

    /**
     * A sticky subscription, so a sticky event posted before registration is delivered as soon as
     * onCreate registers. Types 2020 and 2019 are the same codes this screen passes to
     * ViewFragment after a permanent denial, and here they open the app's settings page. Types
     * 2029 and 2027 replay handleTakePic with the pending currentCode.
     */
    @Subscribe(priority = 1, sticky = true, threadMode = ThreadMode.POSTING)
    public void onEvent(EventMessage event) {
        if (event.getType() == 2020) {
            PermissionUtils.launchAppDetailsSettings();
        } else if (event.getType() == 2019) {
            PermissionUtils.launchAppDetailsSettings();
        } else if (event.getType() == 2029) {

            handleTakePic(currentCode);
        } else if (event.getType() == 2027) {
            handleTakePic(currentCode);
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        boolean denied;
        Log.d(TAG, "onRequestPermissionsResult:requestCode =" + requestCode);
        Log.d(TAG, "onRequestPermissionsResult:requestCode =" + requestCode);
        Log.d(TAG, "onRequestPermissionsResult:permissions= " + permissions);
        Log.d(TAG, "onRequestPermissionsResult:permissions= " + permissions);
        for (String permission : permissions) {
            Log.d(TAG, "onRequestPermissionsResult:permission= " + permission);
        }
        // Only results for PermissionUtil.REQUEST_CODE are handled, and only three shapes: camera
        // alone, the two storage permissions, or those three together. Any other set of
        // permissions is ignored.
        if (requestCode == PermissionUtil.REQUEST_CODE) {


            if (permissions.length == 1 && permissions[0].equals(Manifest.permission.CAMERA)) {
                boolean isGranted = true;
                // isGranted starts true and is ANDed with each result, e.g. [GRANTED, DENIED]
                // gives false; an empty result array leaves it true and replays the pick.
                for (int result : grantResults) {
                    isGranted = isGranted && result == PackageManager.PERMISSION_GRANTED;
                }
                if (isGranted) {
                    handleTakePic(currentCode);

                } else {
                    // Clearing useWhich means a later tap shows the chooser again instead of
                    // retrying the refused source.
                    useWhich = -1;
                    denied = false;

                    // A permission counts as permanently denied when no rationale should be shown
                    // and it is still not granted. Each pass overwrites denied, so the last
                    // permission in the array decides whether ViewFragment is shown.
                    for (String permission : permissions) {
                        boolean showPermissionRationale = ActivityCompat.shouldShowRequestPermissionRationale(this, permission);
                        boolean permissionGranted = ActivityCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED;
                        denied = !showPermissionRationale && !permissionGranted;
                    }

                    if (denied) {
                        ViewFragment.newInstance(2020).show(getSupportFragmentManager(), getClass().getSimpleName());
                    }
                }
            } else if (permissions.length == 2) {
                ArrayList<String> permissionList = new ArrayList<>();
                for (String permission : permissions) {
                    permissionList.add(permission);
                }
                // The names are checked with contains, so the order in which the system lists them
                // does not matter. The denial path uses 2019 for this storage-only case and 2020
                // for the camera cases.
                if (permissionList.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE) && permissionList.contains(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    boolean isGranted = true;
                    for (int result : grantResults) {
                        isGranted = isGranted && result == PackageManager.PERMISSION_GRANTED;
                    }
                    if (isGranted) {
                        handleTakePic(currentCode);

                    } else {
                        useWhich = -1;
                        denied = false;

                        for (String permission : permissions) {
                            boolean showPermissionRationale = ActivityCompat.shouldShowRequestPermissionRationale(this, permission);
                            boolean permissionGranted = ActivityCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED;
                            denied = !showPermissionRationale && !permissionGranted;
                        }

                        if (denied) {
                            ViewFragment.newInstance(2019).show(getSupportFragmentManager(), getClass().getSimpleName());
                        }
                    }
                }
            } else if (permissions.length == 3) {
                ArrayList<String> permissionList = new ArrayList<>();
                for (String permission : permissions) {
                    permissionList.add(permission);
                }
                if (permissionList.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE) && permissionList.contains(Manifest.permission.READ_EXTERNAL_STORAGE) && permissionList.contains(Manifest.permission.CAMERA)) {
                    boolean isGranted = true;
                    for (int result : grantResults) {
                        isGranted = isGranted && result == PackageManager.PERMISSION_GRANTED;
                    }
                    if (isGranted) {
                        handleTakePic(currentCode);

                    } else {
                        useWhich = -1;
                        denied = false;

                        for (String permission : permissions) {
                            boolean showPermissionRationale = ActivityCompat.shouldShowRequestPermissionRationale(this, permission);
                            boolean permissionGranted = ActivityCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED;
                            denied = !showPermissionRationale && !permissionGranted;
                        }

                        if (denied) {
                            ViewFragment.newInstance(2020).show(getSupportFragmentManager(), getClass().getSimpleName());
                        }
                    }
                }
            }


        }


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate, so events stop reaching this activity once it
        // is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration is needed because this class declares a @Subscribe method, and it happens
        // after super.onCreate.
        EventBus.getDefault().register(this);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_submit_advice;
    }
}
