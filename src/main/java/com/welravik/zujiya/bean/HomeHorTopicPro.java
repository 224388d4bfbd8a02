package com.welravik.zujiya.bean;

import java.util.List;

/**
 * One product of a horizontal home topic.
 */
public class HomeHorTopicPro {
    private String name;
    private String day_amount;
    private String tag1_name;
    private String tag2_name;
    private List<ImagesDTO> images;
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

    public List<ImagesDTO> getImages() {
        return images;
    }

    public PivotDTO getPivot() {
        return pivot;
    }

    /**
     * One picture of a product. HomeVerTopicPro uses it too.
     */
    public static class ImagesDTO {
        private String url;

        public String getUrl() {
            return url;
        }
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
