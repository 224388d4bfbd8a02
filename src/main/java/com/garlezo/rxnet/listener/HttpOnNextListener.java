/*
 * Callback base where only onNext(T) must be implemented; the other hooks default to doing
 * nothing.
 */
package com.garlezo.rxnet.listener;

import io.reactivex.Observable;

public abstract class HttpOnNextListener<T> {
    /**
     * 成功后回调方法
     */
    public abstract void onNext(T t);

    public void onCancel() {
    }

    public void onError(Throwable e) {
    }

    public void onNext(Observable observable) {
    }
}
