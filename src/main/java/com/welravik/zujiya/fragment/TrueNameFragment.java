/*
 * Collects identity details: photos of the two sides of an ID card, a name and number, and two
 * label choices, a score band and a rented count. Tapping either image opens a photo picker with
 * its own request code. The picked photo is shown in that image and held as pending, and an OSS
 * token is requested from the presenter. When the token arrives, handleUpload sends the pending
 * photo to OSS and stores its URL in mPicUrl under that request code, which handleSubmit later
 * checks. whichPic and mPhoto carry the pick across the token request, so a second pick before the
 * token returns replaces the first.
 */
package com.welravik.zujiya.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.blankj.utilcode.util.ActivityUtils;
import com.bumptech.glide.Glide;
import com.donkingliang.labels.LabelsView;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.welravik.zujiya.R;
import com.welravik.zujiya.activity.LoginActivity;
import com.welravik.zujiya.base.BaseBackMvpFragment;
import com.welravik.zujiya.bean.FaceRecognitionResultBean;
import com.welravik.zujiya.bean.FaceTokenBean;
import com.welravik.zujiya.bean.IdCardResponseBean;
import com.welravik.zujiya.bean.OssTokenBean;
import com.welravik.zujiya.bean.TrueNameResponseBean;
import com.welravik.zujiya.contract.TrueNameContract;
import com.welravik.zujiya.presenter.TrueNamePresenter;
import com.welravik.zujiya.utill.AppUtil;
import com.welravik.zujiya.utill.GlideEngine;

import java.util.ArrayList;
import java.util.HashMap;

public class TrueNameFragment extends BaseBackMvpFragment<TrueNamePresenter> implements TrueNameContract.View, View.OnClickListener {
    private TextView tvTitle, tvCard;
    private ImageView ivBack, ivDown, ivUp, ivImgTips;
    private EditText etName, etNumber;
    private LabelsView labelScore, labelNumber;
    private Button btSubmit;
    /**
     * Starts as the first score label, so it holds a value even if the user never taps a label;
     * rentNumber works the same way with its first label.
     */
    private String scoreString = "750以上";
    private String rentNumber = "无";
    private Photo mPhoto;
    /**
     * -1 means no photo has been picked yet; otherwise it holds 2001 or 2002, the request code of
     * the last pick.
     */
    private int whichPic = -1;
    /**
     * Maps each picker request code (2001 or 2002) to the URL of its uploaded photo; a key is
     * filled only after a successful upload.
     */
    private HashMap<Integer, String> mPicUrl;

    public static TrueNameFragment newInstance() {
        Bundle args = new Bundle();
        TrueNameFragment fragment = new TrueNameFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_true_name;
    }

    @Override
    protected void initView(View view) {
        ivBack = view.findViewById(R.id.iv_back);
        tvTitle = view.findViewById(R.id.tv_title);
        tvCard = view.findViewById(R.id.tv_card);

        ivUp = view.findViewById(R.id.iv_up);
        ivDown = view.findViewById(R.id.iv_down);
        ivImgTips = view.findViewById(R.id.iv_img_tips);

        etName = view.findViewById(R.id.et_name);
        etNumber = view.findViewById(R.id.et_number);
        labelScore = view.findViewById(R.id.label_score);
        labelNumber = view.findViewById(R.id.label_rent_number);
        btSubmit = view.findViewById(R.id.bt_submit);

        initToolbarNav(ivBack);
        tvTitle.setText(getResources().getString(R.string.true_name_title));
        // Created here, before the click listeners are set, because handleSubmit reads it on any
        // tap of the submit button.
        mPicUrl = new HashMap<>();

        ivUp.setOnClickListener(this);
        ivDown.setOnClickListener(this);
        btSubmit.setOnClickListener(this);

        ArrayList<String> rentNumberLabelsStr = new ArrayList<>();
        rentNumberLabelsStr.add("无");
        rentNumberLabelsStr.add("1-5台");
        rentNumberLabelsStr.add("6-10台");
        rentNumberLabelsStr.add("11-15台");
        rentNumberLabelsStr.add("16-20台");
        rentNumberLabelsStr.add("21-25台");
        rentNumberLabelsStr.add("25台以上");
        labelNumber.setLabels(rentNumberLabelsStr);
        labelNumber.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
            @Override
            public void onLabelClick(TextView label, Object data, int position) {
                // data is the label string passed to setLabels, so the cast always yields one of
                // the listed texts.
                rentNumber = (String) data;
            }
        });

        ArrayList<String> mLabelsStr = new ArrayList<>();
        mLabelsStr.add("750以上");
        mLabelsStr.add("750-700");
        mLabelsStr.add("700-650");
        mLabelsStr.add("650-600");
        mLabelsStr.add("600-550");
        mLabelsStr.add("550-500");
        mLabelsStr.add("500以下");
        labelScore.setLabels(mLabelsStr);
        labelScore.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
            @Override
            public void onLabelClick(TextView label, Object data, int position) {
                scoreString = (String) data;
            }
        });

        // The presenter is created and attached at the end of initView; handlePIC calls
        // getOssToken on it, so a pick can only be handled after this has run.
        mPresenter = new TrueNamePresenter();

        mPresenter.attachView(this);
    }

    @Override
    public void reLogin() {
        ActivityUtils.startActivity(new Intent(_mActivity, LoginActivity.class));
    }

    @Override
    public void authAlready() {

    }

    @Override
    public void submitTrueNameSuccess(IdCardResponseBean responseBean) {

    }

    @Override
    public void submitTrueNameFaceSuccess(IdCardResponseBean responseBean) {

    }

    @Override
    public void setTrueNameSuccess(TrueNameResponseBean responseBean) {

    }

    @Override
    public void getLiveTokenSuccessful(FaceTokenBean responseBean) {

    }

    @Override
    public void getFaceRecognitionResultSuccessful(FaceRecognitionResultBean responseBean) {

    }

    @Override
    public void getOssTokenSuccess(OssTokenBean response) {
        // The token response is what starts the upload of the photo picked last.
        handleUpload(response);
    }

    @Override
    public void submitTrueNameFailed(String msg) {

    }

    @Override
    public void submitTrueNameFaceFailed(String msg) {

    }

    @Override
    public void setTrueNameFailed(String msg) {

    }

    @Override
    public void getLiveTokenFailed(String msg) {

    }

    @Override
    public void getFaceRecognitionResultFailed() {

    }

    @Override
    public void getOssTokenFailed(String msg) {
        AppUtil.showToast(_mActivity, msg);
    }

    @Override
    public void trueNameAlready() {

    }

    @Override
    public void onError(String msg) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Each image starts the picker with its own request code, which onActivityResult uses
            // to tell which side was picked.
            case R.id.iv_up:
                // 单选拍照
                EasyPhotos.createAlbum(this, true, false, GlideEngine.getInstance())
                        .setFileProviderAuthority("com.welravik.zujiya.fileprovider")
                        .start(2001);
                break;
            case R.id.iv_down:
                EasyPhotos.createAlbum(this, true, false, GlideEngine.getInstance())
                        .setFileProviderAuthority("com.welravik.zujiya.fileprovider")
                        .start(2002);
                break;
            case R.id.bt_submit:
                handleSubmit();
                break;
            default:
                break;
        }

    }

    private void handleSubmit() {
        // Both photo URLs are checked before the name, so one tap shows at most one prompt.
        if (TextUtils.isEmpty(mPicUrl.get(2001)) || TextUtils.isEmpty(mPicUrl.get(2002))) {
            AppUtil.showToast(_mActivity, "请上传身份证图片");
        } else {
            if (TextUtils.isEmpty(etName.getText().toString())) {
                AppUtil.showToast(_mActivity, "请填写姓名");
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled, so a cancelled picker leaves that side's earlier photo and
        // URL as they were.
        if (requestCode == 2001) {
            if (resultCode == Activity.RESULT_OK) {
                ArrayList<Photo> photos = data.getParcelableArrayListExtra(EasyPhotos.RESULT_PHOTOS);
                handlePIC(photos, 2001);
                // Only the first returned photo is used, both for the upload and for the preview.
                Glide.with(getContext()).load(photos.get(0).uri).into(ivUp);
            }
        } else if (requestCode == 2002) {
            if (resultCode == Activity.RESULT_OK) {
                ArrayList<Photo> photos = data.getParcelableArrayListExtra(EasyPhotos.RESULT_PHOTOS);
                handlePIC(photos, 2002);
                Glide.with(getContext()).load(photos.get(0).uri).into(ivDown);
            }
        }
    }

    private void handlePIC(ArrayList<Photo> photos, int which) {
        // These stay set until the next pick; handleUpload reads them when the token arrives, not
        // when the photo was picked.
        whichPic = which;
        mPhoto = photos.get(0);
        Log.d("adadadadadadad", "PHOTO: " + mPhoto.toString());
        mPresenter.getOssToken();
    }

    /**
     * 上传
     */
    private void handleUpload(OssTokenBean tokenBean) {
        // The STS credentials come from the token body, while the endpoint is read from the top
        // level of the same response.
        OssTokenBean.BodyDTO.CredentialsDTO credentials = tokenBean.getBody().getCredentials();

        OSSStsTokenCredentialProvider stsTokenCredentialProvider = new OSSStsTokenCredentialProvider(
                credentials.getAccessKeyId(),
                credentials.getAccessKeySecret(),
                credentials.getSecurityToken()
        );
        OSSClient oss = new OSSClient(_mActivity, tokenBean.getEndpoint(), stsTokenCredentialProvider);
        // The key is "android/" plus the current time in milliseconds plus a fixed suffix; for
        // example, 12345 gives "android/12345_font.png". Both sides use the same suffix and differ
        // only by the time.
        String key = "android/" + System.currentTimeMillis() + "_font.png";
        Log.d("TrueNameFragment", "objectKey: " + key);
        // With no pending photo, the upload is skipped and nothing is recorded.
        if (mPhoto != null) {
            PutObjectRequest put = new PutObjectRequest("zujiyaapk", key, mPhoto.path);//第一个参数是Bucket_Name
            //同步上传
            try {
                // putObject is the SDK's synchronous call and blocks the calling thread until the
                // upload finishes or throws.
                PutObjectResult put_result = oss.putObject(put);
                Log.d("TrueNameFragment", "UploadSuccess");
                // A URL is stored only after putObject returns. If it throws, the map entry stays
                // empty and handleSubmit keeps asking for the card images.
                if (whichPic != -1) {
                    // The stored address is a fixed host prefix followed by the object key just
                    // uploaded.
                    mPicUrl.put(whichPic, "https://zujiyaapk.oss-cn-beijing.aliyuncs.com/" + key);
                }
                Log.d("TrueNameFragment", put_result.getETag());
                Log.d("TrueNameFragment", put_result.getRequestId());
            } catch (ClientException e) {
                // 本地异常，如网络异常等。
                e.printStackTrace();
            } catch (ServiceException e) {
                // 服务异常。
                Log.e("TrueNameFragment", e.getRequestId());
                // Service errors are only logged; nothing is shown to the user.
                Log.e("TrueNameFragment", e.getErrorCode());
                Log.e("TrueNameFragment", e.getHostId());
                Log.e("TrueNameFragment", e.getRawMessage());
            }
        }
    }
}
