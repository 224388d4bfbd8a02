// Stand-in for com.megvii.lv5.sdk.manager.MegLiveDetectConfig (Megvii FaceID liveness SDK, not served by any registry).
package com.megvii.lv5.sdk.manager;

/**
 * Settings of one detection: the server's biz token, the vendor host and the model file path.
 */
public class MegLiveDetectConfig {
    String bizToken;
    String host;
    String modelPath;

    public MegLiveDetectConfig() {
    }

    public void setBizToken(String bizToken) {
        this.bizToken = bizToken;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public void setModelPath(String modelPath) {
        this.modelPath = modelPath;
    }
}
