/*
 * Request carrying one id, set by the constructor.
 */
package com.garlezo.rxnet.params;

public class ProductTypeParams {
    public String id;
    public ProductTypeParams(String id) {
        this.id = id;
    }
}
