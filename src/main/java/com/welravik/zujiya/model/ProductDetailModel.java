/*
 * Handles the product-detail screen of ProductDetailContract. One call loads a phone product's
 * details, passing platform and source strings along with the id. Another creates an order for a
 * chosen product and SKU. Both return the API's Observable unchanged.
 */
package com.welravik.zujiya.model;

import com.welravik.zujiya.bean.BaseObjectBean;
import com.welravik.zujiya.bean.CreateOrderResultBean;
import com.welravik.zujiya.bean.ProductPhoneDetailBean;
import com.welravik.zujiya.contract.ProductDetailContract;
import com.welravik.zujiya.http.RetrofitClient;

import io.reactivex.rxjava3.core.Observable;

public class ProductDetailModel implements ProductDetailContract.Model {
    @Override
    public Observable<BaseObjectBean<ProductPhoneDetailBean>> getProductPhoneDetail(int productId, String mPlatform, String mSource) {
        return RetrofitClient.getInstance().getApi().getProductDetail(productId, mPlatform, mSource);
    }

    /**
     * The capitalised name is declared by the contract interface; productId and productSkuId are
     * forwarded to createOrder in that order.
     */
    @Override
    public Observable<BaseObjectBean<CreateOrderResultBean>> CreateProductOrder(int productId, int productSkuId) {
        return RetrofitClient.getInstance().getApi().createOrder(productId, productSkuId);
    }
}
