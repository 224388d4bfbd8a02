package com.welravik.zujiya.kt;

import android.content.Context;
import android.util.AttributeSet;

import me.jingbin.library.ByRecyclerView;

/**
 * Outer list of the home and merchant pages: a header plus a last row that holds the tabbed
 * child lists. Declared in layout XML only.
 */
public class ParentRecyclerView extends ByRecyclerView {

    public ParentRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
