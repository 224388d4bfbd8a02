/*
 * Runs the face-verification screen using one of two liveness SDKs, chosen in onCreate from
 * App.getFaceType(): "2" selects MegLiveManager and any other value selects
 * EsLivingDetectionManager. A button click calls startAuth, which asks the presenter for a token.
 * The presenter answers through the View callbacks here, which launch the SDK, pass its output
 * back to the presenter for checking, and finally set isSuccess and redraw through handleUi.
 * EsLivingDetection results go through mMyHandler as Messages instead of reaching the presenter
 * directly. Camera permission for the MegLive path runs through PermissionUtil,
 * onRequestPermissionsResult and the sticky EventBus subscriber. Once isSuccess is true, the
 * button or back arrow posts a success EventMessage and closes.
 */
package com.welravik.zujiya.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.esandinfo.livingdetection.EsLivingDetectionManager;
import com.esandinfo.livingdetection.bean.EsCryptKeyType;
import com.esandinfo.livingdetection.bean.EsLDTInitConfig;
import com.esandinfo.livingdetection.bean.EsLivingDetectResult;
import com.esandinfo.livingdetection.biz.EsLivingDetectCallback;
import com.esandinfo.livingdetection.constants.EsLivingDetectErrorCode;
import com.welravik.zujiya.App;
import com.welravik.zujiya.R;
import com.welravik.zujiya.base.BaseMvpActivity;
import com.welravik.zujiya.bean.EventMessage;
import com.welravik.zujiya.bean.FaceRecognitionResultBean;
import com.welravik.zujiya.bean.FaceTokenBean;
import com.welravik.zujiya.contract.FaceRecognitionContract;
import com.welravik.zujiya.dialog.LoadingDialog;
import com.welravik.zujiya.fragment.ViewFragment;
import com.welravik.zujiya.presenter.FaceRecognitionPresenter;
import com.welravik.zujiya.utill.AppUtil;
import com.welravik.zujiya.utill.MyHandler;
import com.welravik.zujiya.utill.PermissionUtil;
import com.megvii.lv5.sdk.bean.MegliveLocalFileInfo;
import com.megvii.lv5.sdk.manager.MegLiveDetectConfig;
import com.megvii.lv5.sdk.manager.MegLiveDetectListener;
import com.megvii.lv5.sdk.manager.MegLiveManager;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FaceRecognitionActivity extends BaseMvpActivity<FaceRecognitionPresenter> implements FaceRecognitionContract.View {
    private ImageView ivBack;
    private TextView tvTitle;
    private ImageView ivStatus;
    private TextView tvResult;
    private Button bt;
    private LinearLayout llTips;
    /**
     * Result of the latest attempt. It is set by every result callback and read by handleUi and
     * both click listeners to choose between retrying and reporting success.
     */
    private boolean isSuccess = false;
    /**
     * Set on the first button click and never cleared. Until then handleUi leaves the initial
     * layout untouched.
     */
    private boolean isBegin = false;
    private LoadingDialog mLoadingDialog;
    private EsLivingDetectionManager manager;
    private static final String TAG = "FaceRecognitionFragment";
    private MyHandler mMyHandler;
    /**
     * Message.what values posted from the EsLivingDetection onFinish callback and dispatched in
     * mMyHandler.handle.
     */
    private static final int FLAG_LIVE_DATA_SUCCESS = 1003;
    private static final int FLAG_LIVE_DATA_FAILED = 1004;
    private static final String HOST = "https://api.megvii.com";
    /**
     * Decided once in onCreate and fixed for the life of this screen. startAuth branches on it.
     */
    private boolean isUseFacID = false;//是否使用旷视的人脸识别方案

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_face_recognition;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        // getFaceType() is the receiver of equals, so it must not return null at this point.
        if(App.getFaceType().equals("2")) {
            isUseFacID = true;
        }else {
            isUseFacID = false;
        }
        // The model asset is copied at creation, before any token request. modelPath stays empty
        // on the other path and becomes null if the copy fails; getFaceIdTokenSuccessful treats
        // both as empty and does not start detection.
        if(isUseFacID)
            modelPath = saveAssets("faceidmodel.bin", "model");

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate, so no event reaches this screen after it is
        // destroyed.
        EventBus.getDefault().unregister(this);
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
    }

    @Override
    protected void initView() {
        mLoadingDialog = new LoadingDialog(this);
        int statusBarHeight = BarUtils.getStatusBarHeight();
        findViewById(R.id.ll_parent).setPadding(0, statusBarHeight, 0, 0);
        ivBack = (ImageView) findViewById(R.id.iv_back);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        ivStatus = (ImageView) findViewById(R.id.tv_status);
        tvResult = (TextView) findViewById(R.id.tv_result);
        bt = (Button) findViewById(R.id.bt);
        llTips = (LinearLayout) findViewById(R.id.ll_tips);
        tvTitle.setText(getResources().getString(R.string.face_identify));

        mPresenter = new FaceRecognitionPresenter();
        // From here the presenter's callbacks can reach the View methods of this activity.
        mPresenter.attachView(this);

        bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click is dropped whenever AppUtil.isClickAllowed() returns false.
                if (!AppUtil.isClickAllowed()) {
                    return;
                }
                // The first click starts an attempt. Later clicks either report success or run the
                // whole flow again, including a fresh token request.
                if (!isBegin) {
                    isBegin = true;
                    startAuth();
                } else {
                    if (isSuccess) {
                        handleSuccess();
                    } else {
                        startAuth();
                    }
                }
            }
        });

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // After a successful check, the back arrow also reports success instead of only
                // closing.
                if (isSuccess) {
                    handleSuccess();
                } else {
                    finish();
                }
            }
        });
        // isBegin is still false at this point, so the call leaves the layout as it was inflated.
        handleUi();

        mMyHandler = new MyHandler(this) {
            @Override
            public void handle(Message msg) {
                Log.d(TAG, "handle: handlemessage");
                switch (msg.what) {
                    // token and data come from the Bundle filled in startLive's onFinish and go to
                    // the presenter for checking.
                    case FLAG_LIVE_DATA_SUCCESS:
                        Bundle data = msg.getData();
                        String token = data.getString("token");
                        String data1 = data.getString("data");
                        //检测成功后获取结果
                        mPresenter.getFaceRecognitionResult(token, data1);
                        break;
                    // Only logs msg.obj and redraws. isSuccess is not changed here, so the screen
                    // shows whatever the flag already holds.
                    case FLAG_LIVE_DATA_FAILED:
                        Log.d(TAG, "handle: " + msg.obj);
                        //检测失败后刷新界面
                        handleUi();
                        break;
                }
            }
        };
    }

    //通知实名认证成功
    private void handleSuccess() {
        // Posted before finish, so subscribers hear of the success while this screen closes.
        EventMessage eventMessage = new EventMessage(2003, "认证成功");
        EventBus.getDefault().post(eventMessage);
        finish();
    }

    @Override
    public void showLoading() {
        if (mLoadingDialog != null)
            mLoadingDialog.show();
    }

    @Override
    public void hideLoading() {
        if (mLoadingDialog != null)
            mLoadingDialog.dismiss();
    }

    @Override
    public void onError(String errorMsg) {
        if (mLoadingDialog != null)
            mLoadingDialog.dismiss();
        isSuccess = false;
        handleUi();
    }

    @Override
    public void reLogin() {
        if (mLoadingDialog != null)
            mLoadingDialog.dismiss();
        // Opens the login screen without finishing this one.
        ActivityUtils.startActivity(new Intent(this, LoginActivity.class));
    }

    @Override
    public void getLiveTokenSuccessful(FaceTokenBean result) {
        startLive(result);
    }

    /**
     * Uses the manager created by the latest EsLivingDetection startAuth. It is only reached on
     * that path.
     */
    private void startLive(FaceTokenBean bean) {
        // The token comes from the presenter's FaceTokenBean, requested with the certifyBizNo from
        // verifyInit.
        manager.startLivingDetect(bean.getToken(), new EsLivingDetectCallback() {
            @Override
            public void onFinish(EsLivingDetectResult result) {
                File video = result.getVideo();
                if (video != null) {
                    Log.d(TAG, "startLivingDetect " + video.getAbsolutePath());
                    // Marks the video for deletion at VM exit. On success it is also deleted right
                    // after the message is sent.
                    video.deleteOnExit();
                }
                if (result.getCode() == EsLivingDetectErrorCode.ELD_SUCCESS) {
                    Log.d(TAG, "getFaceRecognitionResult: ");
                    Message message = Message.obtain();
                    message.what = FLAG_LIVE_DATA_SUCCESS;
                    Bundle bundle = new Bundle();
                    bundle.putString("token", result.getToken());
                    bundle.putString("data", result.getData());
                    message.setData(bundle);
                    // The result is handed to mMyHandler, which calls the presenter, instead of
                    // being acted on inside the SDK callback.
                    mMyHandler.sendMessage(message);
                    if (result.getVideo() != null) {
                        result.getVideo().delete();
                    }
                } else {
                    Log.d(TAG, "startLivingDetect else: " + result.getMsg());
                    Log.d(TAG, "startLivingDetect getCode: " + result.getCode());
                    Message message = Message.obtain();
                    message.what = FLAG_LIVE_DATA_FAILED;
                    message.obj = "人脸认证失败";
                    mMyHandler.sendMessage(message);
                }
            }
        });
    }

    @Override
    public void getLiveTokenFailed(String errorMsg) {
        isSuccess = false;
        handleUi();
    }

    @Override
    public void getFaceRecognitionResultSuccessful(FaceRecognitionResultBean result) {
        // This is one of three callbacks that set isSuccess to true. The button then reads as
        // "back", and the next click posts the success event.
        isSuccess = true;
        MobclickAgent.onEvent(this, "real_name_success");
        handleUi();
    }

    @Override
    public void getFaceRecognitionResultFailed(String errorMsg) {
        AppUtil.showToast(this, errorMsg);
        isSuccess = false;
        handleUi();
    }

    //----------------------------------旷视FaceID的人脸识别方法------------------------------------------------
    private String modelPath = "";

    @Override
    public void getFaceIdTokenSuccessful(FaceTokenBean result) {
        // A null or empty modelPath means the asset copy did not happen or failed, so the token is
        // dropped and the screen stays as it is.
        if (!TextUtils.isEmpty(modelPath))
            startDetect(result.getToken(), modelPath);
    }

    @Override
    public void getFaceIdTokenFailed(String errorMsg) {
        isSuccess = false;
        handleUi();
    }

    @Override
    public void getFaceIDCheckResultSuccessful(FaceRecognitionResultBean result) {
        isSuccess = true;
        MobclickAgent.onEvent(this, "real_name_success");
        handleUi();
    }

    @Override
    public void getFaceIDCheckResultFailed(String errorMsg) {
        AppUtil.showToast(this, errorMsg);
        isSuccess = false;
        handleUi();
    }

    @Override
    public void authAlready(String msg) {
        isSuccess = true;
        MobclickAgent.onEvent(this, "real_name_success");
        handleUi();
    }


    /**
     * Starts one attempt on the path chosen in onCreate. On the MegLive path, if camera permission
     * is not yet granted, the token request is made later from onRequestPermissionsResult or
     * onEvent. On the other path, a new manager replaces the previous one on every call. startLive
     * later uses that manager, so its lifetime follows the latest attempt.
     */
    public void startAuth() {
        llTips.setVisibility(View.GONE);
        if (isUseFacID) {
            //使用旷世的方案
            if (PermissionUtil.checkAndRequestPermissionsInActivity(this, PermissionUtil.getCameraPermission())) {
                mPresenter.getFaceIDToken();
            }
        } else {
            //使用EsLivingDetection的方案
            manager = new EsLivingDetectionManager(this);
            //设置字体颜色、进度条背景等
            EsLivingDetectionManager.LivingViewStyleInstance()
                    .setTextColor("#3322ff")
                    .setProgressBgColor("#ffaa11")
                    .setProgressStaGradient("#22dd11");
            //初始化
            EsLDTInitConfig init = new EsLDTInitConfig(6);
            init.setKeyType(EsCryptKeyType.DEFAULT);
            EsLivingDetectResult result = manager.verifyInit(init);
            // verifyInit returns its result directly. On success, its data is the business number
            // the presenter needs to issue a liveness token.
            if (EsLivingDetectErrorCode.ELD_SUCCESS == result.getCode()) {
                String certifyBizNo = result.getData();
                mPresenter.getLiveToken(certifyBizNo);
            } else {
                // 初始化SDK失败
                Log.d(TAG, "=====" + result.getMsg());
                isSuccess = false;
                handleUi();
            }
        }
    }

    /**
     * Does nothing before the first click. After that, it shows the success or failure image and
     * text and sets the button label that tells the user what the next click does.
     */
    private void handleUi() {
        if (isBegin) {
            if (isSuccess) {
                llTips.setVisibility(View.GONE);
                ivStatus.setImageResource(R.mipmap.auth_success);
                tvResult.setVisibility(View.VISIBLE);
                tvResult.setText(getResources().getString(R.string.auth_success));
                bt.setText(getResources().getString(R.string.click_back));
            } else {
                llTips.setVisibility(View.GONE);
                ivStatus.setImageResource(R.mipmap.auth_failed);
                tvResult.setVisibility(View.VISIBLE);
                tvResult.setText(getResources().getString(R.string.auth_failed));
                bt.setText(getResources().getString(R.string.auth_retry));
            }
        }
    }

    /**
     * 拉起FaceId的第三方SDK识别验证
     */
    private void startDetect(final String token, final String modelPath) {
        // Token, host and model path are set before launch. In both listener phases, 1000 is the
        // only errorCode that lets the flow go on; any other value marks the attempt as failed.
        MegLiveDetectConfig megLiveDetectConfig = new MegLiveDetectConfig();
        //必要参数
        megLiveDetectConfig.setBizToken(token);
        megLiveDetectConfig.setHost(HOST);
        megLiveDetectConfig.setModelPath(modelPath);
        MegLiveManager.getInstance().startDetect(this, megLiveDetectConfig, new MegLiveDetectListener() {
            @Override
            public void onLivenessLocalFileCallBack(MegliveLocalFileInfo megliveLocalFileInfo) {
            }

            @Override
            public void onLivenessFileCallback(String livenessFilePath) {
                Log.e("faceidv5", "onLivenessFileCallback : livenessFilePath=" + livenessFilePath);
            }

            @Override
            public void onPreDetectFinish(int errorCode, final String errorMessage) {
                // 预检测结束
                Log.e("faceidv5", "onPreDetectFinish : errorCode=" + errorCode + "" + ",errorMessage=" + errorMessage);
                if (errorCode != 1000) {
                    isSuccess = false;
                    handleUi();
                }
            }

            @Override
            public void onDetectFinish(int errorCode, final String errorMessage, String token) {
                // 检测结束
                Log.e("faceidv5", "onDetectFinish : errorCode=" + errorCode + "" + ",errorMessage=" + errorMessage);
                if (errorCode == 1000) {
                    // The token passed here is the one the SDK hands back in this callback, not
                    // the one used to start detection.
                    mPresenter.getFaceIDCheckResult(token);
                } else {
                    isSuccess = false;
                    handleUi();
                }
            }
        });
    }

    /**
     * 将 Asset 中文件拷贝到本地的指定目录，返回 绝对地址
     *
     * @param fileName   文件名
     * @param toSaveName 文件夹名
     * @return 文件地址
     */
    private String saveAssets(String fileName, String toSaveName) {

        // Copies the asset into a toSaveName folder under the app's external files directory in
        // 1024-byte chunks, overwriting any earlier copy. It returns null if the folder cannot be
        // made or any step of the copy throws.
        File files = new File(getExternalFilesDir("megvii"), toSaveName);
        // 判断文件目录是否存在
        if (!files.exists()) {
            boolean isDirSuccess = files.mkdirs();
            if (!isDirSuccess) {
                return null;
            }
        }
        File file = new File(files, fileName);

        FileOutputStream fos = null;
        InputStream is = null;
        try {
            byte buffer[] = new byte[1024];
            int length = 0;
            fos = new FileOutputStream(file);
            is = getAssets().open(fileName);
            while ((length = is.read(buffer)) != -1) {
                fos.write(buffer, 0, length);
            }
            // The path is returned from inside try, and finally still closes both streams
            // afterwards.
            return file.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (fos != null) {
                    fos.close();
                }
                if (is != null) {
                    is.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Because the subscriber is sticky, an event posted before registration is delivered when
     * onCreate registers. Type 2032 repeats the permission check and token request, and 2020 opens
     * the app's system settings page.
     */
    @Subscribe(threadMode = ThreadMode.POSTING, priority = 1, sticky = true)
    public void onEvent(EventMessage message) {
        if (message.getType() == 2032) {
            //请求权限
            if (PermissionUtil.checkAndRequestPermissionsInActivity(this, PermissionUtil.getCameraPermission())) {
                mPresenter.getFaceIDToken();
            }
        } else if (message.getType() == 2020) {
            //前往设置界面开启权限
            PermissionUtils.launchAppDetailsSettings();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // requestCode: 对应 requestCode 中传入的值
        // permissions: 对应 requestCode 中传入的权限
        // grantResults: 授权结果
        Log.d(TAG, "onRequestPermissionsResult:requestCode =" + requestCode);
        Log.d(TAG, "onRequestPermissionsResult:requestCode =" + requestCode);

        Log.d(TAG, "onRequestPermissionsResult:permissions= " + permissions);
        Log.d(TAG, "onRequestPermissionsResult:permissions= " + permissions);

        for (String permission : permissions) {
            Log.d(TAG, "onRequestPermissionsResult:permission= " + permission);
        }
        // Only a single CAMERA request made with PermissionUtil.REQUEST_CODE is acted on. Any
        // other result is only logged.
        if (requestCode == PermissionUtil.REQUEST_CODE && permissions.length == 1 && permissions[0].equals(Manifest.permission.CAMERA)) {
            boolean hasAllPermission = true;
            for (int grantResult : grantResults) {
                // 判断是否所有的权限都已经授予
                hasAllPermission = grantResult == PackageManager.PERMISSION_GRANTED;
            }
            if (hasAllPermission) {
                mPresenter.getFaceIDToken();
            } else {
                //如果不再询问，弹框提示前往系统设置界面手动开启
                boolean isNeedTipsDialog = true;
                for (String permission : permissions) {
                    boolean showRationale = ActivityCompat.shouldShowRequestPermissionRationale(this, permission);//只有点击拒绝按钮时才返回true
                    boolean isGranted = ActivityCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED;
                    isNeedTipsDialog = !showRationale && !isGranted;
                }
                // The dialog is shown only when the permission is not granted and no rationale is
                // to be shown, which is the case once the system stops prompting.
                if (isNeedTipsDialog) {
                    ViewFragment.newInstance(2020).show(getSupportFragmentManager(), getClass().getSimpleName());
                }
            }
        }
    }
}
