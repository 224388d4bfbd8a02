// Stand-in for com.megvii.lv5.sdk.manager.MegLiveDetectConfig (Megvii FaceID liveness SDK, not served by any registry).
package com.megvii.lv5.sdk.manager;

/**
 * Settings of one detection: the server's biz token, the vendor host and the model file path.
 * Only the biz token is kept; the stand-in has no vendor host or model to use.
 */
public class MegLiveDetectConfig {
    String bizToken;

    public MegLiveDetectConfig() {
    }

    public void setBizToken(String bizToken) {
        this.bizToken = bizToken;
    }

    public void setHost(String host) {
    }

    public void setModelPath(String modelPath) {
    }
}
