// Stand-in for com.esandinfo.livingdetection.bean.EsLivingDetectResult (Esand liveness SDK, not served by any registry).
package com.esandinfo.livingdetection.bean;

import com.esandinfo.livingdetection.constants.EsLivingDetectErrorCode;

import java.io.File;

/**
 * Outcome of verifyInit (data: the initialisation data the server needs to issue a token) or of a
 * detection (token and data for the server to check; video: the recording, if one was kept).
 */
public class EsLivingDetectResult {
    private final EsLivingDetectErrorCode code;
    private final String msg;
    private final String token;
    private final String data;
    private final File video;

    public EsLivingDetectResult(EsLivingDetectErrorCode code, String msg, String token, String data, File video) {
        this.code = code;
        this.msg = msg;
        this.token = token;
        this.data = data;
        this.video = video;
    }

    public EsLivingDetectErrorCode getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getToken() {
        return token;
    }

    public String getData() {
        return data;
    }

    public File getVideo() {
        return video;
    }
}
