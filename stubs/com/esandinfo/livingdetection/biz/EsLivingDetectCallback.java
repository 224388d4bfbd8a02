// Stand-in for com.esandinfo.livingdetection.biz.EsLivingDetectCallback (Esand liveness SDK, not served by any registry).
package com.esandinfo.livingdetection.biz;

import com.esandinfo.livingdetection.bean.EsLivingDetectResult;

public interface EsLivingDetectCallback {
    void onFinish(EsLivingDetectResult result);
}
