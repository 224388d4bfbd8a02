/*
 * Base RxJava Observer that ties a network call to a page through IBaseView. onSubscribe keeps the
 * Disposable and may show a dialog. onError(Throwable) turns the failure into a message and code
 * and passes them to onError(String, int), which shows a toast. onComplete runs onAfter and then
 * closes the dialog. The three Observer entry points are final, so subclasses supply onNext and
 * may override onError(String, int), onAfter and onConnectFail.
 */
package com.garlezo.rxnet;

import com.google.gson.JsonSyntaxException;
import com.garlezo.rxnet.utils.LogUtil;
import com.garlezo.rxnet.utils.NetWorkUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import okhttp3.Request;

import retrofit2.HttpException;
import retrofit2.Response;

public abstract class BaseNetCallBack<T> implements Observer<T> {
    /** 没有网络状态码 */
    public static final int NO_NET = 9000;
    /** 处理返回数据出错状态码 */
    public static final int SYSTEM_BUSY = 9002;

    protected IBaseView ui;
    protected Disposable disposable;
    /**
     * Key under which NetWorks stores this call's Disposable, so NetWorks.cancel(tag) can stop it;
     * it must be set before the call is subscribed.
     */
    protected Object tag;
    private Request request;

    String dialogMsg = "";
    boolean isNeedToast = true;
    boolean isNeedDialog = false;

    public BaseNetCallBack(IBaseView ui) {
        this.ui = ui;
    }

    @Override
    public final void onSubscribe(Disposable d) {
        // NetWorks.addNetTag reads this right after subscribe returns; if it is still null, the
        // tag is not recorded.
        disposable = d;

        if (!isUIUseable()) {
            return;
        }

        // This dialog is closed in onComplete, which onError also reaches, so it is closed on
        // failure as well.
        if (isNeedDialog()) {
            ui.showDialog(getDialogMsg(), true);
        }
    }

    /**
     * 直接调用的getString(resId)，如果页面已退出强制退出的话，也就是fragment被销毁掉，则为空指针异常
     */
    public String getString(int resId) {
        // Returns an empty string once the page is gone, so messages can be built without a null
        // Context.
        if (isUIUseable() && ui.getContext() != null)
            return ui.getContext().getString(resId);
        else
            return "";
    }

    public boolean isUIUseable() {
        if (ui == null || ui.getContext() == null) {
            return false;
        }
        return true;
    }

    /**
     * Every error mapped by onError(Throwable) arrives here; it shows a toast only while the UI is
     * alive and isNeedToast is true.
     */
    public void onError(String msg, int code) {
        if (!isUIUseable()) {
            return;
        }

        if (isNeedToast()) {
            ui.toastError(msg);
        }
    }

    @Override
    public final void onError(Throwable e) {
        // With no connection, every failure goes to onConnectFail. With a connection, the text of
        // e.toString() is matched in order and the first match wins: a closed or cancelled stream
        // is only logged, and an HttpException whose text contains 404 takes the 404 branch before
        // the HttpException one. For example, text containing "timeout" in any case gives code
        // 4006.
        if (NetWorkUtils.isNetworkConnected(ui.getContext())) {
            if (e != null && (e.toString().contains("closed") || e.toString().contains("Canceled"))) {
                LogUtil.e("onCancel");
            } else if (e != null && e.toString().contains("502")) {
                onError("服务未启动", 502);
            } else if (e != null && e.toString().contains("404")) {
                onError("访问服务器地址出错", 404);
            } else if (e != null && e.toString().toUpperCase().contains("FAILED TO CONNECT TO")) {
                onError("连接服务失败", 4005);
            } else if (e != null && e.toString().toUpperCase().contains("TIMEOUT")) {
                onError("连接服务失败", 4006);
            } else if (e instanceof JsonSyntaxException) {
                onError("JSON序列化异常", 9001);
            } else if (e instanceof HttpException) {
                Response response = ((HttpException) e).response();
                if (response != null) {
                    response.raw().request().url().toString();
                }
                onError(getString(R.string.toast_common_system_net_error), ((HttpException) e).code());
            } else {
                // Anything not matched above, including a null e, is reported with code 404.
                onError(getString(R.string.toast_common_system_net_error), 404);
            }
        } else {
            onConnectFail();
        }

        // RxJava does not call onComplete after onError, so it is called here to run onAfter and
        // close the dialog.
        onComplete();
    }

    @Override
    public final void onComplete() {
        onAfter();

        if (!isUIUseable()) {
            return;
        }

        if (isNeedDialog()) {
            ui.closeDialog();
        }
    }

    /**
     * Hook that runs before the UI check, on success and on error alike.
     */
    public void onAfter() {
    }

    public boolean isNeedToast() {
        return isNeedToast;
    }

    public void setNeedToast(boolean needToast) {
        isNeedToast = needToast;
    }

    public boolean isNeedDialog() {
        return isNeedDialog;
    }

    public String getDialogMsg() {
        return dialogMsg;
    }

    public void setNeedDialog(boolean needDialog) {
        isNeedDialog = needDialog;
    }

    /**
     * Reports NO_NET (9000) through onError(String, int).
     */
    public void onConnectFail() {
        onError(getString(R.string.toast_common_system_net_error), NO_NET);
    }

    public Disposable getDisposable() {
        return disposable;
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public Request getRequest() {
        return request;
    }

    public void setRequest(Request request) {
        this.request = request;
    }

}
