// Stand-in for me.jingbin.byrecyclerview.stickyrv.ChildRecyclerView (ByRecyclerView sticky demo
// classes): the inner list of a nested scroll, here simply a ByRecyclerView.
package me.jingbin.byrecyclerview.stickyrv;

import android.content.Context;
import android.util.AttributeSet;

import me.jingbin.library.ByRecyclerView;

public class ChildRecyclerView extends ByRecyclerView {

    public ChildRecyclerView(Context context) {
        super(context);
    }

    public ChildRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChildRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
