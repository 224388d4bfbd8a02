/*
 * Static entry points that run NetService calls on RxJava and track them for cancelling.
 * setSubscribe and setSubscribe2 register the callback with the shared OkHttp client, subscribe on
 * the io scheduler, deliver on the Android main thread, and record the callback's Disposable under
 * its tag. cancel stops one tagged call; cancelAll cancels every OkHttp call and every recorded
 * Disposable. The tag map is static and shared by all callers.
 */
package com.garlezo.rxnet;

import com.garlezo.rxnet.bean.ResultData;
import com.garlezo.rxnet.utils.LogUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import okhttp3.Call;
import okhttp3.ResponseBody;

public class NetWorks extends RetrofitUtils {
    /**
     * Created once when the class loads; getService instead asks getRetrofit again on every call.
     */
    protected static final NetService service = getRetrofit().create(NetService.class);
    private static Map<Object, Disposable> disposablesByTag = new HashMap<>();

    /**
     * Because each call goes through getRetrofit, the proxy is built on whatever Retrofit is
     * current at that time.
     */
    protected static NetService getService() {
        return getRetrofit().create(NetService.class);
    }

    /**
     * 设置订阅，返回值为ResultData包装的实体
     */
    protected static <T> void setSubscribe(Observable<ResultData<T>> observable, NetCallBack<T> callBack) {
        // The interceptor in OkHttp3Utils reads the callback at request time, so it sees whichever
        // callback was set most recently.
        OkHttp3Utils.getInstance().setCallBack(callBack);
        observable.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .switchMap(new Function<ResultData<T>, ObservableSource<ResultData<T>>>() {
                    @Override
                    public ObservableSource<ResultData<T>> apply(ResultData<T> body) throws Exception {
                        return Observable.just(body);
                    }
                })
                .subscribe(callBack);

        // Runs after subscribe, when onSubscribe has normally stored the Disposable.
        addNetTag(callBack);
    }

    /**
     * 设置订阅
     */
    protected static <T> void setSubscribe2(Observable<T> observable, BaseNetCallBack<T> callBack) {
        OkHttp3Utils.getInstance().setCallBack(callBack);
        observable.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callBack);

        addNetTag(callBack);
    }

    private static void addNetTag(BaseNetCallBack callBack) {
        Object tag = callBack.getTag();
        Disposable disposable = callBack.getDisposable();
        // Calls without a tag are not tracked; a repeated tag replaces the earlier entry without
        // disposing it.
        if (tag != null && disposable != null) {
            disposablesByTag.put(tag, disposable);
        }
    }

    /**
     * An unknown tag is a no-op; the entry is removed before disposing, so a second cancel does
     * nothing.
     */
    public static void cancel(Object tag) {
        Disposable d = disposablesByTag.get(tag);
        disposablesByTag.remove(tag);
        if (d != null && !d.isDisposed()) {
            d.dispose();
        }
    }

    public static void cancelAll() {
        // Queued and running OkHttp calls are both cancelled, including calls that were started
        // without a tag.
        for (Call call : OkHttp3Utils.getInstance().getOkHttpClient().dispatcher().queuedCalls()) {
            LogUtil.i("取消的请求" + call.request().url());
            call.cancel();
        }
        for (Call call : OkHttp3Utils.getInstance().getOkHttpClient().dispatcher().runningCalls()) {
            LogUtil.i("取消的请求" + call.request().url());
            call.cancel();
        }

        Iterator<Map.Entry<Object, Disposable>> iterator = disposablesByTag.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<Object, Disposable> entry = iterator.next();
            Disposable disposable = entry.getValue();
            // Removing through the iterator empties the map while it is being walked, with no
            // ConcurrentModificationException.
            iterator.remove();
            if (disposable != null && !disposable.isDisposed()) {
                disposable.dispose();
            }
        }
    }

    public static void get(String url, Map<String, String> map, BaseNetCallBack<ResponseBody> callBack) {
        setSubscribe2(getService().get(url, map), callBack);
    }

    public static void post(String url, Map<String, String> map, BaseNetCallBack<ResponseBody> callBack) {
        setSubscribe2(getService().post(url, map), callBack);
    }

}
