// Stand-in for com.littlejerk.rvdivider.builder.XStaggeredGridBuilder (RecyclerViewDivider library):
// builds an ItemDecoration that spaces the items of a vertical StaggeredGridLayoutManager list. The
// sizes are in dp: vertical-line spacing is the gap between columns, horizontal-line spacing the gap
// between rows; setSpacing sets both unless they are set on their own.
package com.littlejerk.rvdivider.builder;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class XStaggeredGridBuilder {

    private final Context mContext;
    private int mSpacingDp;
    private int mVLineSpacingDp = -1;
    private int mHLineSpacingDp = -1;
    private boolean mIncludeEdge;
    private boolean mIgnoreFullSpan;

    public XStaggeredGridBuilder(Context context) {
        mContext = context;
    }

    public XStaggeredGridBuilder setSpacing(int spacingDp) {
        mSpacingDp = spacingDp;
        return this;
    }

    /** Gap between columns. */
    public XStaggeredGridBuilder setVLineSpacing(int spacingDp) {
        mVLineSpacingDp = spacingDp;
        return this;
    }

    /** Gap between rows. */
    public XStaggeredGridBuilder setHLineSpacing(int spacingDp) {
        mHLineSpacingDp = spacingDp;
        return this;
    }

    /** Also space the outer edges: left and right of the grid, above the first and below the last row. */
    public XStaggeredGridBuilder setIncludeEdge(boolean includeEdge) {
        mIncludeEdge = includeEdge;
        return this;
    }

    /** Give items spanning the whole row (headers, empty view) no spacing. */
    public XStaggeredGridBuilder setIgnoreFullSpan(boolean ignoreFullSpan) {
        mIgnoreFullSpan = ignoreFullSpan;
        return this;
    }

    public RecyclerView.ItemDecoration build() {
        float density = mContext.getResources().getDisplayMetrics().density;
        int columnGap = Math.round((mVLineSpacingDp >= 0 ? mVLineSpacingDp : mSpacingDp) * density);
        int rowGap = Math.round((mHLineSpacingDp >= 0 ? mHLineSpacingDp : mSpacingDp) * density);
        return new StaggeredGridSpacing(columnGap, rowGap, mIncludeEdge, mIgnoreFullSpan);
    }

    private static class StaggeredGridSpacing extends RecyclerView.ItemDecoration {
        private final int mColumnGap;
        private final int mRowGap;
        private final boolean mIncludeEdge;
        private final boolean mIgnoreFullSpan;

        StaggeredGridSpacing(int columnGap, int rowGap, boolean includeEdge, boolean ignoreFullSpan) {
            mColumnGap = columnGap;
            mRowGap = rowGap;
            mIncludeEdge = includeEdge;
            mIgnoreFullSpan = ignoreFullSpan;
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                                   @NonNull RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view);
            if (position == RecyclerView.NO_POSITION) {
                outRect.set(0, 0, 0, 0);
                return;
            }
            int spanCount = 1;
            int spanIndex = 0;
            boolean fullSpan = false;
            if (parent.getLayoutManager() instanceof StaggeredGridLayoutManager
                    && view.getLayoutParams() instanceof StaggeredGridLayoutManager.LayoutParams) {
                StaggeredGridLayoutManager.LayoutParams params =
                        (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
                spanCount = ((StaggeredGridLayoutManager) parent.getLayoutManager()).getSpanCount();
                fullSpan = params.isFullSpan();
                spanIndex = fullSpan ? 0 : params.getSpanIndex();
            }
            if (fullSpan) {
                if (mIgnoreFullSpan) {
                    outRect.set(0, 0, 0, 0);
                } else {
                    int edge = mIncludeEdge ? mColumnGap : 0;
                    outRect.set(edge, 0, edge, mRowGap);
                }
                return;
            }
            // Position among the items of the view's own adapter, so leading headers do not count.
            boolean firstRow = parent.getChildViewHolder(view).getBindingAdapterPosition() < spanCount;
            if (mIncludeEdge) {
                outRect.left = mColumnGap - spanIndex * mColumnGap / spanCount;
                outRect.right = (spanIndex + 1) * mColumnGap / spanCount;
                outRect.top = firstRow ? mRowGap : 0;
                outRect.bottom = mRowGap;
            } else {
                outRect.left = spanIndex * mColumnGap / spanCount;
                outRect.right = mColumnGap - (spanIndex + 1) * mColumnGap / spanCount;
                outRect.top = firstRow ? 0 : mRowGap;
                outRect.bottom = 0;
            }
        }
    }
}
