// Stand-in for me.yokeyword.fragmentation.SwipeBackLayout (Fragmentation swipe-back): a FrameLayout
// holding a page's view. This stand-in has no swipe gesture, so its listeners are never told of a
// drag and are not kept.
package me.yokeyword.fragmentation;

import android.content.Context;
import android.widget.FrameLayout;

public class SwipeBackLayout extends FrameLayout {

    public static final int STATE_IDLE = 0;
    public static final int STATE_DRAGGING = 1;

    public SwipeBackLayout(Context context) {
        super(context);
    }

    public void addSwipeListener(OnSwipeListener listener) {
    }

    public void removeSwipeListener(OnSwipeListener listener) {
    }

    /** Runs the page's destroy-view left pending by a swipe; with no swipe nothing is pending. */
    public void internalCallOnDestroyView() {
    }

    public interface OnSwipeListener {
        void onDragStateChange(int state);

        void onEdgeTouch(int edgeFlag);

        void onDragScrolled(float scrollPercent);
    }
}
