/*
 * Gson fills these fields from one entry of a topic's products list. The names match the JSON keys
 * directly, and success_rate stays the text the server sent.
 */
package com.welravik.zujiya.bean;

/**
 * One product of a petty-cash topic.
 */
public class CashTopicPro {
    private int id;
    private String name;
    private String logo;
    private String link;
    private String success_rate;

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

    public String getSuccess_rate() {
        return success_rate;
    }
}
