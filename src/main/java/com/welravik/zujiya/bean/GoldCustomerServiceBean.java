package com.welravik.zujiya.bean;

/**
 * One gold customer-service agent; score is shown and parsed as a float.
 */
public class GoldCustomerServiceBean {
    private Integer id;
    private String name;
    private String avatar;
    private String score;

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getScore() {
        return score;
    }
}
