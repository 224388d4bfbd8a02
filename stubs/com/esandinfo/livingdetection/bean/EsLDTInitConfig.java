// Stand-in for com.esandinfo.livingdetection.bean.EsLDTInitConfig (Esand liveness SDK, not served by any registry).
package com.esandinfo.livingdetection.bean;

/**
 * Settings for EsLivingDetectionManager.verifyInit: the detection mode number and the key type.
 * The stand-in's detection has no modes or keys, so they are not kept.
 */
public class EsLDTInitConfig {

    public EsLDTInitConfig(int mode) {
    }

    public void setKeyType(EsCryptKeyType keyType) {
    }
}
