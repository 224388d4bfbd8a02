/*
 * Vertical counterpart of the horizontal topic: its HomeVerTopicPro items add a third tag and
 * their own PivotDTO, and they reuse HomeHorTopicPro.ImagesDTO for their pictures.
 */
package com.welravik.zujiya.bean;

import java.util.List;

/**
 * One vertical home topic with its products.
 */
public class HomeVerTopicBean {
    private int id;
    private String name;
    private String intro;
    private String picture;
    /**
     * It is null if the response omits app_spus.
     */
    private List<HomeVerTopicPro> app_spus;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getIntro() {
        return intro;
    }

    public String getPicture() {
        return picture;
    }

    public List<HomeVerTopicPro> getApp_spus() {
        return app_spus;
    }
}
