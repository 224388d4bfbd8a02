// Stand-in for com.tencent.vasdolly.helper.ChannelReaderUtil (VasDolly channel reader, not served by any registry).
package com.tencent.vasdolly.helper;

import android.content.Context;

/**
 * Reads the install channel written into a channel-signed APK. This build is not channel-signed,
 * so there is no channel: null.
 */
public final class ChannelReaderUtil {
    private ChannelReaderUtil() {
    }

    public static String getChannel(Context context) {
        return null;
    }
}
