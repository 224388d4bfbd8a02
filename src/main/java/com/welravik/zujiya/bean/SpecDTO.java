/*
 * Holds the selectable values for each of the four spec dimensions that SkuDTO also carries. Each
 * list is returned as stored.
 */
package com.welravik.zujiya.bean;

import java.util.List;

/**
 * Selectable spec values of a product.
 */
public class SpecDTO {
    /**
     * Null until set. Each entry's getValue supplies one option for that dimension.
     */
    private List<SpecificationDto> mode;
    private List<SpecificationDto> colour;
    private List<SpecificationDto> memory;
    private List<SpecificationDto> number;

    public List<SpecificationDto> getMode() {
        return mode;
    }

    public List<SpecificationDto> getColour() {
        return colour;
    }

    public List<SpecificationDto> getMemory() {
        return memory;
    }

    public List<SpecificationDto> getNumber() {
        return number;
    }
}
