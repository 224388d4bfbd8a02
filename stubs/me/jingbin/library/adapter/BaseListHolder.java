// Stand-in for me.jingbin.library.adapter.BaseListHolder (ByRecyclerView library): the holder of
// one ListView row, kept as the row view's tag.
package me.jingbin.library.adapter;

import android.view.View;

public class BaseListHolder {

    private final View mItemView;

    public BaseListHolder(View itemView) {
        mItemView = itemView;
    }

    public View getItemView() {
        return mItemView;
    }
}
