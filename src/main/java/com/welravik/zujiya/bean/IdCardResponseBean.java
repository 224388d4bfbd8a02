package com.welravik.zujiya.bean;

/**
 * Result of the ID-card recognition: name and ID number read from the card.
 */
public class IdCardResponseBean {
    private String name;
    private String id_card;

    public String getName() {
        return name;
    }

    public String getId_card() {
        return id_card;
    }
}
