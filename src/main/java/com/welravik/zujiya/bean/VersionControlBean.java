package com.welravik.zujiya.bean;

/**
 * Version control answer: page is the page style to use.
 */
public class VersionControlBean {
    private Integer page;

    public Integer getPage() {
        return page;
    }
}
