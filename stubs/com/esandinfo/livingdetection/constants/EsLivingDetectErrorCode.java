// Stand-in for com.esandinfo.livingdetection.constants.EsLivingDetectErrorCode (Esand liveness SDK, not served by any registry).
package com.esandinfo.livingdetection.constants;

/**
 * Outcome code of a liveness step. The stand-in only ever succeeds.
 */
public enum EsLivingDetectErrorCode {
    ELD_SUCCESS
}
