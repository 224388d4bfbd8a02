// Stand-in for me.yokeyword.fragmentation_swipeback.SwipeBackFragment (Fragmentation swipe-back): a
// SupportFragment whose view is wrapped in a SwipeBackLayout.
package me.yokeyword.fragmentation_swipeback;

import android.view.View;
import android.view.ViewGroup;

import me.yokeyword.fragmentation.SupportFragment;
import me.yokeyword.fragmentation.SwipeBackLayout;

public class SwipeBackFragment extends SupportFragment {

    private SwipeBackLayout mSwipeBackLayout;

    public SwipeBackFragment() {
    }

    /** Wraps the page's view in a SwipeBackLayout and returns the layout. */
    public View attachToSwipeBack(View view) {
        mSwipeBackLayout = new SwipeBackLayout(view.getContext());
        mSwipeBackLayout.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mSwipeBackLayout.addView(view, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return mSwipeBackLayout;
    }

    public SwipeBackLayout getSwipeBackLayout() {
        return mSwipeBackLayout;
    }

    /** How far the page below moves along with a swipe; unused, as there is no swipe. */
    public void setParallaxOffset(float offset) {
    }
}
