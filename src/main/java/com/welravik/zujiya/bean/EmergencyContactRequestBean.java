/*
 * Holds the contact list under the field name relation and can only be written, since it has a
 * setter and no getter.
 */
package com.welravik.zujiya.bean;

import java.util.List;

/**
 * Emergency contacts sent by saveEmergency.
 */
public class EmergencyContactRequestBean {
    private List<EmergencyRequestBean> relation;

    public void setRelation(List<EmergencyRequestBean> relation) {
        // The list is stored as passed, not copied, so later changes to it by the caller also
        // change the request.
        this.relation = relation;
    }
}
