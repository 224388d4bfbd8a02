// Stand-in for cn.jpush.android.service.JCommonService (JPush SDK, not served by any registry).
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Base of the app's push service. There is no push connection to keep, so it binds to nothing.
 */
public class JCommonService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
