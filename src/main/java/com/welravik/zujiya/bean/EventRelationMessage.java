/*
 * Mutable event, built empty and then filled through setType and setBean; getBean returns the
 * EmergencyRelationBean exactly as it was set.
 */
package com.welravik.zujiya.bean;

/**
 * EventBus message carrying the chosen emergency relation.
 */
public class EventRelationMessage {
    private int type;
    private EmergencyRelationBean bean;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public EmergencyRelationBean getBean() {
        return bean;
    }

    public void setBean(EmergencyRelationBean bean) {
        this.bean = bean;
    }
}
