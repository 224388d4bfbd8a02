// Stand-in for com.xuanwu.jiyansdk.ui.CustomViewCallback (JiYan carrier one-tap sign-in SDK, not served by any registry).
package com.xuanwu.jiyansdk.ui;

import android.content.Context;
import android.view.View;

/**
 * Builds the app's own view that the sign-in screen shows (at customeWidgetOffsetX/Y).
 */
public interface CustomViewCallback {
    View handler(Context context);
}
