/*
 * Animates a text view from zero up to a target number, showing each intermediate value through a
 * thousands-grouping pattern. Callers chain withNumber, setDuration and setFormatMode, then call
 * start, which builds a ValueAnimator over BigDecimal values using DecimalEvaluator. Each frame
 * rewrites the text; on the final frame the state returns to stopped and the optional EndListener
 * is notified.
 */
package com.welravik.zujiya.widget;

import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.welravik.zujiya.util.Utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Description von TextView Läuft hoch
 */

public class RiseNumberTextView extends AppCompatTextView {

    /** Angehalten */
    private static final int STOPPED = 0;

    /** Läuft */
    private static final int RUNNING = 1;
    // ValueAnimator Animation Wert-Container, es kann jeder Typ von Werten speichern
    private BigDecimal decimal;

    /**
     * Set to RUNNING by start and back to STOPPED by the update listener on the last frame, so
     * start calls made mid-animation are ignored.
     */
    private int mPlayingState = STOPPED;
    // Standard-Animationszeit
    private long duration = 1000;
    // Animation zu Ende
    private EndListener mEndListener = null;
    // Standard-Format
    @SuppressWarnings("FieldCanBeLocal")
    private Format format = Format.FLOAT_FORMAT;
    @SuppressWarnings("FieldCanBeLocal")
    private RoundingMode mode = RoundingMode.FLOOR;


    public RiseNumberTextView(Context context) {
        super(context);
    }

    public RiseNumberTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RiseNumberTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public boolean isRunning() {
        return (mPlayingState == RUNNING);
    }

    /**
     * Reads decimal and duration at call time, so withNumber must have been called and any
     * setDuration applied before start.
     */
    private void run() {

        ValueAnimator animator = ValueAnimator.ofObject(new DecimalEvaluator(),
                new BigDecimal("0.00"), decimal);
        animator.setDuration(duration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                BigDecimal cruValue = (BigDecimal) animation.getAnimatedValue();
                // The pattern is read on every frame, so a format change during the animation
                // shows from the next frame on.
                setText(Utils.format(format.getFormatMode()).format(cruValue));
                // A fraction of 1 marks the final frame; resetting the state here lets a later
                // start run again.
                if (animation.getAnimatedFraction() >= 1) {
                    mPlayingState = STOPPED;
                    if (mEndListener != null)
                        mEndListener.onEndFinish();
                }
            }
        });
        animator.start();

    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    public void start() {

        if (!isRunning()) {
            mPlayingState = RUNNING;
            run();
        }

    }

    public RiseNumberTextView withNumber(String number) {
        try {
            // Any parse failure, such as "abc" or a null string, leaves the target at 0 instead of
            // throwing.
            this.decimal = new BigDecimal(number);
        } catch (Exception e) {
            this.decimal = new BigDecimal("0");
        }
        return this;
    }

    /**
     * Animationsrenderzeit festlegen
     *
     * @param duration duration
     * @return RiseNumberTextView
     */
    public RiseNumberTextView setDuration(long duration) {
        // ValueAnimator takes this in milliseconds; the default is 1000.
        this.duration = duration;
        return this;
    }

    /**
     * Listener für das Animationsende setzen
     *
     * @param mEndListener EndListener
     */
    public void setOnEnd(EndListener mEndListener) {
        this.mEndListener = mEndListener;
    }

    public RiseNumberTextView setFormatMode(Format format) {
        this.format = format;
        return this;
    }

    /**
     * Listener für das Animationsende
     */
    public interface EndListener {
        void onEndFinish();
    }

    public enum Format {
        /**
         * INT_FORMAT groups thousands with no fraction digits, while FLOAT_FORMAT always keeps
         * two, as in 1,234.50.
         */
        INT_FORMAT("###,###"),
        FLOAT_FORMAT("###,##0.00");

        private String formatMode;

        Format(String formatMode) {
            this.formatMode = formatMode;
        }

        public String getFormatMode() {
            return formatMode;
        }
    }

    private class DecimalEvaluator implements TypeEvaluator<BigDecimal> {
        public BigDecimal evaluate(float fraction, BigDecimal startValue, BigDecimal endValue) {
            // Computes (start + (end - start)) * fraction, which with the zero start used by run
            // equals end * fraction; for end 200 and fraction 0.25 the frame value is 50.
            return startValue.add(endValue.subtract(startValue))
                    .multiply(new BigDecimal(fraction));
        }
    }
}
