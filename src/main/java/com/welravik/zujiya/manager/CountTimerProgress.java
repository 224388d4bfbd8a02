/*
 * Fills a ProgressBar as the countdown runs and calls the optional finish listener when it ends.
 * The listener must be registered through setOnProgressFinish before the countdown finishes, or
 * the end passes with no callback.
 */
package com.welravik.zujiya.manager;

import android.os.CountDownTimer;
import android.util.Log;
import android.widget.ProgressBar;

/**
 * 描述: 倒计时
 */
public class CountTimerProgress extends CountDownTimer {

    private ProgressBar mProgressBar;

    private onProgressFinish mOnProgressFinish;

    public CountTimerProgress(long millisInFuture, long countDownInterval, ProgressBar progressBar) {
        super(millisInFuture, countDownInterval);
        this.mProgressBar = progressBar;
    }

    @Override
    public void onTick(long l) {
        // Progress rises as time runs out: with 2500 ms left, (5000 - 2500) / 50 gives 50, and
        // with 5000 ms left it gives 0.
        long currentSeconds = (5000 - l) / 50;
        Log.e("Tag", "倒计时=" + currentSeconds);
        mProgressBar.setProgress((int) currentSeconds);
    }

    @Override
    public void onFinish() {
        Log.e("Tag", "倒计时完成");
        if (mOnProgressFinish != null) {
            mOnProgressFinish.onProgressFinish();
        }
    }

    public void setOnProgressFinish(onProgressFinish onProgressFinish) {
        mOnProgressFinish = onProgressFinish;
    }

    public interface onProgressFinish {
        void onProgressFinish();
    }
}
