// Stand-in for com.donkingliang.labels.LabelsView (label group library, not served by any registry).
package com.donkingliang.labels;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Wrapping row of labels, one TextView per data item. Tapping a label selects it (one selected
 * label at a time, shown through the TextView's selected state) and reports it to the listener.
 */
public class LabelsView extends FlexboxLayout {

    public interface LabelTextProvider<T> {
        CharSequence getLabelText(TextView label, int position, T data);
    }

    public interface OnLabelClickListener {
        void onLabelClick(TextView label, Object data, int position);
    }

    private final List<Object> mData = new ArrayList<>();
    private OnLabelClickListener mListener;

    public LabelsView(Context context) {
        this(context, null);
    }

    public LabelsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlexWrap(FlexWrap.WRAP);
    }

    public void setLabels(List<String> labels) {
        setLabels(labels, new LabelTextProvider<String>() {
            @Override
            public CharSequence getLabelText(TextView label, int position, String data) {
                return data;
            }
        });
    }

    public <T> void setLabels(List<T> labels, LabelTextProvider<T> provider) {
        removeAllViews();
        mData.clear();
        if (labels == null) {
            return;
        }
        for (int i = 0; i < labels.size(); i++) {
            T data = labels.get(i);
            mData.add(data);
            TextView label = newLabel(i);
            label.setText(provider.getLabelText(label, i, data));
            addView(label);
        }
    }

    public void setOnLabelClickListener(OnLabelClickListener listener) {
        mListener = listener;
    }

    /**
     * Selects the label at each given position (the last one wins, as one label is selected at a
     * time). Positions outside the labels are ignored.
     */
    public void setSelects(int... positions) {
        for (int position : positions) {
            if (position >= 0 && position < getChildCount()) {
                select(position);
            }
        }
    }

    private void select(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == position);
        }
    }

    /**
     * Each label's padding, gravity, text size, colours, background and margins are fixed here.
     * The library instead takes these from the view's XML attributes, such as labelTextSize and
     * labelBackground, and the attrs passed to the constructor are used only by FlexboxLayout.
     */
    private TextView newLabel(final int position) {
        final TextView label = new TextView(getContext());
        int padH = dp(12);
        int padV = dp(6);
        label.setPadding(padH, padV, padH, padV);
        label.setGravity(Gravity.CENTER);
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        label.setTextColor(new ColorStateList(
                new int[][]{new int[]{android.R.attr.state_selected}, new int[]{}},
                new int[]{Color.parseColor("#333333"), Color.parseColor("#666666")}));
        StateListDrawable background = new StateListDrawable();
        background.addState(new int[]{android.R.attr.state_selected}, shape(Color.parseColor("#FFF4CC"), Color.parseColor("#FFC60B")));
        background.addState(new int[]{}, shape(Color.parseColor("#F5F5F5"), Color.parseColor("#F5F5F5")));
        label.setBackground(background);
        FlexboxLayout.LayoutParams params = new FlexboxLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, dp(5), dp(10), dp(5));
        label.setLayoutParams(params);
        label.setOnClickListener(v -> {
            select(position);
            if (mListener != null) {
                mListener.onLabelClick(label, mData.get(position), position);
            }
        });
        return label;
    }

    private GradientDrawable shape(int fill, int stroke) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(fill);
        drawable.setStroke(dp(1), stroke);
        drawable.setCornerRadius(dp(4));
        return drawable;
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}
