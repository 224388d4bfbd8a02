package com.welravik.zujiya.binding;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import java.util.List;

import me.jingbin.library.adapter.BaseByRecyclerViewAdapter;

/**
 * ByRecyclerView adapter with a single data-binding layout for every item. Subclasses fill a row
 * in bindView, and may handle partial refreshes (refreshNotifyItemChanged with a payload) in
 * bindViewPayloads.
 */
public abstract class BaseBindingAdapter<T, B extends ViewDataBinding> extends BaseByRecyclerViewAdapter<T, BaseBindingHolder<T, B>> {

    private final int mLayoutId;

    public BaseBindingAdapter(int layoutId) {
        this.mLayoutId = layoutId;
    }

    public BaseBindingAdapter(int layoutId, List<T> data) {
        super(data);
        this.mLayoutId = layoutId;
    }

    @NonNull
    @Override
    public BaseBindingHolder<T, B> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemHolder<>(this, parent, mLayoutId);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseBindingHolder<T, B> holder, int position, @NonNull List<Object> payloads) {
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
            return;
        }
        bindViewPayloads(holder, getItemData(position), holder.binding, position, payloads);
        holder.binding.executePendingBindings();
    }

    /**
     * @param holder   the row's holder
     * @param item     the item at position
     * @param binding  the row's binding
     * @param position the item's position
     */
    protected abstract void bindView(BaseBindingHolder holder, T item, B binding, int position);

    /**
     * Partial refresh of a row. By default the whole row is bound again.
     */
    protected void bindViewPayloads(BaseBindingHolder holder, T item, B binding, int position, List<Object> payloads) {
        bindView(holder, item, binding, position);
    }

    private static final class ItemHolder<T, B extends ViewDataBinding> extends BaseBindingHolder<T, B> {
        private final BaseBindingAdapter<T, B> adapter;

        ItemHolder(BaseBindingAdapter<T, B> adapter, ViewGroup parent, int layoutId) {
            super(parent, layoutId);
            this.adapter = adapter;
        }

        @Override
        protected void onBindingView(BaseBindingHolder holder, T bean, int position) {
            adapter.bindView(this, bean, binding, position);
        }
    }
}
