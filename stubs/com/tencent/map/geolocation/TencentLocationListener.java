// Stand-in for com.tencent.map.geolocation.TencentLocationListener (Tencent location SDK; the served one lacks setUserAgreePrivacy).
package com.tencent.map.geolocation;

public interface TencentLocationListener {

    /** error is 0 when the fix is good; reason says why it is not. */
    void onLocationChanged(TencentLocation location, int error, String reason);

    void onStatusUpdate(String name, int status, String desc);
}
