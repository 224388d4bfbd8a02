/*
 * Fetches a text content block identified by a key for TextContentContract, passing the key
 * unchanged to the API and returning the TextContentBean Observable without keeping results
 * between calls.
 */
package com.welravik.zujiya.model;

import com.welravik.zujiya.bean.BaseObjectBean;
import com.welravik.zujiya.bean.TextContentBean;
import com.welravik.zujiya.contract.TextContentContract;
import com.welravik.zujiya.http.RetrofitClient;

import io.reactivex.rxjava3.core.Observable;

public class TextContentModel implements TextContentContract.Model {

    @Override
    public Observable<BaseObjectBean<TextContentBean>> getTextContent(String key) {
        return RetrofitClient.getInstance().getApi().getTextContent(key);
    }
}
