/*
 * Runs a liveness check with the EsLivingDetection SDK in two stages. Tapping the start button
 * creates the SDK manager, sets the colors of the scan screen and initialises verification. The
 * init data then goes to the presenter to get a token. getLiveTokenSuccessful uses that token to
 * start detection; on success it sends the result token and data to the presenter and deletes the
 * recorded video. The manager field links the two stages, so the token callback depends on a
 * button tap having run first.
 */
package com.welravik.zujiya.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import com.blankj.utilcode.util.ActivityUtils;
import com.esandinfo.livingdetection.EsLivingDetectionManager;
import com.esandinfo.livingdetection.bean.EsCryptKeyType;
import com.esandinfo.livingdetection.bean.EsLDTInitConfig;
import com.esandinfo.livingdetection.bean.EsLivingDetectResult;
import com.esandinfo.livingdetection.biz.EsLivingDetectCallback;
import com.esandinfo.livingdetection.constants.EsLivingDetectErrorCode;
import com.welravik.zujiya.R;
import com.welravik.zujiya.activity.LoginActivity;
import com.welravik.zujiya.base.BaseBackMvpFragment;
import com.welravik.zujiya.bean.FaceRecognitionResultBean;
import com.welravik.zujiya.bean.FaceTokenBean;
import com.welravik.zujiya.contract.FaceRecognitionContract;
import com.welravik.zujiya.presenter.FaceRecognitionPresenter;

import java.io.File;

public class FaceRecognitionFragment extends BaseBackMvpFragment<FaceRecognitionPresenter>
        implements FaceRecognitionContract.View{

    private static final String TAG = "FaceRecognitionFragment";
    private Button btStart;
    /**
     * Replaced by a new instance on each tap; getLiveTokenSuccessful uses whichever instance the
     * latest tap created.
     */
    private EsLivingDetectionManager manager;


    /**
     * No arguments are needed, so the bundle is left empty.
     */
    public static FaceRecognitionFragment newInstance() {

        Bundle args = new Bundle();

        FaceRecognitionFragment fragment = new FaceRecognitionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_face_recognition;
    }

    @Override
    protected void initView(View view) {

        // The presenter is attached in initView, before the button can trigger any request.
        mPresenter = new FaceRecognitionPresenter();
        mPresenter.attachView(this);

        btStart = view.findViewById(R.id.bt);
        btStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A fresh manager is built on every tap, so each attempt starts from a new SDK
                // session.
                manager = new EsLivingDetectionManager(_mActivity);
                EsLivingDetectionManager.LivingViewStyleInstance()
                        // 扫描界面文字颜色
                        .setTextColor("#3322ff")
                        // 扫描界面进度条背景颜色
                        .setProgressBgColor("#ffaa11")
                        //扫描界面进度条进行中颜色
                        .setProgressStaGradient("#22dd11");
                //SDK初始化
                EsLDTInitConfig config = new EsLDTInitConfig(123);
                config.setKeyType(EsCryptKeyType.DEFAULT);
                EsLivingDetectResult verifyInit = manager.verifyInit(config);
                // A non-success init code is logged, and nothing else happens on this path. On
                // success the init data goes to the presenter as the business number for the token.
                if(EsLivingDetectErrorCode.ELD_SUCCESS != verifyInit.getCode()) {
                    // SDK 初始化失败
                    Log.d(TAG, "====="+verifyInit.getMsg());
                } else {
                    mPresenter.getLiveToken(verifyInit.getData());
                }
            }
        });

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onError(String msg) {

    }

    @Override
    public void reLogin() {

        // Opens the login screen from the host activity.
        ActivityUtils.startActivity(new Intent(_mActivity, LoginActivity.class));

    }

    @Override
    public void authAlready(String message) {

    }

    @Override
    public void getLiveTokenSuccessful(FaceTokenBean result) {

        // The token callback and onFinish are the only places that continue the flow; nothing
        // happens if the token request fails.
        manager.startLivingDetect(result.getToken(), new EsLivingDetectCallback() {
            @Override
            public void onFinish(EsLivingDetectResult verifyResult) {
                // Any recording is logged and marked for deletion at VM exit, on both success and
                // failure.
                File video = verifyResult.getVideo();
                if (video!=null){
                    Log.d(TAG, "startLivingDetect " + video.getAbsolutePath());
                    video.deleteOnExit();
                }
                if(EsLivingDetectErrorCode.ELD_SUCCESS == verifyResult.getCode()) {


                    // The result token and data go back to the presenter for checking. Its answer
                    // arrives in getFaceRecognitionResultSuccessful or
                    // getFaceRecognitionResultFailed, and both are empty here.
                    mPresenter.getFaceRecognitionResult(verifyResult.getToken(), verifyResult.getData());

                    if(verifyResult.getVideo()!=null) {
                        // 删除本地录像文件
                        verifyResult.getVideo().delete();
                    }
                } else {

                    // A failed detection is only logged, and the user sees no message.
                    Log.d(TAG, "startLivingDetect else: " + verifyResult.getMsg());

                    // verifyResult中包含错误码，错误信息
                }
            }
        });

    }

    @Override
    public void getLiveTokenFailed(String message) {

    }

    @Override
    public void getFaceRecognitionResultSuccessful(FaceRecognitionResultBean result) {

    }

    @Override
    public void getFaceRecognitionResultFailed(String message) {

    }

    @Override
    public void getFaceIdTokenSuccessful(FaceTokenBean result) {

    }

    @Override
    public void getFaceIdTokenFailed(String message) {

    }

    @Override
    public void getFaceIDCheckResultSuccessful(FaceRecognitionResultBean result) {

    }

    @Override
    public void getFaceIDCheckResultFailed(String message) {

    }


}
