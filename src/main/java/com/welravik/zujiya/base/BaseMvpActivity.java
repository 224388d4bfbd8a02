package com.welravik.zujiya.base;

import androidx.lifecycle.Lifecycle;

import autodispose2.AutoDispose;
import autodispose2.AutoDisposeConverter;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

/**
 * Screen with a presenter. Subclasses create the presenter and attach themselves in initView;
 * requests bound through bindAutoDispose are disposed when the screen is destroyed.
 */
public abstract class BaseMvpActivity<P extends BasePresenter<?>> extends BaseActivity {

    protected P mPresenter;

    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY));
    }
}
