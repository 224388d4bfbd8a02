package com.welravik.zujiya.bean;

import java.util.List;

/**
 * The phone categories shown as pager tabs on the home page (null until loaded).
 */
public class HomeCategoryContent {
    private List<PhoneCategoryBean> phoneCategoryBeans;

    public List<PhoneCategoryBean> getPhoneCategoryBeans() {
        return phoneCategoryBeans;
    }

    public void setPhoneCategoryBeans(List<PhoneCategoryBean> phoneCategoryBeans) {
        this.phoneCategoryBeans = phoneCategoryBeans;
    }
}
