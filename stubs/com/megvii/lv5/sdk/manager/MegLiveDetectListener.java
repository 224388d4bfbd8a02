// Stand-in for com.megvii.lv5.sdk.manager.MegLiveDetectListener (Megvii FaceID liveness SDK, not served by any registry).
package com.megvii.lv5.sdk.manager;

import com.megvii.lv5.sdk.bean.MegliveLocalFileInfo;

/**
 * Steps of a detection. Code 1000 means success.
 */
public interface MegLiveDetectListener {

    void onPreDetectFinish(int errorCode, String errorMessage);

    void onDetectFinish(int errorCode, String errorMessage, String token);

    void onLivenessFileCallback(String livenessFilePath);

    void onLivenessLocalFileCallBack(MegliveLocalFileInfo info);
}
