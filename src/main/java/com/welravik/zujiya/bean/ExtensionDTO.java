package com.welravik.zujiya.bean;

/**
 * Extra options of a product; screen == 1 means screen insurance is offered at screen_price.
 */
public class ExtensionDTO {
    private int screen;
    private String screen_price;

    public int getScreen() {
        return screen;
    }

    public String getScreen_price() {
        return screen_price;
    }
}
