package com.welravik.zujiya.bean;

/**
 * EventBus message carrying the chosen coupon (null for none).
 */
public class EventCouponMessage {
    private int type;
    private Coupon coupon;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public Coupon getCoupon() {
        return coupon;
    }

    public void setCoupon(Coupon coupon) {
        this.coupon = coupon;
    }
}
