// Stand-in for com.xuanwu.jiyansdk.ui.LoginActivityCallback (JiYan carrier one-tap sign-in SDK, not served by any registry).
package com.xuanwu.jiyansdk.ui;

import com.xuanwu.jiyansdk.utils.JiYanException;

/**
 * Events of the one-tap sign-in screen.
 */
public interface LoginActivityCallback {

    /** The one-tap button was pressed; token is for the app's server to exchange. */
    void oneClickLoginCompletion(String token);

    void clickedSwitchAccountButton();

    void clickedCloseButton();

    void aExceptionOccurred(JiYanException e);
}
