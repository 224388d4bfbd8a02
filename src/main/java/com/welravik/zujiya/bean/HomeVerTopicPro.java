package com.welravik.zujiya.bean;

import java.util.List;

/**
 * One product of a vertical home topic. Its pictures have the same shape as HomeHorTopicPro's.
 */
public class HomeVerTopicPro {
    private String name;
    private String day_amount;
    private String tag1_name;
    private String tag2_name;
    private String tag3_name;
    private List<HomeHorTopicPro.ImagesDTO> images;
    private PivotDTO pivot;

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

    public List<HomeHorTopicPro.ImagesDTO> getImages() {
        return images;
    }

    public PivotDTO getPivot() {
        return pivot;
    }

    /**
     * Link between the topic and the product.
     */
    public static class PivotDTO {
        private int product_spu_id;

        public int getProduct_spu_id() {
            return product_spu_id;
        }
    }
}
