/*
 * Read-only merchant entry of a topic list, holding an id, name, logo and link; with no setters,
 * it is filled only from the parsed response.
 */
package com.welravik.zujiya.bean;

/**
 * One merchant inside a merchant topic.
 */
public class MerchantTopicChildBean {
    private int id;
    private String name;
    private String logo;
    private String link;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }

    public String getLink() {
        return link;
    }
}
