/*
 * Read-only profile of the logged-in user: mobile number, name, ID card number and images,
 * verification flags, sesame score and rental count. Every value is returned as stored.
 */
package com.welravik.zujiya.bean;

/**
 * The logged-in user. is_real_name and live_status: 1 means done.
 */
public class UserInfo {
    private String mobile;
    private String name;
    private String id_card;
    private String id_card_front;
    private String id_card_back;
    /**
     * Boxed, so it may be null. Comparing with Integer.valueOf(1).equals(...) avoids an unboxing
     * NullPointerException.
     */
    private Integer is_real_name;
    /**
     * Primitive int, so an unset value reads as 0. By the class rule that only 1 means done, 0
     * counts as not done.
     */
    private int live_status;
    /**
     * Kept as strings, matching the two fields of TrueNameRequestBean.
     */
    private String sesame_point;
    private String rent_number;

    public String getMobile() {
        return mobile;
    }

    public String getName() {
        return name;
    }

    public String getId_card() {
        return id_card;
    }

    public String getId_card_front() {
        return id_card_front;
    }

    public String getId_card_back() {
        return id_card_back;
    }

    public Integer getIs_real_name() {
        return is_real_name;
    }

    public int getLive_status() {
        return live_status;
    }

    public String getSesame_point() {
        return sesame_point;
    }

    public String getRent_number() {
        return rent_number;
    }
}
