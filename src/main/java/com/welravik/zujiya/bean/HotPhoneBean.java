/*
 * Read-only phone card holding up to three tag strings and a day price kept as text; its pictures
 * use the package-level ImagesDTO, not HomeHorTopicPro's nested class.
 */
package com.welravik.zujiya.bean;

import java.util.List;

/**
 * One hot phone of the older home pages.
 */
public class HotPhoneBean {
    /**
     * A primitive int, so it reads 0 when the response omits it.
     */
    private int id;
    private String name;
    private String day_amount;
    /**
     * Each tag is a separate string that may be null or empty, so callers decide per tag whether
     * to show it.
     */
    private String tag1_name;
    private String tag2_name;
    private String tag3_name;
    private List<ImagesDTO> images;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDay_amount() {
        return day_amount;
    }

    public String getTag1_name() {
        return tag1_name;
    }

    public String getTag2_name() {
        return tag2_name;
    }

    public String getTag3_name() {
        return tag3_name;
    }

    public List<ImagesDTO> getImages() {
        return images;
    }
}
