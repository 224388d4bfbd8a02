/*
 * Read-only holder of a title list, a tips text and a value string; with no setters, it is filled
 * only from the parsed response.
 */
package com.welravik.zujiya.bean;

import java.util.List;

/**
 * The H5 tutorial of the all-merchants page.
 */
public class H5Tutorial {
    /**
     * It may be null when the response leaves it out; callers should check before iterating.
     */
    private List<String> title;
    private String tips;
    private String value;

    public List<String> getTitle() {
        return title;
    }

    public String getTips() {
        return tips;
    }

    public String getValue() {
        return value;
    }
}
