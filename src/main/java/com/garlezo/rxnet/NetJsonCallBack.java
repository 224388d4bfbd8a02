/*
 * Callback for raw ResponseBody calls, such as NetWorks.get and post, that hands the body to
 * onSuccess untouched.
 */
package com.garlezo.rxnet;

import com.garlezo.rxnet.utils.LogUtil;

import okhttp3.ResponseBody;

public abstract class NetJsonCallBack extends BaseNetCallBack<ResponseBody> implements INetCallBack<ResponseBody> {

    public NetJsonCallBack(IBaseView ui) {
        super(ui);
    }

    @Override
    public void onNext(ResponseBody body) {
        try {
            if (body != null) {
                onSuccess(body);
            } else {
                // A null Throwable matches no branch in onError(Throwable), so with a connection
                // it reports the generic network message with code 404.
                onError(null);
            }
        } catch (Exception e) {
            e.printStackTrace();


            LogUtil.d(e);

            onError(getString(R.string.toast_common_system_busy), SYSTEM_BUSY);
        }
    }
}
