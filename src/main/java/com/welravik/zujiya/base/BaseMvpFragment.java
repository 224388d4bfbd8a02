package com.welravik.zujiya.base;

import androidx.lifecycle.Lifecycle;

import autodispose2.AutoDispose;
import autodispose2.AutoDisposeConverter;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

/**
 * Top-level page with a presenter. Subclasses create the presenter and attach themselves;
 * requests bound through bindAutoDispose are disposed when the fragment is destroyed.
 */
public abstract class BaseMvpFragment<P extends BasePresenter<?>> extends BaseFragment {

    protected P mPresenter;

    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY));
    }
}
