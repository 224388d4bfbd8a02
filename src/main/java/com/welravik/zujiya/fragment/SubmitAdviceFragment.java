/*
 * Feedback screen with a text box and an image slot. Tapping the image opens a bottom sheet with
 * camera, album and cancel items. Camera and album each ask PermissionUtil for the permissions
 * they need. When the check passes, they start EasyPhotos with request code 2001; otherwise they
 * save the code and the choice in currentCode and useWhich. onRequestPermissionsResult then reads
 * those fields and resumes through handleTakePic once the permission is granted. The picked photo
 * comes back as an EventBus EventPhoto of type 2001 and is drawn into the image slot with Glide,
 * while EventMessage types 2018 and 2019 show a ViewFragment or open the app's system settings.
 */
package com.welravik.zujiya.fragment;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.bumptech.glide.Glide;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.welravik.zujiya.R;
import com.welravik.zujiya.activity.LoginActivity;
import com.welravik.zujiya.base.BaseBackMvpFragment;
import com.welravik.zujiya.bean.AdviceResponseBean;
import com.welravik.zujiya.bean.EventMessage;
import com.welravik.zujiya.bean.EventPhoto;
import com.welravik.zujiya.contract.SubmitAdviceContract;
import com.welravik.zujiya.presenter.SubmitAdvicePresenter;
import com.welravik.zujiya.utill.GlideEngine;
import com.welravik.zujiya.utill.PermissionUtil;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SubmitAdviceFragment extends BaseBackMvpFragment<SubmitAdvicePresenter> implements SubmitAdviceContract.View {

    private static final String TAG = "SubmitAdviceFragment";
    private ImageView ivBack;
    private TextView tvTitle;
    private EditText etContent;
    private ImageView ivPic;
    private Button btSubmit;
    /**
     * Request code saved while a permission request is pending, so the grant callback can pass it
     * to handleTakePic; -1 means nothing is pending and is restored after each successful launch.
     */
    private int currentCode = -1;
    private int useWhich = -1; // -1,未手点击 0，点击了拍照 ，1点击了 跳转到相册

    @Override
    protected void initView(View view) {
        ivBack = view.findViewById(R.id.iv_back);
        tvTitle = view.findViewById(R.id.tv_title);
        etContent = view.findViewById(R.id.et_content);
        ivPic = view.findViewById(R.id.iv_pic);
        btSubmit = view.findViewById(R.id.bt_submit);
        initToolbarNav(ivBack);
        tvTitle.setText("意见反馈");

        ivPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 2001 is passed on as the EasyPhotos request code and is also the type
                // onEventPhoto matches, so the chosen image ends up in ivPic.
                showBottomDialog(2001);
            }
        });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_submit_advice;
    }

    @Override
    public void reLogin() {
        ActivityUtils.startActivity(new Intent(_mActivity, LoginActivity.class));
    }

    @Override
    public void submitCoopSuccess(AdviceResponseBean bean) {

    }

    @Override
    public void submitCoopFailed(String message) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onError(String message) {

    }

    private void showBottomDialog(int code) {

        // A new dialog is built on every tap; it is pinned to the bottom of the window, spans the
        // full width and is as tall as its content.
        Dialog dialog = new Dialog(_mActivity, R.style.DialogTheme);
        //填充对话框的布局
        View inflate = View.inflate(_mActivity, R.layout.dialog_bottom, null);
        //将布局设置给Dialog
        dialog.setContentView(inflate);
        //获取当前Activity所在的窗体
        Window dialogWindow = dialog.getWindow();
        //设置Dialog从窗体底部弹出
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.main_menu_animStyle);

        dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);//宽度，高度
        dialog.show();//显示对话框

        dialog.findViewById(R.id.tv_take_photo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // When the check returns false nothing is launched here; the else branch records
                // the code and useWhich 0 so that a later grant resumes the camera.
                boolean permission = PermissionUtil.checkAndRequestPermissionsInActivity(_mActivity, PermissionUtil.getNeedPermissionsSelect(true));
                if (permission) {
                    EasyPhotos.createCamera(_mActivity, false)
                            .setFileProviderAuthority("com.welravik.zujiya.fileprovider")
                            .start(code);
                    // The camera has started, so pending state is cleared; left set, a later grant
                    // in onRequestPermissionsResult would send handleTakePic back to the camera.
                    currentCode = -1;
                    useWhich = -1;
                } else {
                    currentCode = code;
                    useWhich = 0;
                }

                // Dismissed in both branches; when permission is still pending, the grant callback
                // carries the flow on without reopening the sheet.
                dialog.dismiss();
            }
        });
        // 打开相册

        dialog.findViewById(R.id.tv_take_pic).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Same flow as the camera item, but the else branch records useWhich 1 so
                // handleTakePic resumes the album picker, which runs with its puzzle and clean
                // menus turned off.
                boolean permission = PermissionUtil.checkAndRequestPermissionsInActivity(_mActivity, PermissionUtil.getNeedPermissionsSelect(false));

                if (permission) {
                    EasyPhotos.createAlbum(_mActivity, false, false, GlideEngine.getInstance())
                            .setFileProviderAuthority("com.welravik.zujiya.fileprovider")
                            .setPuzzleMenu(false)
                            .setCleanMenu(false)
                            .start(code);
                    currentCode = -1;
                    useWhich = -1;
                } else {
                    currentCode = code;
                    useWhich = 1;
                }

                dialog.dismiss();
            }
        });

        dialog.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    //相册回调
    @Subscribe(priority = 1, sticky = true, threadMode = ThreadMode.POSTING)
    public void onEventPhoto(EventPhoto event) {
        //单选情况下
        if (event.getType() == 2001) {
            // Only the first photo is used, so the list must hold at least one entry or get(0)
            // throws.
            ArrayList<Photo> photos = event.getPhotos();
            Glide.with(_mActivity).load(photos.get(0).uri).into(ivPic);
        }
    }

    /**
     * With sticky = true, EventBus also delivers the latest sticky event of this type as soon as
     * the subscriber registers, not only events posted afterwards.
     */
    @Subscribe(priority = 1, sticky = true, threadMode = ThreadMode.POSTING)
    public void onEvent(EventMessage message) {
        // Type 2018 shows ViewFragment 2019 only when the top fragment is a ServiceDetailFragment;
        // type 2019 opens this app's details page in system settings; any other type is ignored.
        if (message.getType() == 2018) {
            if (getTopFragment() instanceof ServiceDetailFragment) {
                ViewFragment.newInstance(2019).show(getFragmentManager(), getClass().getSimpleName());
            }
        } else if (message.getType() == 2019) {
            //跳转应用权限
            PermissionUtils.launchAppDetailsSettings();

        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Log.d(TAG, "onRequestPermissionsResult:requestCode =" + requestCode);
        Log.d(TAG, "onRequestPermissionsResult:requestCode =" + requestCode);
        Log.d(TAG, "onRequestPermissionsResult:permissions= " + permissions);
        Log.d(TAG, "onRequestPermissionsResult:permissions= " + permissions);
        for (String permission : permissions) {
            Log.d(TAG, "onRequestPermissionsResult:permission= " + permission);
        }

        // Only results for PermissionUtil.REQUEST_CODE are handled: a lone CAMERA request and a
        // two-permission storage request take separate branches, and any other shape of result is
        // ignored.
        if (requestCode == PermissionUtil.REQUEST_CODE) {

            if (permissions.length == 1 && permissions[0].equals(Manifest.permission.CAMERA)) {

                // granted is the AND of every result, e.g. [GRANTED] gives true while [GRANTED,
                // DENIED] gives false; an empty grantResults array leaves it true.
                boolean granted = true;
                for (int i : grantResults) {
                    granted = granted && i == PackageManager.PERMISSION_GRANTED;
                }
                //权限开启回调
                if (granted) {
                    // Resumes the choice saved in useWhich with the request code saved in
                    // currentCode.
                    handleTakePic(currentCode);
                } else {
                    boolean denyPermission = false;

                    for (String aPermission : permissions) {
                        boolean showRequestPermission = ActivityCompat.shouldShowRequestPermissionRationale(_mActivity, aPermission);
                        boolean openPermission = ActivityCompat.checkSelfPermission(_mActivity, aPermission) == PackageManager.PERMISSION_GRANTED;
                        // A permission that is not granted and whose rationale is no longer shown
                        // counts as denied for good; each pass overwrites the flag, so the last
                        // permission in the array decides.
                        denyPermission = !showRequestPermission && !openPermission;
                    }

                    //判断是否勾选了"不在提示"
                    if (denyPermission) {
                        // A camera permission denied for good shows ViewFragment 2020 and stops;
                        // if the rationale can still be shown, nothing more happens and the user
                        // can tap again.
                        ViewFragment.newInstance(2020).show(getFragmentManager(), getClass().getSimpleName());
                        return;
                    }
                }
            } else if (permissions.length == 2) {

                // The permissions are copied into a list so both storage permissions can be found
                // with contains, in whatever order they arrive.
                ArrayList<String> strings = new ArrayList<>();
                for (String permission : permissions) {
                    strings.add(permission);
                }

                if (strings.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE) && strings.contains(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    boolean granted = true;

                    for (int i : grantResults) {
                        granted = granted && i == PackageManager.PERMISSION_GRANTED;
                    }

                    //权限开启回调
                    if (granted) {
                        handleTakePic(currentCode);
                    } else {
                        boolean denyPermission = false;

                        for (String aPermission : permissions) {
                            boolean showRequestPermission = ActivityCompat.shouldShowRequestPermissionRationale(_mActivity, aPermission);
                            boolean openPermission = ActivityCompat.checkSelfPermission(_mActivity, aPermission) == PackageManager.PERMISSION_GRANTED;
                            denyPermission = !showRequestPermission && !openPermission;
                        }

                        //判断是否勾选了"不在提示"
                        if (denyPermission) {
                            // The storage branch shows ViewFragment 2019 rather than the 2020 used
                            // for the camera.
                            ViewFragment.newInstance(2019).show(getFragmentManager(), getClass().getSimpleName());
                            return;
                        }
                    }
                }
            }
        }
    }

    private void handleTakePic(int code) {

        // useWhich -1 means no choice was saved, so the bottom sheet is shown again for the user
        // to pick.
        if (useWhich == -1) {
            showBottomDialog(code);
        } else if (useWhich == 0) { //拍照
            // currentCode keeps the code, so if the check asks for permission again, the next
            // grant returns here with the same code.
            currentCode = code;
            boolean permission = PermissionUtil.checkAndRequestPermissionsInActivity(_mActivity, PermissionUtil.getNeedPermissionsSelect(true));
            if (permission) {
                EasyPhotos.createCamera(_mActivity, false)
                        .setFileProviderAuthority("com.welravik.zujiya.fileprovider")
                        .start(code);
                currentCode = -1;
                useWhich = -1;
            }

        } else { //相册
            currentCode = code;
            // Album counterpart of the camera branch; pending state is only cleared once the
            // picker has actually started.
            boolean permission = PermissionUtil.checkAndRequestPermissionsInActivity(_mActivity, PermissionUtil.getNeedPermissionsSelect(false));
            if (permission) {
                EasyPhotos.createAlbum(_mActivity, false, false, GlideEngine.getInstance())
                        .setFileProviderAuthority("com.welravik.zujiya.fileprovider")
                        .setPuzzleMenu(false)
                        .setCleanMenu(false)
                        .start(code);
                currentCode = -1;
                useWhich = -1;
            }
        }
    }

}
