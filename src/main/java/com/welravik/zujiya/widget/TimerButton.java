/*
 * Countdown button with a skip prefix that starts counting as soon as it is constructed and
 * forwards the countdown's end to an optional OnFinishCountListener.
 */
package com.welravik.zujiya.widget;

import android.content.Context;
import android.util.AttributeSet;

public class TimerButton extends CountdownButton {
    private TimerButton.OnFinishCountListener listener;

    public TimerButton(Context context) {
        super(context);
        this.init();
    }

    public TimerButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.init();
    }

    @Override
    public void onFinishCount() {
        // Without a listener the end of the countdown is ignored.
        if(this.listener != null) {
            this.listener.onFinishCount();
        }

    }

    private void init() {
        this.prefix = "跳过";
        this.setClickable(true);
        // Counting begins during construction, before any listener can be set.
        this.onCountTimerTask();
    }

    public void setOnFinishCountListener(TimerButton.OnFinishCountListener listener) {
        this.listener = listener;
    }

    public interface OnFinishCountListener {

        void onFinishCount();
    }
}
