package com.welravik.zujiya.bean;

/**
 * One petty-cash product of the list. id is an Integer because callers compare ids with equals.
 */
public class CashProductBean {
    private Integer id;
    private String name;
    private String logo;
    private String link;
    private String intro;
    private String limit;
    private int clickTime;

    public Integer getId() {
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

    public String getIntro() {
        return intro;
    }

    public String getLimit() {
        return limit;
    }

    public int getClickTime() {
        return clickTime;
    }
}
