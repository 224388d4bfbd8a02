/*
 * Request body that callers fill through setters before submitting an order. Only address can be
 * read back, which lets a caller check whether an address has been chosen. The other fields are
 * write-only here.
 */
package com.welravik.zujiya.bean;

import java.util.List;

/**
 * JSON body of the order submission. address stays null until an address is chosen.
 */
public class SubmitOrderRequestBean {
    /**
     * Primitive int, so it is sent as 0 if setOrder_id is never called.
     */
    private int order_id;
    /**
     * Boxed so that null can mean "no address chosen". A primitive would default to 0 instead.
     */
    private Integer address;
    private String email;
    private String remark;
    private String location_city;
    private String location_address;
    private String location_lon;
    private String location_lat;
    private List<Integer> coupon;

    public void setOrder_id(int order_id) {
        this.order_id = order_id;
    }

    public Integer getAddress() {
        return address;
    }

    /**
     * Takes a primitive and autoboxes it. Once an address is set, this setter cannot reset it to
     * null.
     */
    public void setAddress(int address) {
        this.address = address;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setLocation_city(String location_city) {
        this.location_city = location_city;
    }

    public void setLocation_address(String location_address) {
        this.location_address = location_address;
    }

    public void setLocation_lon(String location_lon) {
        this.location_lon = location_lon;
    }

    public void setLocation_lat(String location_lat) {
        this.location_lat = location_lat;
    }

    /**
     * Stores the caller's list reference, so later changes to that list show up in this request.
     */
    public void setCoupon(List<Integer> coupon) {
        this.coupon = coupon;
    }
}
