// Stand-in for com.esandinfo.livingdetection.EsLivingDetectionManager (Esand liveness SDK, not served by any registry).
package com.esandinfo.livingdetection;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.esandinfo.livingdetection.bean.EsLDTInitConfig;
import com.esandinfo.livingdetection.bean.EsLivingDetectResult;
import com.esandinfo.livingdetection.biz.EsLivingDetectCallback;
import com.esandinfo.livingdetection.constants.EsLivingDetectErrorCode;

import java.util.UUID;

/**
 * Face liveness check. Without the vendor's camera screen and service, verifyInit hands out a
 * fresh initialisation number and a detection passes at once: onFinish comes on the main thread
 * with the server's token and the detection data (a small JSON of token, init number and time)
 * for the server to check, and no video.
 */
public class EsLivingDetectionManager {
    private static final LivingViewStyle sStyle = new LivingViewStyle();

    private String mInitData;

    public EsLivingDetectionManager(Context context) {
    }

    public static LivingViewStyle LivingViewStyleInstance() {
        return sStyle;
    }

    public EsLivingDetectResult verifyInit(EsLDTInitConfig config) {
        mInitData = UUID.randomUUID().toString().replace("-", "");
        return new EsLivingDetectResult(EsLivingDetectErrorCode.ELD_SUCCESS, "success", null, mInitData, null);
    }

    public void startLivingDetect(final String token, final EsLivingDetectCallback callback) {
        final String data = "{\"token\":\"" + token + "\",\"initData\":\"" + mInitData
                + "\",\"time\":" + System.currentTimeMillis() + "}";
        new Handler(Looper.getMainLooper()).post(() -> callback.onFinish(
                new EsLivingDetectResult(EsLivingDetectErrorCode.ELD_SUCCESS, "success", token, data, null)));
    }

    /**
     * Colours of the detection screen. The stand-in has no such screen, so they are not kept.
     */
    public static class LivingViewStyle {

        public LivingViewStyle setTextColor(String color) {
            return this;
        }

        public LivingViewStyle setProgressBgColor(String color) {
            return this;
        }

        public LivingViewStyle setProgressStaGradient(String color) {
            return this;
        }
    }
}
