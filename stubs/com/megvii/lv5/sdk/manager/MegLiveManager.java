// Stand-in for com.megvii.lv5.sdk.manager.MegLiveManager (Megvii FaceID liveness SDK, not served by any registry).
package com.megvii.lv5.sdk.manager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * FaceID liveness. Without the vendor's camera screen and host, a detection with a biz token
 * passes at once: on the main thread, pre-detection and detection both finish with 1000, and the
 * detection hands back the biz token for the server to check. Without a biz token pre-detection
 * fails.
 */
public class MegLiveManager {
    private static final int SUCCESS = 1000;
    private static final int ILLEGAL_PARAMETER = 1001;
    private static final MegLiveManager sInstance = new MegLiveManager();

    private MegLiveManager() {
    }

    public static MegLiveManager getInstance() {
        return sInstance;
    }

    public void startDetect(Context context, final MegLiveDetectConfig config, final MegLiveDetectListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (config.bizToken == null || config.bizToken.isEmpty()) {
                listener.onPreDetectFinish(ILLEGAL_PARAMETER, "ILLEGAL_PARAMETER");
                return;
            }
            listener.onPreDetectFinish(SUCCESS, "SUCCESS");
            listener.onDetectFinish(SUCCESS, "SUCCESS", config.bizToken);
        });
    }
}
