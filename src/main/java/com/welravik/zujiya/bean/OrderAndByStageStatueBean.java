package com.welravik.zujiya.bean;

/**
 * One order (or instalment) status: key is the status id sent to the server, value its name.
 */
public class OrderAndByStageStatueBean {
    private Integer key;
    private String value;

    public Integer getKey() {
        return key;
    }

    public void setKey(int key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
