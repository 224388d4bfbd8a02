// Stand-in for com.tencent.map.geolocation.TencentLocationManager (Tencent location SDK; the served one lacks setUserAgreePrivacy).
package com.tencent.map.geolocation;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Location service of this machine, which has no positioning hardware or network service: a
 * fix is the place given by the Java system properties zujiya.location.lat, .lng, .city,
 * .address and .name (defaults: Hongshan Square, Wuhan), delivered once on the given looper.
 */
public class TencentLocationManager {
    private static final String PROP_PREFIX = "zujiya.location.";

    private static TencentLocationManager sInstance;

    private TencentLocationManager() {
    }

    public static synchronized TencentLocationManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new TencentLocationManager();
        }
        return sInstance;
    }

    /** The fixed place involves no data collection, so consent changes nothing here. */
    public static void setUserAgreePrivacy(boolean agree) {
    }

    /**
     * Delivers one fix to the listener on the given looper and returns 0, the code of a request
     * that was accepted.
     */
    public int requestSingleFreshLocation(TencentLocationRequest request, final TencentLocationListener listener,
                                          Looper looper) {
        final TencentLocation location = new TencentLocation(
                Double.parseDouble(System.getProperty(PROP_PREFIX + "lat", "30.5446")),
                Double.parseDouble(System.getProperty(PROP_PREFIX + "lng", "114.3354")),
                System.getProperty(PROP_PREFIX + "city", "武汉市"),
                System.getProperty(PROP_PREFIX + "address", "湖北省武汉市武昌区中北路"),
                System.getProperty(PROP_PREFIX + "name", "洪山广场"));
        new Handler(looper).post(() -> listener.onLocationChanged(location, 0, "OK"));
        return 0;
    }
}
