// Stand-in for cn.jiguang.api.utils.JCollectionAuth (JPush/JCore SDK, not served by any registry).
package cn.jiguang.api.utils;

import android.content.Context;

/**
 * Switch for the push SDK's data collection. There is no push service here collecting anything,
 * so there is nothing to switch.
 */
public final class JCollectionAuth {

    private JCollectionAuth() {
    }

    public static void setAuth(Context context, boolean auth) {
    }
}
