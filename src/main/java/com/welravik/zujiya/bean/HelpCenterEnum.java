package com.welravik.zujiya.bean;

/**
 * Titles of the help-center groups by HelpCenterBean type, in the order of the help-center tabs.
 */
public enum HelpCenterEnum {
    ORDER(1, "订单问题"),
    PAY(2, "支付问题"),
    DELIVERY(3, "发货问题"),
    AFTER_SALE(4, "售后问题"),
    RETURN(5, "归还问题"),
    OTHER(6, "其他问题");

    private final int type;
    private final String value;

    HelpCenterEnum(int type, String value) {
        this.type = type;
        this.value = value;
    }

    /**
     * The title of the group with this type, or "" for an unknown type.
     */
    public static String getValue(int type) {
        for (HelpCenterEnum item : values()) {
            if (item.type == type) {
                return item.value;
            }
        }
        return "";
    }
}
