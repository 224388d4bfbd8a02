package com.welravik.zujiya.bean;

import java.util.List;

/**
 * One petty-cash topic with its products (the first three are shown).
 */
public class CashTopicBean {
    private String name;
    private String intro;
    private String picture;
    private List<CashTopicPro> products;

    public String getName() {
        return name;
    }

    public String getIntro() {
        return intro;
    }

    public String getPicture() {
        return picture;
    }

    public List<CashTopicPro> getProducts() {
        return products;
    }
}
