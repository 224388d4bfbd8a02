/*
 * Runs the identity-verification screen: the user supplies the front and back of an ID card from
 * the camera or album, each image is uploaded to Alibaba Cloud OSS, and once both URLs exist they
 * are sent for recognition, after which the credit-score and rental-count labels can be saved.
 * Control moves through presenter callbacks: handlePIC asks for an OSS token, getOssTokenSuccess
 * uploads via handleAsync, and the upload callback posts to mMyHandler, which records the URL and
 * calls handleSubmit when both sides are present. mPicUrl, whichPic, useWhich and currentCode are
 * shared across these steps, so they must be set before the next callback reads them. Permission
 * results and EventBus events re-enter handleTakePic to resume an interrupted picture request. A
 * live-detection path exchanges a face token for a detection result and opens
 * FaceRecognitionActivity with the outcome.
 */
package com.welravik.zujiya.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.bumptech.glide.Glide;
import com.donkingliang.labels.LabelsView;
import com.esandinfo.livingdetection.EsLivingDetectionManager;
import com.esandinfo.livingdetection.bean.EsLivingDetectResult;
import com.esandinfo.livingdetection.biz.EsLivingDetectCallback;
import com.esandinfo.livingdetection.constants.EsLivingDetectErrorCode;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.welravik.zujiya.App;
import com.welravik.zujiya.R;
import com.welravik.zujiya.base.BaseMvpActivity;
import com.welravik.zujiya.bean.EventMessage;
import com.welravik.zujiya.bean.FaceRecognitionResultBean;
import com.welravik.zujiya.bean.FaceTokenBean;
import com.welravik.zujiya.bean.IdCardRequestBean;
import com.welravik.zujiya.bean.IdCardResponseBean;
import com.welravik.zujiya.bean.OssTokenBean;
import com.welravik.zujiya.bean.TrueNameRequestBean;
import com.welravik.zujiya.bean.TrueNameResponseBean;
import com.welravik.zujiya.bean.UserInfo;
import com.welravik.zujiya.contract.TrueNameContract;
import com.welravik.zujiya.dialog.LoadingDialog;
import com.welravik.zujiya.fragment.ViewFragment;
import com.welravik.zujiya.presenter.TrueNamePresenter;
import com.welravik.zujiya.utill.AppUtil;
import com.welravik.zujiya.utill.GlideEngine;
import com.welravik.zujiya.utill.MyHandler;
import com.welravik.zujiya.utill.PermissionUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements TrueNameContract.View, so every success or failure method below is called by
 * TrueNamePresenter rather than from this class. Each one closes the loading dialog before it
 * changes any state.
 */
public class TrueNameActivity extends BaseMvpActivity<TrueNamePresenter> implements TrueNameContract.View, View.OnClickListener {
    private static final String TAG = "TrueNameActivity";
    private ImageView ivBack;
    private TextView tvTitle;
    private TextView tvCard;
    private ImageView ivUp;
    private ImageView ivDown;
    private ImageView ivImgTips;
    private TextView etName;
    private TextView etNumber;
    private LabelsView labelScore;
    private LabelsView labelRent;
    private Button btSubmit;
    /**
     * The photo most recently returned by the picker. handleAsync reads it when the token arrives,
     * so a newer pick replaces it before the earlier upload has started.
     */
    private Photo mPhoto;
    /**
     * Starts equal to the first score label, so handleSet sends a valid label even if the user
     * never taps one.
     */
    private String scoreString = "750以上";
    /**
     * Starts equal to the first rental-count label, for the same reason as scoreString.
     */
    private String rentNumber = "无";
    private MyHandler mMyHandler;
    /**
     * These four codes are Message.what values. They are sent only to mMyHandler, which dispatches
     * on them in handle().
     */
    private static final int FLAG_OSS_SUCCESS = 1001;
    private static final int FLAG_OSS_FAILED = 1002;
    private static final int FLAG_LIVE_DATA_SUCCESS = 1003;
    private static final int FLAG_LIVE_DATA_FAILED = 1004;
    /**
     * Holds uploaded image URLs keyed by side: 2001 is the front (ivUp, id_card_front) and 2002 is
     * the back (ivDown, id_card_back). A null or empty value means that side still needs a
     * picture, and both onClick and isIdPhotoMissing depend on that.
     */
    private HashMap<Integer, String> mPicUrl;
    /**
     * The side (2001 or 2002) whose photo is being uploaded. handlePIC sets it, and the upload's
     * key suffix and the map slot filled by the handler both read it; -1 means no pick has
     * happened yet.
     */
    private int whichPic = -1;
    private LoadingDialog mLoadingDialog;
    /**
     * Gates the submit button. It becomes true only after a recognition success, a trueNameAlready
     * callback, or a prefilled verified user.
     */
    private boolean isIdCardCheck = false;
    /**
     * Remembers the source chosen in the bottom dialog when permissions were missing: 0 is camera,
     * 1 is album, and -1 means ask again. A later handleTakePic can then open that source without
     * showing the dialog.
     */
    private int useWhich = -1;
    /**
     * The side waiting for a permission grant. The permission callback and EventBus events pass it
     * back into handleTakePic, and it is reset to -1 once a picker has been started.
     */
    private int currentCode = -1;
    /**
     * Drives live detection in startLive. It is dereferenced there directly.
     */
    private EsLivingDetectionManager manager;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_true_name;
    }

    @Override
    protected void initView() {
        // Created before any click can happen, because handlePIC and handleSubmit call show() on
        // it without a null check.
        mLoadingDialog = new LoadingDialog(this);
        int statusBarHeight = BarUtils.getStatusBarHeight();
        // Adds top padding equal to the status bar height so the root layout's content starts
        // below the status bar.
        findViewById(R.id.ll_parent).setPadding(0, statusBarHeight, 0, 0);
        ivBack = findViewById(R.id.iv_back);
        tvTitle = findViewById(R.id.tv_title);
        tvCard = findViewById(R.id.tv_card);
        ivUp = findViewById(R.id.iv_up);
        ivDown = findViewById(R.id.iv_down);
        ivImgTips = findViewById(R.id.iv_img_tips);
        etName = findViewById(R.id.et_name);
        etNumber = findViewById(R.id.et_number);
        labelScore = findViewById(R.id.label_score);
        labelRent = findViewById(R.id.label_rent_number);
        btSubmit = findViewById(R.id.bt_submit);

        tvTitle.setText(getResources().getString(R.string.true_name_title));

        mPicUrl = new HashMap<>();
        ivUp.setOnClickListener(this);
        ivDown.setOnClickListener(this);
        btSubmit.setOnClickListener(this);
        ivBack.setOnClickListener(this);
        ArrayList<String> stringList = new ArrayList<>();
        stringList.add("750以上");
        stringList.add("750-700");
        stringList.add("700-650");
        stringList.add("650-600");
        stringList.add("600-550");
        stringList.add("550-500");
        stringList.add("500以下");
        // The label texts themselves are the values stored and sent, and the prefill loops below
        // match the user's saved strings against this same list.
        labelScore.setLabels(stringList);
        labelScore.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
            @Override
            public void onLabelClick(TextView label, Object data, int position) {
                // data is the label's string from stringList, so this keeps scoreString equal to
                // the text that was tapped.
                scoreString = (String) data;

            }
        });
        ArrayList<String> stringList2 = new ArrayList<>();
        stringList2.add("无");
        stringList2.add("1-5台");
        stringList2.add("6-10台");
        stringList2.add("11-15台");
        stringList2.add("16-20台");
        stringList2.add("21-25台");
        stringList2.add("25台以上");
        labelRent.setLabels(stringList2);
        labelRent.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
            @Override
            public void onLabelClick(TextView label, Object data, int position) {
                rentNumber = (String) data;
            }
        });

        // Attaching the view here means presenter callbacks can reach this activity from the first
        // request onward.
        mPresenter = new TrueNamePresenter();
        mPresenter.attachView(this);
        // Callbacks from OSS uploads and live detection post Messages here instead of changing
        // fields directly. handle() then applies them and is the only place FLAG_* codes are
        // consumed.
        mMyHandler = new MyHandler(this) {
            @Override
            public void handle(Message msg) {
                Log.d(TAG, "handle: handlemessage");
                switch (msg.what) {
                    // The message carries the uploaded object key, which is turned into a full URL
                    // and stored under the side that was uploading.
                    case FLAG_OSS_SUCCESS:
                        if (whichPic != -1) {
                            // Adds the bucket URL prefix to the key. For example, key
                            // android/1700000000000_139xxxx_front.png becomes the URL that is
                            // stored as mPicUrl[2001].
                            String objectKey = "https://oss-bucket.example/" + msg.obj;
                            mPicUrl.put(whichPic, objectKey);
                            // isIdPhotoMissing() is true while a side is still missing. With both
                            // URLs present, submission starts and the loading dialog stays up
                            // (handleSubmit shows it again). With one side missing, the dialog is
                            // hidden so the other side can be picked.
                            if (!isIdPhotoMissing()) {
                                handleSubmit();
                                break;
                            }
                            mLoadingDialog.hide();
                        }
                        break;
                    case FLAG_OSS_FAILED:
                        AppUtil.showToast(TrueNameActivity.this, "");
                        break;
                    // The token and data from a successful detection go back to the server. The
                    // presenter's reply arrives in getFaceRecognitionResultSuccessful or
                    // getFaceRecognitionResultFailed.
                    case FLAG_LIVE_DATA_SUCCESS:
                        Bundle bundle = msg.getData();
                        String token = bundle.getString("token");
                        String data = bundle.getString("data");
                        mPresenter.getFaceRecognitionResult(token, data);
                        break;
                    case FLAG_LIVE_DATA_FAILED:

                        Log.d(TAG, "handle: " + msg.obj);
                        break;

                }

            }
        };
        // Prefills the form from the cached user. When the user is already verified, both URL
        // slots are filled, so onClick ignores taps on the images and submit is enabled at once.
        UserInfo bean = App.getsUserBean();
        if (bean != null) {
            if (1 == bean.getIs_real_name()) {
                mPicUrl.put(2001, bean.getId_card_front());
                mPicUrl.put(2002, bean.getId_card_back());
                AppUtil.loadPic(this, bean.getId_card_front(), ivUp);
                AppUtil.loadPic(this, bean.getId_card_back(), ivDown);
                etName.setText(bean.getName());
                etNumber.setText(bean.getId_card());
                isIdCardCheck = true;
            }
            // For a user with live_status 1, the button is relabelled as save. setTrueNameSuccess
            // then shows a toast instead of opening face recognition.
            if (1 == bean.getLive_status()) {
                btSubmit.setText("保存");
            }
            // Preselects the label whose text equals the saved value. If nothing matches, no label
            // is selected by this loop.
            String sesame_point = bean.getSesame_point();
            for (int i = 0; i < stringList.size(); i++) {
                if (stringList.get(i).equals(sesame_point)) {
                    labelScore.setSelects(i);
                }

            }
            String rent_number = bean.getRent_number();
            for (int i = 0; i < stringList2.size(); i++) {
                if (stringList2.get(i).equals(rent_number)) {
                    labelRent.setSelects(i);
                }

            }

        }

    }

    /**
     * 身份证正反面图片是否还有未上传的（任一面为空时返回 true）
     */
    public boolean isIdPhotoMissing() {
        // The check treats a missing key and an empty string the same way, which lets the failure
        // callbacks reset a side by storing "" in it.
        if (TextUtils.isEmpty(mPicUrl.get(2001)) || TextUtils.isEmpty(mPicUrl.get(2002))) {
            return true;
        }
        return false;
    }

    @Override
    public void onError(String error) {
        // Shows the same recognition-failure message and resets state just as the submit failures
        // do.
        if (mLoadingDialog != null) {
            mLoadingDialog.hide();
        }
        // Emptying both slots reopens both images for picking, because onClick only starts a
        // picker when the slot is empty. The placeholder images are restored to match.
        mPicUrl.put(2001, "");
        mPicUrl.put(2002, "");
        AppUtil.showToast(TrueNameActivity.this, "识别失败，请重新上传！");
        ivUp.setImageResource(R.mipmap.identify_front);
        ivDown.setImageResource(R.mipmap.identify_back);
        Log.d(TAG, "onError: " + error);
    }

    @Override
    public void reLogin() {
        if (null != mLoadingDialog) {
            // The login screen is started on top of this one, and this activity stays in the back
            // stack.
            mLoadingDialog.dismiss();

        }
        ActivityUtils.startActivity(new Intent(TrueNameActivity.this, LoginActivity.class));
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void getOssTokenSuccess(OssTokenBean ossTokenBean) {
        // The upload starts straight from the presenter callback. The loading dialog shown in
        // handlePIC stays up until the handler or a failure hides it.
        handleAsync(ossTokenBean);
    }

    @Override
    public void getOssTokenFailed(String error) {
        // The picked photo is kept, but whichPic and mPicUrl are unchanged, so the user must pick
        // that side again to retry.
        if (mLoadingDialog != null) {
            mLoadingDialog.hide();
        }
        AppUtil.showToast(TrueNameActivity.this, error);
    }

    @Override
    public void submitTrueNameSuccess(IdCardResponseBean idCardResponseBean) {
        if (mLoadingDialog != null) {
            mLoadingDialog.hide();
        }
        // Recognition returns the name and ID number from the card images. They are shown
        // read-only, and the submit button is unlocked.
        etName.setText(idCardResponseBean.getName());
        etNumber.setText(idCardResponseBean.getId_card());
        isIdCardCheck = true;

    }

    @Override
    public void submitTrueNameFailed(String error) {
        if (mLoadingDialog != null) {
            mLoadingDialog.hide();
        }
        // Clearing both sides forces a full re-upload, even if only one image caused the failure.
        mPicUrl.put(2001, "");
        mPicUrl.put(2002, "");
        AppUtil.showToast(TrueNameActivity.this, "识别失败，请重新上传！");
        ivUp.setImageResource(R.mipmap.identify_front);
        ivDown.setImageResource(R.mipmap.identify_back);

    }

    @Override
    public void submitTrueNameFaceSuccess(IdCardResponseBean idCardResponseBean) {
        if (mLoadingDialog != null) {
            mLoadingDialog.hide();
        }
        // Same result handling as submitTrueNameSuccess. handleSubmit chooses which of the two
        // presenter calls runs.
        etName.setText(idCardResponseBean.getName());
        etNumber.setText(idCardResponseBean.getId_card());
        isIdCardCheck = true;
    }

    @Override
    public void submitTrueNameFaceFailed(String error) {
        if (mLoadingDialog != null) {
            mLoadingDialog.hide();
        }
        // Same reset as submitTrueNameFailed: both sides emptied and the placeholder images
        // restored.
        mPicUrl.put(2001, "");
        mPicUrl.put(2002, "");
        AppUtil.showToast(TrueNameActivity.this, "识别失败，请重新上传！");
        ivUp.setImageResource(R.mipmap.identify_front);
        ivDown.setImageResource(R.mipmap.identify_back);

    }

    @Override
    public void setTrueNameSuccess(TrueNameResponseBean idCardResponseBean) {
        if (mLoadingDialog != null) {
            // dismiss() is used here instead of hide() because the activity finishes below.
            mLoadingDialog.dismiss();
        }
        // Assumes a cached user exists. A user not yet live-verified goes on to face recognition,
        // and an already live-verified user just gets a save confirmation.
        if (App.getsUserBean().getLive_status() != 1) {
            Intent intent = new Intent(TrueNameActivity.this, FaceRecognitionActivity.class);
            startActivity(intent);
        }else {
            AppUtil.showToast(this,"保存成功");
        }
        // Tells other subscribers that verification finished before this screen closes.
        EventMessage eventMessage = new EventMessage(2013, "认证成功");
        EventBus.getDefault().post(eventMessage);
        finish();
    }

    @Override
    public void setTrueNameFailed(String error) {
        // The dialog is closed but the form is left as it is, so the user can press submit again.
        if (mLoadingDialog != null) {
            mLoadingDialog.hide();
        }


    }

    @Override
    public void getLiveTokenSuccessful(FaceTokenBean faceTokenBean) {
        if (null != mLoadingDialog) {
            mLoadingDialog.dismiss();
        }
        // Live detection starts only after the dialog is gone, because startLive opens the
        // detection flow over this screen.
        startLive(faceTokenBean);

    }

    @Override
    public void getLiveTokenFailed(String error) {
        if (null != mLoadingDialog) {
            mLoadingDialog.dismiss();
        }

    }

    @Override
    public void getFaceRecognitionResultSuccessful(FaceRecognitionResultBean faceRecognitionResultBean) {
        if (null != mLoadingDialog) {
            mLoadingDialog.dismiss();
        }
        // The outcome is passed to FaceRecognitionActivity through the isSuccess extra, and this
        // screen closes in both the success and failure cases.
        Intent intent = new Intent(TrueNameActivity.this, FaceRecognitionActivity.class);
        intent.putExtra("isSuccess", true);
        startActivity(intent);
        finish();
    }

    @Override
    public void getFaceRecognitionResultFailed() {
        if (null != mLoadingDialog) {
            mLoadingDialog.dismiss();
        }
        Intent intent = new Intent(TrueNameActivity.this, FaceRecognitionActivity.class);
        intent.putExtra("isSuccess", false);
        startActivity(intent);
        finish();

    }

    @Override
    public void trueNameAlready() {
        if (null != mLoadingDialog) {
            mLoadingDialog.dismiss();
        }
        // Marks the form as checked, so the submit button works without new card images.
        AppUtil.showToast(this, "已完成实名");
        isIdCardCheck = true;
    }

    @Override
    public void authAlready() {
        if (null != mLoadingDialog) {
            mLoadingDialog.dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_up:
                // A side that already has a URL does nothing on tap. The only way to replace it is
                // to clear it through a failure callback.
                if (!TextUtils.isEmpty(mPicUrl.get(2001))) {
                    return;
                }
                handleTakePic(2001);
                break;
            case R.id.iv_down:
                if (!TextUtils.isEmpty(mPicUrl.get(2002))) {
                    return;
                }
                handleTakePic(2002);
                break;
            case R.id.bt_submit:
                // Submit continues only when AppUtil.isClickAllowed() returns true.
                if (!AppUtil.isClickAllowed()) {
                    return;
                }
                // Saving requires a confirmed ID. Until then the button only shows a reminder
                // toast.
                if (isIdCardCheck) {
                    handleSet();
                } else {
                    AppUtil.showToast(this, "请完成身份证信息核对！");
                }

                break;
            case R.id.iv_back:
                finish();
                break;
        }

    }

    private void handleTakePic(int code) {
        // On the first attempt (useWhich -1) the user chooses camera or album. After a permission
        // prompt, useWhich holds that choice, so a retry goes straight to the chosen source.
        if (useWhich == -1) {
            showBottomDialog(code);
        } else {
            if (useWhich == 0) {
                currentCode = code;
                // When the request is not granted yet, currentCode and useWhich keep their values,
                // so onRequestPermissionsResult or an EventBus event can call back in for the same
                // side.
                boolean granted = PermissionUtil.checkAndRequestPermissionsInActivity(this, PermissionUtil.getNeedPermissions(true));
                if (granted) {
                    // The side code is used as the activity request code, which is how
                    // onActivityResult knows which image view and map slot the result belongs to.
                    EasyPhotos.createCamera(TrueNameActivity.this, false)
                            .setFileProviderAuthority("com.welravik.zujiya.fileprovider")
                            .start(code);
                    // Both fields are cleared once a picker has started, so the next tap shows the
                    // choice dialog again.
                    currentCode = -1;
                    useWhich = -1;
                }
            } else {
                currentCode = code;
                boolean granted = PermissionUtil.checkAndRequestPermissionsInActivity(this, PermissionUtil.getNeedPermissionsSelect(false));
                if (granted) {
                    EasyPhotos.createAlbum(TrueNameActivity.this, false, false, GlideEngine.getInstance())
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

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy. Because onEvent is sticky, a matching
        // sticky event posted earlier is delivered as soon as this registration happens.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
        EventBus.getDefault().unregister(this);
        // Drops pending upload and detection messages so handle() cannot run against a destroyed
        // screen.
        mMyHandler.removeCallbacksAndMessages(null);
    }

    /**
     * 保存
     */
    private void handleSet() {
        // Only the two label choices are sent. The ID data was already confirmed by the
        // recognition step.
        TrueNameRequestBean trueNameRequestBean = new TrueNameRequestBean();
        trueNameRequestBean.setSesame_point(scoreString);
        trueNameRequestBean.setRent_number(rentNumber);

        mPresenter.setTrueName(trueNameRequestBean);

    }

    /**
     * 提交正反面身份证
     */
    private void handleSubmit() {
        String imagePathFront = mPicUrl.get(2001);
        String imagePathBack = mPicUrl.get(2002);
        // Both URLs must be present. The handler only calls this after isIdPhotoMissing returns
        // false, so this check covers other callers.
        if (TextUtils.isEmpty(imagePathFront) || TextUtils.isEmpty(imagePathBack)) {
            AppUtil.showToast(TrueNameActivity.this, "请上传身份证图片");
            return;
        }
        IdCardRequestBean idCardRequestBean = new IdCardRequestBean();
        idCardRequestBean.setId_card_front(imagePathFront);
        idCardRequestBean.setId_card_back(imagePathBack);
        mLoadingDialog.show();
        // App.getFaceType picks the recognition endpoint: "1" uses submitTrueName and "2" uses
        // submitTrueNameFace. For any other value no request is sent and the loading dialog stays
        // visible.
        if (App.getFaceType().equals("1")) {
            mPresenter.submitTrueName(idCardRequestBean);
        } else if (App.getFaceType().equals("2")) {
            mPresenter.submitTrueNameFace(idCardRequestBean);
        }


    }

    private void handleUpload(OssTokenBean bean) {
        // Uploads the original file synchronously and writes the URL into mPicUrl directly,
        // without going through mMyHandler. putObject blocks the calling thread until the service
        // replies.
        OssTokenBean.BodyDTO.CredentialsDTO credentials = bean.getBody().getCredentials();

        OSSStsTokenCredentialProvider provider = new OSSStsTokenCredentialProvider(credentials.getAccessKeyId(),
                credentials.getAccessKeySecret(), credentials.getSecurityToken());
        OSSClient ossClient = new OSSClient(this, bean.getEndpoint(), provider);

        // The key is built from the current time only, with a fixed suffix, so it does not depend
        // on which side is being uploaded.
        String objectKey = "android/" + System.currentTimeMillis() + "_font.png";
        Log.d("TrueNameFragment", "objectKey: " + objectKey);
        if (mPhoto != null) {
            PutObjectRequest put = new PutObjectRequest("zujiyaapk", objectKey, mPhoto.path);

            try {

                PutObjectResult putResult = ossClient.putObject(put);
                Log.d("TrueNameFragment", "UploadSuccess");
                // The URL is stored only after putObject returns. Exceptions are logged, and the
                // slot stays unchanged.
                if (whichPic != -1) {
                    String s = "https://oss-bucket.example/" + objectKey;
                    mPicUrl.put(whichPic, s);
                }

                Log.d("TrueNameFragment", putResult.getETag());
                Log.d("TrueNameFragment", putResult.getRequestId());


            } catch (ClientException e) {
                e.printStackTrace();
            } catch (ServiceException e) {
                Log.e("TrueNameFragment", e.getRequestId());
                Log.e("TrueNameFragment", e.getErrorCode());
                Log.e("TrueNameFragment", e.getHostId());
                Log.e("TrueNameFragment", e.getRawMessage());
            }
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d(TAG, "onActivityResult:requestCode " + requestCode + "---------resultcode =" + resultCode);
        // The request code is the side code passed to start(). This means 2001 updates the front
        // slot and view, and 2002 updates the back.
        if (requestCode == 2001) {
            if (resultCode == Activity.RESULT_OK) {
                // On RESULT_OK this expects data with at least one Photo under the EasyPhotos
                // result key. Only the first photo is uploaded and previewed.
                ArrayList<Photo> resultPhotos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
                handlePIC(resultPhotos, 2001);
                Glide
                        .with(this)
                        .load(resultPhotos.get(0).uri)
                        .into(ivUp);
            }
        } else if (requestCode == 2002) {
            if (resultCode == Activity.RESULT_OK) {
                ArrayList<Photo> resultPhotos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
                handlePIC(resultPhotos, 2002);
                Glide
                        .with(this)
                        .load(resultPhotos.get(0).uri)
                        .into(ivDown);
            }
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

        // The request is identified by which permissions it asked for: one entry means camera
        // only, two means both storage permissions (album), and three means camera plus storage.
        if (requestCode == PermissionUtil.REQUEST_CODE) {
            if (permissions.length == 1) {
                String permission = permissions[0];
                if (permission.equals(Manifest.permission.CAMERA)) {
                    boolean allGranted = true;
                    for (int grantResult : grantResults) {
                        // For example, grantResults {GRANTED, DENIED} gives false. The picker
                        // opens only when every requested permission was granted.
                        allGranted = allGranted && (grantResult == PackageManager.PERMISSION_GRANTED);
                    }
                    if (allGranted) {
                        // Because useWhich was set in the bottom dialog, this call goes straight
                        // to the chosen camera or album for the side stored in currentCode.
                        handleTakePic(currentCode);
                    } else {
                        // The flag is true when the system will no longer show a rationale and the
                        // permission is still denied. In that state a ViewFragment is shown
                        // instead of asking again.
                        boolean hasShowMissingPermissionDialog = true;
                        for (String s : permissions) {
                            boolean showRationale = ActivityCompat.shouldShowRequestPermissionRationale(this, s);
                            boolean isGranted = (ActivityCompat.checkSelfPermission(this, s) == PackageManager.PERMISSION_GRANTED);
                            hasShowMissingPermissionDialog = !showRationale && !isGranted;
                        }
                        if (hasShowMissingPermissionDialog) {
                            //相机
                            ViewFragment viewFragment = ViewFragment.newInstance(2020);
                            viewFragment.show(getSupportFragmentManager(), getClass().getSimpleName());

                        }
                    }
                }
            } else {
                if (permissions.length == 2) {
                    List<String> strings = new ArrayList<>();
                    for (String permission : permissions) {
                        strings.add(permission);
                    }
                    // Album permissions are handled only when both storage permissions are in the
                    // request. Any other pair of permissions is ignored.
                    if (strings.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE) && strings.contains(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                        //相册
                        boolean allGranted = true;
                        for (int grantResult : grantResults) {
                            allGranted = allGranted && (grantResult == PackageManager.PERMISSION_GRANTED);
                        }
                        if (allGranted) {
                            handleTakePic(currentCode);
                        } else {
                            boolean hasShowMissingPermissionDialog = true;
                            for (String s : permissions) {
                                boolean showRationale = ActivityCompat.shouldShowRequestPermissionRationale(this, s);
                                boolean isGranted = (ActivityCompat.checkSelfPermission(this, s) == PackageManager.PERMISSION_GRANTED);
                                hasShowMissingPermissionDialog = !showRationale && !isGranted;
                            }
                            if (hasShowMissingPermissionDialog) {
                                ViewFragment viewFragment = ViewFragment.newInstance(2019);
                                viewFragment.show(getSupportFragmentManager(), getClass().getSimpleName());

                            }

                        }

                    }
                } else if (permissions.length == 3) {
                    // This case covers the camera together with storage and uses the same grant
                    // test as the branches above.
                    List<String> strings = new ArrayList<>();
                    for (String permission : permissions) {
                        strings.add(permission);
                    }
                    if (strings.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE) && strings.contains(Manifest.permission.READ_EXTERNAL_STORAGE)
                            && strings.contains(Manifest.permission.CAMERA)) {
                        //相机和存储
                        boolean allGranted = true;
                        for (int grantResult : grantResults) {
                            allGranted = allGranted && (grantResult == PackageManager.PERMISSION_GRANTED);
                        }
                        if (allGranted) {
                            handleTakePic(currentCode);
                        } else {
                            // Clearing useWhich here means the next image tap shows the source
                            // dialog again instead of retrying the same source.
                            useWhich = -1;
                            boolean hasShowMissingPermissionDialog = true;
                            for (String s : permissions) {
                                boolean showRationale = ActivityCompat.shouldShowRequestPermissionRationale(this, s);
                                boolean isGranted = (ActivityCompat.checkSelfPermission(this, s) == PackageManager.PERMISSION_GRANTED);
                                hasShowMissingPermissionDialog = !showRationale && !isGranted;
                            }
                            if (hasShowMissingPermissionDialog) {
                                //相机和存储
                                ViewFragment viewFragment = ViewFragment.newInstance(2020);
                                viewFragment.show(getSupportFragmentManager(), getClass().getSimpleName());

                            }
                        }

                    }
                }


            }
        }

    }

    /**
     * Runs on the posting thread. sticky means the last sticky EventMessage is delivered when
     * registration happens in onCreate.
     */
    @Subscribe(priority = 1, sticky = true, threadMode = ThreadMode.POSTING)
    public void onEvent(EventMessage eventMessage) {

        // Event 2003 switches the button label to save, the same way a prefilled user with
        // live_status 1 does.
        if (eventMessage.getType() == 2003) {
            btSubmit.setText("保存");
        } else if (eventMessage.getType() == 2020) {
            // Types 2020 and 2019 use the same numbers as the ViewFragment instances shown when a
            // permission is denied. For either one, the app's system settings page is opened.
            PermissionUtils.launchAppDetailsSettings();
        } else if (eventMessage.getType() == 2019) {
            PermissionUtils.launchAppDetailsSettings();
        } else if (eventMessage.getType() == 2025) {
            // Types 2025 and 2026 retry the pending side in currentCode through handleTakePic.
            handleTakePic(currentCode);
        } else if (eventMessage.getType() == 2026) {
            handleTakePic(currentCode);
        }


    }

    private void handlePIC(ArrayList<Photo> resultPhotos, int whichPic) {
        // whichPic has to be set before the token request, because handleAsync and the upload
        // handler both read it later to name the key and choose the map slot.
        this.whichPic = whichPic;
        mPhoto = resultPhotos.get(0);
        Log.d("adadadadadadad", "PHOTO: " + mPhoto.toString());
        // The dialog stays up for the whole token and upload sequence. It is hidden by the
        // handler, by a token failure, or later by a submit callback.
        mLoadingDialog.show();
        mPresenter.getOssToken();
    }

    private void showBottomDialog(int code) {
        final Dialog dialog = new Dialog(this, R.style.DialogTheme);
        View inflate = View.inflate(this, R.layout.dialog_bottom, null);
        dialog.setContentView(inflate);

        Window dialogWindow = dialog.getWindow();
        // Places the sheet at the bottom and stretches it to full width with wrap-content height,
        // to suit the dialog_bottom layout.
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.main_menu_animStyle);

        dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.show();
        dialog.findViewById(R.id.tv_take_photo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // code is captured from showBottomDialog, so the chosen source applies to the side
                // that opened the dialog.
                currentCode = code;
                boolean granted = PermissionUtil.checkAndRequestPermissionsInActivity(TrueNameActivity.this, PermissionUtil.getNeedPermissions(true));
                if (granted) {
                    EasyPhotos.createCamera(TrueNameActivity.this, false)
                            .setFileProviderAuthority("com.welravik.zujiya.fileprovider")
                            .start(code);
                    currentCode = -1;
                    useWhich = -1;
                } else {
                    // The camera choice is remembered so that a later grant reopens the camera
                    // without asking again.
                    useWhich = 0;
                }
                dialog.dismiss();

            }
        });
        dialog.findViewById(R.id.tv_take_pic).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                currentCode = code;
                boolean granted = PermissionUtil.checkAndRequestPermissionsInActivity(TrueNameActivity.this, PermissionUtil.getNeedPermissionsSelect(false));
                if (granted) {
                    EasyPhotos.createAlbum(TrueNameActivity.this, false, false, GlideEngine.getInstance())
                            .setFileProviderAuthority("com.welravik.zujiya.fileprovider")
                            .setPuzzleMenu(false)
                            .setCleanMenu(false)
                            .start(code);
                    currentCode = -1;
                    useWhich = -1;
                } else {
                    // The album choice is remembered in the same way for when storage permission
                    // is granted later.
                    useWhich = 1;
                }
                dialog.dismiss();

            }
        });
        dialog.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

    }

    public void handleAsync(OssTokenBean bean) {
        // Builds a new OSS client from the temporary STS credentials and endpoint in the token
        // response, once per upload.
        OssTokenBean.BodyDTO.CredentialsDTO credentials = bean.getBody().getCredentials();

        OSSStsTokenCredentialProvider provider = new OSSStsTokenCredentialProvider(credentials.getAccessKeyId(),
                credentials.getAccessKeySecret(), credentials.getSecurityToken());
        OSSClient ossClient = new OSSClient(this, bean.getEndpoint(), provider);
        UserInfo bean1 = App.getsUserBean();
        // The user's mobile number, with a "_" in front, is added to the key. With no cached user
        // the segment is just "_".
        String mobile = "_";
        if (bean1 != null) {
            mobile = "_" + bean1.getMobile();
        }
        String objectKey = "";
        // For example, whichPic 2001, time 1700000000000 and mobile 139xxxx give
        // android/1700000000000_139xxxx_front.png. When whichPic is neither side, the key stays
        // empty and nothing is uploaded.
        if (whichPic == 2001) {
            objectKey = "android/" + System.currentTimeMillis() + mobile + "_front.png";
        } else if (whichPic == 2002) {
            objectKey = "android/" + System.currentTimeMillis() + mobile + "_back.png";
        }

        if (mPhoto != null) {
            if (!TextUtils.isEmpty(objectKey)) {
                Bitmap bitmap = ImageUtils.getBitmap(mPhoto.path);
                // The picture is decoded from mPhoto.path and recompressed at quality 20 out of
                // 100. Those bytes are uploaded, not the original file.
                byte[] bytes = ImageUtils.compressByQuality(bitmap, 20);
                PutObjectRequest put = new PutObjectRequest("zujiyaapk", objectKey, bytes);

                // A final copy of the key is needed so the anonymous callback can capture it.
                String finalObjectKey = objectKey;
                ossClient.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                    @Override
                    public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                        Log.d("PutObject", "UploadSuccess");
                        Log.d("ETag", result.getETag());

                        Log.d("RequestId", result.getRequestId());
                        Log.d("Thread" + "1111111", "Thread name:" + Thread.currentThread().getName());
                        // The object key goes to mMyHandler instead of mPicUrl being updated here,
                        // so all state changes after the upload happen in handle().
                        Message message = new Message();
                        message.obj = finalObjectKey;
                        message.what = FLAG_OSS_SUCCESS;
                        mMyHandler.sendMessage(message);

                    }

                    @Override
                    public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                        // Request exception
                        if (clientException != null) {
                            // Client-side timeout, network error, etc.
                            clientException.printStackTrace();
                        }
                        // FLAG_OSS_FAILED is posted only when a service exception is present. A
                        // failure with only a client exception is printed and nothing is posted.
                        if (serviceException != null) {
                            // Service error
                            Log.e("ErrorCode", serviceException.getErrorCode());
                            Log.e("RequestId", serviceException.getRequestId());
                            Log.e("HostId", serviceException.getHostId());
                            Log.e("RawMessage", serviceException.getRawMessage());
                            Message message = new Message();
                            message.obj = serviceException.getRawMessage();
                            message.what = FLAG_OSS_FAILED;
                            mMyHandler.sendMessage(message);
                        }
                    }
                });
            }
        }


    }


    private void startLive(FaceTokenBean faceTokenBean) {

        // The detection SDK calls onFinish once with the result, whether detection succeeded or
        // failed.
        manager.startLivingDetect(faceTokenBean.getToken(), new EsLivingDetectCallback() {
            @Override
            public void onFinish(EsLivingDetectResult esLivingDetectResult) {
                File video = esLivingDetectResult.getVideo();
                if (video != null) {
                    Log.d(TAG, "startLivingDetect " + video.getAbsolutePath());
                    // Marks the recorded video file for deletion when the process exits.
                    video.deleteOnExit();
                }
                // Only ELD_SUCCESS forwards the token and data for server verification. Every
                // other code becomes FLAG_LIVE_DATA_FAILED, which the handler only logs.
                if (esLivingDetectResult.getCode() == EsLivingDetectErrorCode.ELD_SUCCESS) {
                    Log.d(TAG, "getFaceRecognitionResult: ");
                    Message message = Message.obtain();
                    message.what = FLAG_LIVE_DATA_SUCCESS;
                    Bundle bundle = new Bundle();
                    bundle.putString("token", esLivingDetectResult.getToken());
                    bundle.putString("data", esLivingDetectResult.getData());
                    message.setData(bundle);
                    mMyHandler.sendMessage(message);
                    // On success the recording is deleted right away, after its token and data
                    // have been copied into the Message.
                    if (esLivingDetectResult.getVideo() != null) {
                        esLivingDetectResult.getVideo().delete();
                    }

                } else {
                    // getCode() 对应 EsLivingDetectErrorCode 中的错误码，getMsg() 为错误详细描述
                    Log.d(TAG, "startLivingDetect else: " + esLivingDetectResult.getMsg());
                    Log.d(TAG, "startLivingDetect getCode: " + esLivingDetectResult.getCode());
                    // The failure text is sent as message.obj, and the handler passes it to the
                    // log.
                    Message message = Message.obtain();
                    message.what = FLAG_LIVE_DATA_FAILED;
                    message.obj = "人脸认证失败";
                    mMyHandler.sendMessage(message);
                }


            }
        });


    }


}
