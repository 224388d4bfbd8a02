// Stand-in for com.littlejerk.rvdivider.builder.XLinearBuilder (RecyclerViewDivider library): builds
// an ItemDecoration for a LinearLayoutManager list that puts a line of the given thickness (dp) and
// color between items, optionally also before the first and after the last item.
package com.littlejerk.rvdivider.builder;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class XLinearBuilder {

    private final Context mContext;
    private float mSpacingDp;
    private int mColor;
    private boolean mShowFirstTopLine;
    private boolean mShowLastLine;
    private OnNoDividerPosition mOnNoDividerPosition;
    private OnItemNoDivider mOnItemNoDivider;

    public XLinearBuilder(Context context) {
        mContext = context;
    }

    /** Line thickness in dp. */
    public XLinearBuilder setSpacing(float spacingDp) {
        mSpacingDp = spacingDp;
        return this;
    }

    public XLinearBuilder setColor(int color) {
        mColor = color;
        return this;
    }

    public XLinearBuilder setShowFirstTopLine(boolean show) {
        mShowFirstTopLine = show;
        return this;
    }

    public XLinearBuilder setShowLastLine(boolean show) {
        mShowLastLine = show;
        return this;
    }

    /** Positions after which no line is drawn (null: none). */
    public XLinearBuilder setOnItemNoDivider(OnNoDividerPosition onNoDividerPosition) {
        mOnNoDividerPosition = onNoDividerPosition;
        return this;
    }

    /** Asked per position whether no line follows it (null or false: a line follows). */
    public XLinearBuilder setOnItemNoDivider(OnItemNoDivider onItemNoDivider) {
        mOnItemNoDivider = onItemNoDivider;
        return this;
    }

    public RecyclerView.ItemDecoration build() {
        int spacing = Math.round(mSpacingDp * mContext.getResources().getDisplayMetrics().density);
        return new LinearDivider(spacing, mColor, mShowFirstTopLine, mShowLastLine,
                mOnNoDividerPosition, mOnItemNoDivider);
    }

    public interface OnNoDividerPosition {
        int[] getNoDividerPosition();
    }

    public interface OnItemNoDivider {
        Boolean isNoDivider(int position);
    }

    private static class LinearDivider extends RecyclerView.ItemDecoration {
        private final int mSpacing;
        private final boolean mShowFirstTopLine;
        private final boolean mShowLastLine;
        private final OnNoDividerPosition mOnNoDividerPosition;
        private final OnItemNoDivider mOnItemNoDivider;
        private final Paint mPaint = new Paint();

        LinearDivider(int spacing, int color, boolean showFirstTopLine, boolean showLastLine,
                      OnNoDividerPosition onNoDividerPosition, OnItemNoDivider onItemNoDivider) {
            mSpacing = spacing;
            mShowFirstTopLine = showFirstTopLine;
            mShowLastLine = showLastLine;
            mOnNoDividerPosition = onNoDividerPosition;
            mOnItemNoDivider = onItemNoDivider;
            mPaint.setColor(color);
        }

        private boolean noDividerAfter(int position) {
            if (mOnNoDividerPosition != null) {
                int[] positions = mOnNoDividerPosition.getNoDividerPosition();
                if (positions != null) {
                    for (int p : positions) {
                        if (p == position) {
                            return true;
                        }
                    }
                }
            }
            if (mOnItemNoDivider != null) {
                return Boolean.TRUE.equals(mOnItemNoDivider.isNoDivider(position));
            }
            return false;
        }

        private static boolean isVertical(RecyclerView parent) {
            RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
            return !(layoutManager instanceof LinearLayoutManager)
                    || ((LinearLayoutManager) layoutManager).getOrientation() == RecyclerView.VERTICAL;
        }

        /** Sizes of the line before and after the item at position. */
        private int[] lines(int position, int itemCount) {
            if (position == RecyclerView.NO_POSITION) {
                return new int[]{0, 0};
            }
            int before = position == 0 && mShowFirstTopLine ? mSpacing : 0;
            boolean last = position == itemCount - 1;
            int after = (last ? mShowLastLine : !noDividerAfter(position)) ? mSpacing : 0;
            return new int[]{before, after};
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                                   @NonNull RecyclerView.State state) {
            int[] lines = lines(parent.getChildAdapterPosition(view), state.getItemCount());
            if (isVertical(parent)) {
                outRect.set(0, lines[0], 0, lines[1]);
            } else {
                outRect.set(lines[0], 0, lines[1], 0);
            }
        }

        @Override
        public void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            if (mPaint.getAlpha() == 0) {
                return;
            }
            boolean vertical = isVertical(parent);
            for (int i = 0; i < parent.getChildCount(); i++) {
                View child = parent.getChildAt(i);
                int[] lines = lines(parent.getChildAdapterPosition(child), state.getItemCount());
                if (vertical) {
                    canvas.drawRect(child.getLeft(), child.getTop() - lines[0], child.getRight(), child.getTop(), mPaint);
                    canvas.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + lines[1], mPaint);
                } else {
                    canvas.drawRect(child.getLeft() - lines[0], child.getTop(), child.getLeft(), child.getBottom(), mPaint);
                    canvas.drawRect(child.getRight(), child.getTop(), child.getRight() + lines[1], child.getBottom(), mPaint);
                }
            }
        }
    }
}
