/*
 * Read-only order detail whose prices and dates are kept as strings; it refers to AddressListBean,
 * ContactsDTO, Coupon and CycleBean for the address, contacts, coupons and periods, and to its own
 * Extension class for the remark.
 */
package com.welravik.zujiya.bean;

import java.util.List;

/**
 * Detail of one order, shown before submitting it and on the order detail page.
 */
public class OrderDetailBean {
    private String order_id;
    private String order_status_name;
    private String cdate;
    private String app_name;
    private String spu_name;
    private List<ImagesDTO> spu_images;
    private String mode;
    private String colour;
    private String memory;
    /**
     * An Integer that stays null when the response omits it, while the int fields
     * down_payment_stage, remaining_cycle, screen and contact_num read 0 in that case.
     */
    private Integer number;
    /**
     * Amounts such as price, cycle_amount, deposit and freight are held as text and are not parsed
     * here; callers must parse them before doing arithmetic.
     */
    private String price;
    private String cycle_amount;
    private String down_payment;
    private String down_amount;
    private int down_payment_stage;
    private int remaining_cycle;
    private String balance_amount;
    private String premium;
    private int screen;
    private String screen_price;
    private String deposit;
    private String deposit_value;
    private String freight;
    private String start_date;
    private String end_date;
    private AddressListBean address;
    private int contact_num;
    private List<ContactsDTO> contacts;
    /**
     * There are two separate Coupon lists, coupon and spu_coupon, and either may be null
     * independently of the other.
     */
    private List<Coupon> coupon;
    private List<Coupon> spu_coupon;
    /**
     * Each CycleBean status can be turned into text and color with HonourAgreementEnum.getText and
     * getColor.
     */
    private List<CycleBean> cycle;
    private Extension extension;

    public String getOrder_id() {
        return order_id;
    }

    public String getOrder_status_name() {
        return order_status_name;
    }

    public String getCdate() {
        return cdate;
    }

    public String getApp_name() {
        return app_name;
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

    public String getPrice() {
        return price;
    }

    public String getCycle_amount() {
        return cycle_amount;
    }

    public String getDown_payment() {
        return down_payment;
    }

    public String getDown_amount() {
        return down_amount;
    }

    public int getDown_payment_stage() {
        return down_payment_stage;
    }

    public int getRemaining_cycle() {
        return remaining_cycle;
    }

    public String getBalance_amount() {
        return balance_amount;
    }

    public String getPremium() {
        return premium;
    }

    public int getScreen() {
        return screen;
    }

    public String getScreen_price() {
        return screen_price;
    }

    public String getDeposit() {
        return deposit;
    }

    public String getDeposit_value() {
        return deposit_value;
    }

    public String getFreight() {
        return freight;
    }

    public String getStart_date() {
        return start_date;
    }

    public String getEnd_date() {
        return end_date;
    }

    public AddressListBean getAddress() {
        return address;
    }

    public int getContact_num() {
        return contact_num;
    }

    public List<ContactsDTO> getContacts() {
        return contacts;
    }

    public List<Coupon> getCoupon() {
        return coupon;
    }

    public List<Coupon> getSpu_coupon() {
        return spu_coupon;
    }

    public List<CycleBean> getCycle() {
        return cycle;
    }

    public Extension getExtension() {
        return extension;
    }

    /**
     * Holds only a remark; it is not ExtensionDTO and carries no screen fields.
     */
    public static class Extension {
        private String remark;

        public String getRemark() {
            return remark;
        }
    }
}
