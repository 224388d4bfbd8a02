package com.garlezo.rxnet;

public interface INetCallBack<T> {
    /**
     * 接口返回请求成功
     * @param result 对象实体
     */
    void onSuccess(T result) throws Exception;

    /**
     * 接口返回请求失败
     * @param msg 错误信息 根据错误码不同而不同
     * @param code 错误码
     */
    void onError(String msg, int code);
}
