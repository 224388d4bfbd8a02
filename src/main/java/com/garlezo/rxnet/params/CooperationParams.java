/*
 * Cooperation request whose five public fields are all set by the constructor and stored without
 * checks.
 */
package com.garlezo.rxnet.params;

public class CooperationParams {
    public String name;
    public String phone;
    public String type;
    public String address;
    public String detail;
    public CooperationParams(String name, String phone, String type, String address, String detail) {
        this.name = name;
        this.phone = phone;
        this.type = type;
        this.address = address;
        this.detail = detail;
    }
}
