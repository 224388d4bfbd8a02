package com.welravik.zujiya.bean;

/**
 * The order created from a product.
 */
public class CreateOrderResultBean {
    private int order_id;

    public int getOrder_id() {
        return order_id;
    }
}
