// Stand-in for com.esandinfo.livingdetection.bean.EsLDTInitConfig (Esand liveness SDK, not served by any registry).
package com.esandinfo.livingdetection.bean;

/**
 * Settings for EsLivingDetectionManager.verifyInit: the detection mode number and the key type.
 */
public class EsLDTInitConfig {
    private final int mode;
    private EsCryptKeyType keyType = EsCryptKeyType.DEFAULT;

    public EsLDTInitConfig(int mode) {
        this.mode = mode;
    }

    public void setKeyType(EsCryptKeyType keyType) {
        this.keyType = keyType;
    }
}
