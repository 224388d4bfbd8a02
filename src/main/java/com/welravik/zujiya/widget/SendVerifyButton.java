/*
 * Verification-code send button: while the inherited countdown runs it is unclickable and carries
 * a resend suffix, and when it ends the label resets, clicks return and the stored
 * "verify_time_key" value is set to 0.
 */
package com.welravik.zujiya.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.welravik.zujiya.R;
import com.welravik.zujiya.util.SPUtils;

public class SendVerifyButton extends CountdownButton {

    public SendVerifyButton(Context context) {
        super(context);
    }

    public SendVerifyButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.init();
    }

    @Override
    protected void onStartCount() {
        super.onStartCount();
        this.suffix = "s后重发";
        this.setClickable(false);
    }

    @Override
    public void onFinishCount() {
        this.setText(R.string.send_verify_code);
        this.setClickable(true);
        SPUtils.putInt(this.getContext(), "verify_time_key", 0);
    }

    private void init() {
        this.setClickable(true);
    }

    public void startCount() {
        // Public entry point that starts the inherited countdown task.
        this.onCountTimerTask();
    }
}
