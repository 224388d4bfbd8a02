// Stand-in for me.jingbin.library.adapter.BaseByViewHolder (ByRecyclerView library): a ViewHolder
// with view lookup by id, child-view clicks reported to its ByRecyclerView, and a bind hook.
package me.jingbin.library.adapter;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import me.jingbin.library.ByRecyclerView;

public class BaseByViewHolder<T> extends RecyclerView.ViewHolder {

    private final SparseArray<View> mViews = new SparseArray<>();
    ByRecyclerView mByRecyclerView;

    public BaseByViewHolder(View itemView) {
        super(itemView);
    }

    /** Inflates layoutId into the list; parent is the RecyclerView passed to onCreateViewHolder. */
    public BaseByViewHolder(ViewGroup parent, int layoutId) {
        this(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));
    }

    /** Binds the item at position (its position in the adapter, headers not counted). */
    protected void onBaseBindView(BaseByViewHolder<T> holder, T bean, int position) {
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return (V) view;
    }

    /**
     * Clicks on the child view viewId reach the ByRecyclerView's OnItemChildClickListener with the
     * clicked view and this item's position in its adapter.
     */
    public BaseByViewHolder<T> addOnClickListener(int viewId) {
        View view = getView(viewId);
        if (view != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ByRecyclerView recyclerView = getByRecyclerView();
                    int position = getBindingAdapterPosition();
                    if (recyclerView != null && recyclerView.getOnItemChildClickListener() != null
                            && position != RecyclerView.NO_POSITION) {
                        recyclerView.getOnItemChildClickListener().onItemChildClick(v, position);
                    }
                }
            });
        }
        return this;
    }

    /** The ByRecyclerView showing this item, set by the adapter when it binds the item. */
    public ByRecyclerView getByRecyclerView() {
        return mByRecyclerView;
    }
}
