// Stand-in for me.jingbin.library.adapter.BaseByRecyclerViewAdapter (ByRecyclerView library): a
// RecyclerView adapter over a list of items whose holders bind themselves (onBaseBindView).
// Positions are item positions: a ByRecyclerView keeps its header and empty views outside it.
package me.jingbin.library.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import me.jingbin.library.ByRecyclerView;

public abstract class BaseByRecyclerViewAdapter<T, K extends BaseByViewHolder<T>> extends RecyclerView.Adapter<K> {

    private final List<T> mData;
    private ByRecyclerView mRecyclerView;

    public BaseByRecyclerViewAdapter() {
        this(null);
    }

    /** The adapter shows this list itself, so later changes to it show after a notify call. */
    public BaseByRecyclerViewAdapter(List<T> data) {
        mData = data == null ? new ArrayList<T>() : data;
    }

    public List<T> getData() {
        return mData;
    }

    /** The item at position, or null past the end of the list. */
    public T getItemData(int position) {
        return position >= 0 && position < mData.size() ? mData.get(position) : null;
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public void onBindViewHolder(@NonNull K holder, int position) {
        holder.mByRecyclerView = mRecyclerView;
        holder.onBaseBindView(holder, getItemData(position), position);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        if (recyclerView instanceof ByRecyclerView) {
            mRecyclerView = (ByRecyclerView) recyclerView;
        }
    }

    /** The ByRecyclerView this adapter is set on, or null. */
    public ByRecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    public void removeData(int position) {
        mData.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, mData.size() - position);
    }

    public void refreshNotifyItemChanged(int position) {
        notifyItemChanged(position);
    }

    public void refreshNotifyItemChanged(int position, Object payload) {
        notifyItemChanged(position, payload);
    }
}
