/*
 * FlexboxLayoutManager subclass whose constructors pass straight to the parent; its only change is
 * generateLayoutParams, which turns any incoming params into the flexbox layout params type.
 */
package com.welravik.zujiya.customeview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayoutManager;

public class ByFlexboxLayoutManager extends FlexboxLayoutManager {


    public ByFlexboxLayoutManager(Context context) {
        super(context);
    }

    public ByFlexboxLayoutManager(Context context, int flexDirection) {
        super(context, flexDirection);
    }

    public ByFlexboxLayoutManager(Context context, int flexDirection, int flexWrap) {
        super(context, flexDirection, flexWrap);
    }

    public ByFlexboxLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Picks the most specific copy constructor. RecyclerView params are checked first because they
     * are also MarginLayoutParams. Plain margin params keep their margins, and any other type
     * keeps only width and height.
     */
    @Override
    public RecyclerView.LayoutParams generateLayoutParams(ViewGroup.LayoutParams lp) {
        if (lp instanceof RecyclerView.LayoutParams) {
            return new LayoutParams ((RecyclerView.LayoutParams) lp);
        } else if (lp instanceof ViewGroup.MarginLayoutParams) {
            return new LayoutParams ((ViewGroup.MarginLayoutParams) lp);
        } else {
            return new LayoutParams (lp);
        }
    }
}
