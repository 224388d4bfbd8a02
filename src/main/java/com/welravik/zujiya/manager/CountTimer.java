/*
 * Runs a countdown on a TextView. While it runs, the TextView shows the whole seconds left and
 * stays unclickable in a grey colour. When the countdown ends, the main colour, the get_code text
 * and clickability come back. Nothing happens until start() is called.
 */
package com.welravik.zujiya.manager;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.Log;
import android.widget.TextView;

import com.welravik.zujiya.R;

/**
 * 描述: 倒计时
 */
public class CountTimer extends CountDownTimer {

    private TextView btnCaptcha;
    private Context context;

    /**
     * The context is kept only to read colour and string resources in the callbacks.
     */
    public CountTimer(long millisInFuture, long countDownInterval, Context context, TextView btnCaptcha) {
        super(millisInFuture, countDownInterval);
        this.btnCaptcha = btnCaptcha;
        this.context = context;
    }

    @Override
    public void onTick(long l) {
        // Integer division drops the fraction, so 59400 ms left gives 59, shown as "59s".
        long currentSeconds = l / 1000;
        Log.e("Tag", "倒计时=" + currentSeconds);
        btnCaptcha.setText(currentSeconds + "s");
        btnCaptcha.setClickable(false);//设置倒计时时间的时候按钮不能点击，设置不能点击的颜色
        btnCaptcha.setTextColor(context.getResources().getColor(R.color.divider_gray));
    }

    @Override
    public void onFinish() {
        Log.e("Tag", "倒计时完成");
        btnCaptcha.setTextColor(context.getResources().getColor(R.color.color_main));
        btnCaptcha.setText(context.getResources().getString(R.string.get_code));
        btnCaptcha.setClickable(true);//重新获得点击
    }
}
