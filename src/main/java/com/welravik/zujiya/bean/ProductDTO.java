/*
 * Read-only product detail holding up to three tags, a day price as text, two picture lists of
 * different element types and an ExtensionDTO with the screen-insurance offer.
 */
package com.welravik.zujiya.bean;

import java.util.List;

/**
 * The product part of the product detail.
 */
public class ProductDTO {
    private String name;
    private String title;
    private String day_amount;
    private String tag1_name;
    private String tag2_name;
    private String tag3_name;
    /**
     * images uses ImagesDTO and images_detail uses ImagesDetailDTO; both hold only a url, but the
     * two types are not interchangeable in code.
     */
    private List<ImagesDTO> images;
    private List<ImagesDetailDTO> images_detail;
    /**
     * It may be null when the response leaves out extension, so callers should check it before
     * reading getScreen.
     */
    private ExtensionDTO extension;

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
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

    public List<ImagesDetailDTO> getImages_detail() {
        return images_detail;
    }

    public ExtensionDTO getExtension() {
        return extension;
    }
}
