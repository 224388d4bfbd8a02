/*
 * Read-only topic with no id of its own; each MerchantTopicChildBean in apps has its own id and
 * link.
 */
package com.welravik.zujiya.bean;

import java.util.List;

/**
 * One merchant topic with its merchants.
 */
public class MerchantTopicBean {
    private String name;
    private String intro;
    private String picture;
    /**
     * It is null if the response omits apps.
     */
    private List<MerchantTopicChildBean> apps;

    public String getName() {
        return name;
    }

    public String getIntro() {
        return intro;
    }

    public String getPicture() {
        return picture;
    }

    public List<MerchantTopicChildBean> getApps() {
        return apps;
    }
}
