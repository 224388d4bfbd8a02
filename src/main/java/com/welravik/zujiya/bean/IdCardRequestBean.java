package com.welravik.zujiya.bean;

/**
 * Request body of the ID-card submission: the two uploaded image paths.
 */
public class IdCardRequestBean {
    private String id_card_front;
    private String id_card_back;

    public String getId_card_front() {
        return id_card_front;
    }

    public void setId_card_front(String id_card_front) {
        this.id_card_front = id_card_front;
    }

    public String getId_card_back() {
        return id_card_back;
    }

    public void setId_card_back(String id_card_back) {
        this.id_card_back = id_card_back;
    }
}
