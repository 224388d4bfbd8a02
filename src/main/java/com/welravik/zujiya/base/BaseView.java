/*
 * Contract for views: loading toggles, error and re-login callbacks, and an AutoDispose converter.
 */
package com.welravik.zujiya.base;

import autodispose2.AutoDisposeConverter;

public interface BaseView {
    void showLoading();

    void hideLoading();

    void onError(String message);

    void reLogin();

    <T> AutoDisposeConverter<T> bindAutoDispose();
}
