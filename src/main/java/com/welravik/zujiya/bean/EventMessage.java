package com.welravik.zujiya.bean;

/**
 * EventBus message: an int type that subscribers switch on, and a text.
 */
public class EventMessage {
    private int type;
    private String message;

    public EventMessage(int type, String message) {
        this.type = type;
        this.message = message;
    }

    public int getType() {
        return type;
    }
}
