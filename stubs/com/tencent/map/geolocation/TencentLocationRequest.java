// Stand-in for com.tencent.map.geolocation.TencentLocationRequest (Tencent location SDK; the served one lacks setUserAgreePrivacy).
package com.tencent.map.geolocation;

/**
 * Options of a location request; the callers pass none (null), which means the defaults.
 */
public class TencentLocationRequest {
}
