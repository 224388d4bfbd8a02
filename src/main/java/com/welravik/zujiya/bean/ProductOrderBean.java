/*
 * Read-only record of one order, with its merchant, product, spec choices, amounts, status names
 * and instalment cycles. Each field is exposed only through a getter. The one exception is expand,
 * which also has a setter. That makes expand the only value here that calling code can change
 * after the bean has been filled.
 */
package com.welravik.zujiya.bean;

import java.util.List;

/**
 * One order of the order lists and of the instalment records.
 */
public class ProductOrderBean {
    private int id;
    private String order_id;
    private String app_name;
    private String app_logo;
    private String spu_name;
    private List<ImagesDTO> spu_images;
    private String mode;
    private String colour;
    private String memory;
    /**
     * Boxed Integer, so getNumber returns null when no value was set. Unboxing that null into an
     * int throws NullPointerException.
     */
    private Integer number;
    /**
     * Both amounts are strings, so any arithmetic on them must parse them first.
     */
    private String cycle_amount;
    private String down_payment;
    private String order_status_name;
    private String order_cycle_status_name;
    /**
     * Null until set. A caller that iterates over getCycle must handle that case.
     */
    private List<CycleBean> cycle;
    /**
     * Starts false. It is the only field with a setter, so it holds the order's open or closed
     * state between calls.
     */
    private boolean expand;

    public int getId() {
        return id;
    }

    public String getOrder_id() {
        return order_id;
    }

    public String getApp_name() {
        return app_name;
    }

    public String getApp_logo() {
        return app_logo;
    }

    public String getSpu_name() {
        return spu_name;
    }

    public List<ImagesDTO> getSpu_images() {
        return spu_images;
    }

    public String getMode() {
        return mode;
    }

    public String getColour() {
        return colour;
    }

    public String getMemory() {
        return memory;
    }

    public Integer getNumber() {
        return number;
    }

    public String getCycle_amount() {
        return cycle_amount;
    }

    public String getDown_payment() {
        return down_payment;
    }

    public String getOrder_status_name() {
        return order_status_name;
    }

    public String getOrder_cycle_status_name() {
        return order_cycle_status_name;
    }

    public List<CycleBean> getCycle() {
        return cycle;
    }

    public boolean isExpand() {
        return expand;
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
    }
}
