// Stand-in for com.esandinfo.livingdetection.bean.EsCryptKeyType (Esand liveness SDK, not served by any registry).
package com.esandinfo.livingdetection.bean;

/**
 * Key used to protect the liveness data; the app uses the default one.
 */
public enum EsCryptKeyType {
    DEFAULT
}
