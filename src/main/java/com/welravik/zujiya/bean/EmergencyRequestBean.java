package com.welravik.zujiya.bean;

import android.text.TextUtils;

/**
 * One emergency contact being edited; relation is an EmergencyRelationBean id.
 */
public class EmergencyRequestBean {
    private String name;
    private String mobile;
    private Integer relation;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public Integer getRelation() {
        return relation;
    }

    public void setRelation(Integer relation) {
        this.relation = relation;
    }

    /**
     * True while the name or mobile is empty or no relation has been chosen.
     */
    public boolean isNotComplete() {
        return TextUtils.isEmpty(name) || TextUtils.isEmpty(mobile) || relation == null || relation == 0;
    }
}
