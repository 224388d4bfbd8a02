/*
 * Lets a list adapter work with data-binding item layouts. Each row is inflated from the single
 * layout id given at construction by BaseListBindingHolder, and on every bind the subclass's
 * bindView fills the row's binding before the pending binding changes are flushed. Subclasses
 * implement only bindView.
 */
package com.welravik.zujiya.binding;

import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import java.util.List;

import me.jingbin.library.adapter.BaseListAdapter;

public abstract class BaseListBindingAdapter<T, B extends ViewDataBinding> extends BaseListAdapter<T, BaseListBindingHolder<B>> {

    /**
     * One layout id serves all rows; viewType is ignored when holders are created.
     */
    private int mLayoutId;

    public BaseListBindingAdapter(int layoutId) {
        this.mLayoutId = layoutId;
    }

    public BaseListBindingAdapter(int layoutId, List<T> list) {
        super(list);
        this.mLayoutId = layoutId;
    }

    @Override
    protected BaseListBindingHolder<B> onCreateViewHolder(ViewGroup parent, int viewType) {
        // The holder inflates the layout itself, so the layout id must name a data-binding layout
        // or getBinding will fail later.
        return new BaseListBindingHolder<>(parent, mLayoutId);
    }

    @Override
    protected void onBindView(BaseListBindingHolder<B> holder, T data, int position) {
        bindView(data, holder.getBinding(), position);
        // Applies the variables bindView just set at once, rather than on the next frame, so a
        // recycled row shows the new item's data and not the previous one's.
        holder.getBinding().executePendingBindings();
    }

    /**
     * @param data     当前数据
     * @param binding  Item的binding
     * @param position Item的position
     */
    protected abstract void bindView(T data, B binding, int position);

}
