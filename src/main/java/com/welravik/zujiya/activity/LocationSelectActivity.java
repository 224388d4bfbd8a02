/*
 * Shows a screen whose request button asks TencentLocationManager for one fresh location fix, with
 * the listener called on the main looper and status updates ignored.
 */
package com.welravik.zujiya.activity;

import android.os.Looper;
import android.view.View;

import com.welravik.zujiya.R;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;

public class LocationSelectActivity extends BaseActivity {
    @Override
    protected void onFindView() {
        // Each tap starts its own single-shot request.
        findViewById(R.id.tv_request_location).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestLocation();
            }
        });
    }

    private void requestLocation() {
        // Passes null as the request argument. Looper.getMainLooper makes the listener run on the
        // UI thread.
        TencentLocationManager.getInstance(this).requestSingleFreshLocation(null, new TencentLocationListener() {
            @Override
            public void onLocationChanged(TencentLocation location, int i, String s) {
                location.getCity();
            }

            @Override
            public void onStatusUpdate(String s, int status, String desc) {

            }
        }, Looper.getMainLooper());
    }

    @Override
    protected int loadLayoutRes() {
        return R.layout.activity_location_select;
    }
}
