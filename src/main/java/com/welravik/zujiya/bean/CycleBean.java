package com.welravik.zujiya.bean;

/**
 * One installment period of an order; status is looked up in HonourAgreementEnum.
 */
public class CycleBean {
    private String number;
    private String pay_date;
    private String amount;
    private int status;

    public String getNumber() {
        return number;
    }

    public String getPay_date() {
        return pay_date;
    }

    public String getAmount() {
        return amount;
    }

    public int getStatus() {
        return status;
    }
}
