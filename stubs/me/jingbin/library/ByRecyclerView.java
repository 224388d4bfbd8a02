// Stand-in for me.jingbin.library.ByRecyclerView (ByRecyclerView library): a RecyclerView that shows
// header views above the adapter's items and an optional empty view below them (one ConcatAdapter
// of headers, the app's adapter and the empty view), reports item and child-view clicks with the
// item's position in the app's adapter, and has pull-to-refresh and load-more callbacks:
// - refresh starts when the list, scrolled to its top, is pulled down, or when setRefreshing(true)
//   is called; it calls the OnRefreshListener and lasts until setRefreshing(false);
// - load-more fires when one of the last items comes on screen, and not again until
//   loadMoreComplete(); after loadMoreEnd() it stays off until the next refresh.
package me.jingbin.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class ByRecyclerView extends RecyclerView {

    private static final float PULL_TO_REFRESH_DP = 64f;

    private final RowsAdapter mHeaderAdapter = new RowsAdapter();
    /** Holds the empty view while it is shown, else nothing. */
    private final RowsAdapter mEmptyAdapter = new RowsAdapter();
    private final ConcatAdapter mConcatAdapter = new ConcatAdapter(mHeaderAdapter, mEmptyAdapter);
    private Adapter<?> mAdapter;

    private View mEmptyView;
    private boolean mEmptyViewEnabled;

    private OnItemClickListener mOnItemClickListener;
    private OnItemChildClickListener mOnItemChildClickListener;

    private OnRefreshListener mOnRefreshListener;
    private boolean mRefreshing;
    private float mPullStartY;
    private boolean mPullTracking;

    private OnLoadMoreListener mOnLoadMoreListener;
    private boolean mLoadMoreEnabled;
    private int mPreLoadNumber;
    private boolean mLoadingMore;
    private boolean mLoadMoreEnd;

    private final AdapterDataObserver mDataObserver = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            updateEmptyView();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            updateEmptyView();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            updateEmptyView();
        }
    };

    private final OnClickListener mItemClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            int position = getChildViewHolder(v).getBindingAdapterPosition();
            if (mOnItemClickListener != null && position != NO_POSITION) {
                mOnItemClickListener.onClick(v, position);
            }
        }
    };

    public ByRecyclerView(Context context) {
        super(context);
        init();
    }

    public ByRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ByRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        addOnChildAttachStateChangeListener(new OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View view) {
                ViewHolder holder = getChildViewHolder(view);
                if (mAdapter == null || holder.getBindingAdapter() != mAdapter) {
                    return;
                }
                if (mOnItemClickListener != null) {
                    view.setOnClickListener(mItemClickListener);
                }
                checkLoadMore(holder.getBindingAdapterPosition());
            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {
            }
        });
    }

    /** Shows adapter's items below the header views. */
    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        if (mAdapter != null) {
            mAdapter.unregisterAdapterDataObserver(mDataObserver);
            mConcatAdapter.removeAdapter(mAdapter);
        }
        mAdapter = adapter;
        if (adapter != null) {
            mConcatAdapter.addAdapter(1, adapter);
            adapter.registerAdapterDataObserver(mDataObserver);
        }
        if (getAdapter() != mConcatAdapter) {
            super.setAdapter(mConcatAdapter);
        }
        updateEmptyView();
    }

    public void addHeaderView(View headerView) {
        mHeaderAdapter.mViews.add(headerView);
        mHeaderAdapter.notifyItemInserted(mHeaderAdapter.mViews.size() - 1);
    }

    /** Sets the view shown below the headers while the adapter has no items, and enables it. */
    public void setEmptyView(int layoutResId) {
        if (!mEmptyAdapter.mViews.isEmpty()) {
            mEmptyAdapter.mViews.clear();
            mEmptyAdapter.notifyItemRemoved(0);
        }
        mEmptyView = LayoutInflater.from(getContext()).inflate(layoutResId, this, false);
        mEmptyViewEnabled = true;
        updateEmptyView();
    }

    public void setEmptyViewEnabled(boolean enabled) {
        mEmptyViewEnabled = enabled;
        updateEmptyView();
    }

    private void updateEmptyView() {
        boolean show = mEmptyViewEnabled && mEmptyView != null && mAdapter != null && mAdapter.getItemCount() == 0;
        boolean shown = !mEmptyAdapter.mViews.isEmpty();
        if (show != shown) {
            if (show) {
                mEmptyAdapter.mViews.add(mEmptyView);
                mEmptyAdapter.notifyItemInserted(0);
            } else {
                mEmptyAdapter.mViews.clear();
                mEmptyAdapter.notifyItemRemoved(0);
            }
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (mAdapter != null && getChildViewHolder(child).getBindingAdapter() == mAdapter) {
                child.setOnClickListener(listener == null ? null : mItemClickListener);
            }
        }
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        mOnItemChildClickListener = listener;
    }

    /** The listener that holders' addOnClickListener views report to. */
    public OnItemChildClickListener getOnItemChildClickListener() {
        return mOnItemChildClickListener;
    }

    // ---- refresh ----

    public void setOnRefreshListener(OnRefreshListener listener) {
        mOnRefreshListener = listener;
    }

    /** true starts a refresh (calling the OnRefreshListener) unless one runs; false ends it. */
    public void setRefreshing(boolean refreshing) {
        if (refreshing && !mRefreshing) {
            mRefreshing = true;
            mLoadMoreEnd = false;
            if (mOnRefreshListener != null) {
                mOnRefreshListener.onRefresh();
            }
        } else if (!refreshing) {
            mRefreshing = false;
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mPullStartY = event.getY();
                mPullTracking = mOnRefreshListener != null && !mRefreshing && !canScrollVertically(-1);
                break;
            case MotionEvent.ACTION_MOVE:
                float pulled = event.getY() - mPullStartY;
                if (mPullTracking && pulled > PULL_TO_REFRESH_DP * getResources().getDisplayMetrics().density) {
                    mPullTracking = false;
                    setRefreshing(true);
                }
                break;
            default:
                mPullTracking = false;
                break;
        }
        return super.dispatchTouchEvent(event);
    }

    // ---- load more ----

    /**
     * @param loadMoreEnabled whether load-more fires at all
     * @param preLoadNumber   load-more fires once an item this many places before the last one is on
     *                        screen (0: the last item itself)
     */
    public void setOnLoadMoreListener(boolean loadMoreEnabled, int preLoadNumber, OnLoadMoreListener listener) {
        mLoadMoreEnabled = loadMoreEnabled;
        mPreLoadNumber = preLoadNumber;
        mOnLoadMoreListener = listener;
        mLoadingMore = false;
        mLoadMoreEnd = false;
    }

    /** The requested page has arrived: load-more may fire again. */
    public void loadMoreComplete() {
        mLoadingMore = false;
    }

    /** There is nothing more to load: load-more stays off until the next refresh. */
    public void loadMoreEnd() {
        mLoadingMore = false;
        mLoadMoreEnd = true;
    }

    private void checkLoadMore(int position) {
        if (mOnLoadMoreListener == null || !mLoadMoreEnabled || mLoadingMore || mLoadMoreEnd || mRefreshing) {
            return;
        }
        int count = mAdapter.getItemCount();
        if (count > 0 && position >= count - 1 - mPreLoadNumber) {
            mLoadingMore = true;
            // Posted: the item comes on screen during a layout pass, when the adapter must not change.
            post(new Runnable() {
                @Override
                public void run() {
                    if (mOnLoadMoreListener != null) {
                        mOnLoadMoreListener.onLoadMore();
                    }
                }
            });
        }
    }

    // ---- listeners ----

    public interface OnItemClickListener {
        void onClick(View v, int position);
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(View view, int position);
    }

    public interface OnRefreshListener {
        void onRefresh();
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    // ---- header and empty rows ----

    /** Rows each holding one of its views; a view moves into the row that shows it. */
    private static class RowsAdapter extends Adapter<ViewHolder> {
        final List<View> mViews = new ArrayList<>();

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            FrameLayout row = new FrameLayout(parent.getContext());
            if (((RecyclerView) parent).getLayoutManager() instanceof StaggeredGridLayoutManager) {
                StaggeredGridLayoutManager.LayoutParams params = new StaggeredGridLayoutManager.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.setFullSpan(true);
                row.setLayoutParams(params);
            } else {
                row.setLayoutParams(new RecyclerView.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            return new ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            View content = mViews.get(position);
            FrameLayout row = (FrameLayout) holder.itemView;
            if (content.getParent() != row) {
                if (content.getParent() != null) {
                    ((ViewGroup) content.getParent()).removeView(content);
                }
                row.removeAllViews();
                row.addView(content);
            }
            if (row.getLayoutParams() instanceof StaggeredGridLayoutManager.LayoutParams) {
                ((StaggeredGridLayoutManager.LayoutParams) row.getLayoutParams()).setFullSpan(true);
            }
        }

        @Override
        public int getItemCount() {
            return mViews.size();
        }
    }
}
