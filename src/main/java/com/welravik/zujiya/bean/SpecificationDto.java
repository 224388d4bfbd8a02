package com.welravik.zujiya.bean;

/**
 * One selectable spec value.
 */
public class SpecificationDto {
    private String value;

    public String getValue() {
        return value;
    }
}
