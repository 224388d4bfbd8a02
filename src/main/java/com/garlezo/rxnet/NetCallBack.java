/*
 * Callback for services that return ResultData<T>: it unwraps the envelope and sends data to
 * onSuccess or the server's message and code to onError, and any exception to SYSTEM_BUSY.
 */
package com.garlezo.rxnet;

import com.garlezo.rxnet.bean.ResultData;
import com.garlezo.rxnet.utils.LogUtil;

public abstract class NetCallBack<T> extends BaseNetCallBack<ResultData<T>> implements INetCallBack<T> {

    public NetCallBack(IBaseView ui) {
        super(ui);
    }

    @Override
    public final void onNext(ResultData<T> body) {
        try {
            if (body != null) {
                // A null body is dropped with no callback; a failed envelope passes the server's
                // own msg and code.
                if (body.isSuccess()) {
                    onSuccess(body.getData());
                } else {
                    onError(body.getMsg(), body.getCode());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();


            LogUtil.d(e);

            // An exception from onSuccess becomes SYSTEM_BUSY (9002) with the busy message.
            onError(getString(R.string.toast_common_system_busy), SYSTEM_BUSY);
        }
    }
}
