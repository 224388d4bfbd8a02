package com.welravik.zujiya.bean;

/**
 * EventBus message carrying the chosen coupon (null for none).
 */
public class EventCouponMessage {
    private int type;
    private Coupon coupons;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public Coupon getCoupons() {
        return coupons;
    }

    public void setCoupons(Coupon coupons) {
        this.coupons = coupons;
    }
}
