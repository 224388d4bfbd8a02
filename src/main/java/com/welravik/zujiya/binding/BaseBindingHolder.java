package com.welravik.zujiya.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import me.jingbin.library.adapter.BaseByViewHolder;

/**
 * ByRecyclerView holder for a data-binding layout: the layout is inflated through DataBindingUtil
 * and its binding kept in {@link #binding}.
 */
public abstract class BaseBindingHolder<T, B extends ViewDataBinding> extends BaseByViewHolder<T> {

    /**
     * Field initializers run after the super constructor, so itemView is already the inflated
     * root here.
     */
    public final B binding = DataBindingUtil.getBinding(itemView);

    public BaseBindingHolder(ViewGroup parent, int layoutId) {
        super(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), layoutId, parent, false).getRoot());
    }

    @Override
    protected void onBaseBindView(BaseByViewHolder<T> holder, T bean, int position) {
        // executePendingBindings applies the values set in onBindingView right away instead of on
        // the next frame, so a recycled row never shows the previous item's data.
        onBindingView(this, bean, position);
        binding.executePendingBindings();
    }

    /**
     * @param holder   this holder
     * @param bean     the item at position
     * @param position the item's position
     */
    protected abstract void onBindingView(BaseBindingHolder holder, T bean, int position);
}
