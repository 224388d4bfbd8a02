/*
 * Request carrying one phone number, set by the constructor.
 */
package com.garlezo.rxnet.params;

public class PhoneParams {
    public PhoneParams(String phone) {
        this.phone = phone;
    }

    public String phone;
}
