package com.welravik.zujiya.base;

/**
 * Holds the view a presenter reports to. Screens call attachView(this) after creating it.
 */
public class BasePresenter<V extends BaseView> {
    protected V mView;

    public void attachView(V view) {
        this.mView = view;
    }

    public boolean isViewAttached() {
        return mView != null;
    }
}
