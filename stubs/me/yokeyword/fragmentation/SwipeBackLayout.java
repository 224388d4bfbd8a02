// Stand-in for me.yokeyword.fragmentation.SwipeBackLayout (Fragmentation swipe-back): a FrameLayout
// holding a page's view. This stand-in has no swipe gesture, so its listeners are kept but never
// told of a drag.
package me.yokeyword.fragmentation;

import android.content.Context;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class SwipeBackLayout extends FrameLayout {

    public static final int STATE_IDLE = 0;
    public static final int STATE_DRAGGING = 1;

    private final List<OnSwipeListener> mListeners = new ArrayList<>();

    public SwipeBackLayout(Context context) {
        super(context);
    }

    public void addSwipeListener(OnSwipeListener listener) {
        mListeners.add(listener);
    }

    public void removeSwipeListener(OnSwipeListener listener) {
        mListeners.remove(listener);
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
