// Stand-in for com.megvii.lv5.sdk.bean.MegliveLocalFileInfo (Megvii FaceID liveness SDK, not served by any registry).
package com.megvii.lv5.sdk.bean;

/**
 * Local files of a liveness run. The stand-in records none, so it never hands one out.
 */
public class MegliveLocalFileInfo {
}
