package com.welravik.zujiya.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/**
 * Button that counts down once per second after onCountTimerTask, showing
 * prefix + seconds left + suffix, then calls onFinishCount.
 */
public abstract class CountdownButton extends AppCompatButton {
    /** Length of one countdown, in seconds. */
    private static final int COUNT_SECONDS = 60;

    protected String prefix = "";
    protected String suffix = "";
    private CountDownTimer timer;

    public CountdownButton(Context context) {
        super(context);
    }

    public CountdownButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Called when a countdown starts, before the first tick is shown. Subclasses may change
     * prefix and suffix here.
     */
    protected void onStartCount() {
    }

    /**
     * Called when the countdown reaches zero.
     */
    public abstract void onFinishCount();

    /**
     * Starts a countdown, replacing one that is still running.
     */
    protected void onCountTimerTask() {
        if (timer != null) {
            timer.cancel();
        }
        onStartCount();
        timer = new CountDownTimer(COUNT_SECONDS * 1000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounded up, so the first tick shows the full count (e.g. 60, not 59).
                long seconds = (millisUntilFinished + 999) / 1000;
                setText(prefix + seconds + suffix);
            }

            @Override
            public void onFinish() {
                timer = null;
                onFinishCount();
            }
        };
        timer.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        // A detached button no longer shows the count, so its timer stops with it.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        super.onDetachedFromWindow();
    }
}
