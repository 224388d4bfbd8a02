/*
 * Inflates a data-binding layout as a list row and keeps the binding object that belongs to the
 * row's root view, for adapters such as BaseListBindingAdapter.
 */
package com.welravik.zujiya.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import java.util.Objects;

import me.jingbin.library.adapter.BaseListHolder;

public class BaseListBindingHolder<B extends ViewDataBinding> extends BaseListHolder {

    /**
     * Java runs field initializers after the super constructor returns, so getItemView already
     * holds the inflated root here; the value is null when that view carries no binding.
     */
    public final B binding = DataBindingUtil.getBinding(getItemView());

    BaseListBindingHolder(ViewGroup parent, int layoutId) {
        super(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), layoutId, parent, false).getRoot());
    }

    public B getBinding() {
        // Fails fast with a named NullPointerException instead of letting a null binding surface
        // later inside bindView.
        return Objects.requireNonNull(binding, "The binding cannot be null!");
    }
}
