package com.welravik.zujiya.bean;

/**
 * Text and color of an installment period's status (CycleBean.getStatus()).
 */
public enum HonourAgreementEnum {
    NOT_DUE(0, "未到期", "#999999"),
    PAID(1, "已支付", "#2BB673"),
    UNPAID(2, "待支付", "#FF8C00"),
    OVERDUE(3, "已逾期", "#F23030");

    private final int status;
    private final String text;
    private final String color;

    HonourAgreementEnum(int status, String text, String color) {
        this.status = status;
        this.text = text;
        this.color = color;
    }

    private static HonourAgreementEnum of(int status) {
        for (HonourAgreementEnum item : values()) {
            if (item.status == status) {
                return item;
            }
        }
        return null;
    }

    /**
     * The status text, or "" for an unknown status.
     */
    public static String getText(int status) {
        HonourAgreementEnum item = of(status);
        return item == null ? "" : item.text;
    }

    /**
     * The status color as "#RRGGBB" for Color.parseColor; an unknown status gets the grey of NOT_DUE.
     */
    public static String getColor(int status) {
        HonourAgreementEnum item = of(status);
        return item == null ? NOT_DUE.color : item.color;
    }
}
