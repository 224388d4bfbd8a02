// Stand-in for me.jingbin.library.view.OnItemFilterClickListener (ByRecyclerView library): an item
// click listener that drops clicks coming within a second of the last one it let through.
package me.jingbin.library.view;

import android.os.SystemClock;
import android.view.View;

import me.jingbin.library.ByRecyclerView;

public abstract class OnItemFilterClickListener implements ByRecyclerView.OnItemClickListener {

    private static final long MIN_CLICK_INTERVAL = 1000L;
    private long mLastClickTime = -MIN_CLICK_INTERVAL;

    @Override
    public final void onClick(View v, int position) {
        long now = SystemClock.elapsedRealtime();
        if (now - mLastClickTime >= MIN_CLICK_INTERVAL) {
            mLastClickTime = now;
            onSingleClick(v, position);
        }
    }

    protected abstract void onSingleClick(View view, int position);
}
