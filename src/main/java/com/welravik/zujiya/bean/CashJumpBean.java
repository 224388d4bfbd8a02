package com.welravik.zujiya.bean;

/**
 * Where a petty-cash banner leads. type 1 opens link, otherwise the product petty_cash_product_id.
 */
public class CashJumpBean {
    private int id;
    private int type;
    private String link;
    private int petty_cash_product_id;

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getLink() {
        return link;
    }

    public int getPetty_cash_product_id() {
        return petty_cash_product_id;
    }
}
