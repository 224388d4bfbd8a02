/*
 * Filled by Gson from the saved-contacts answer and passed to the edit page through a Parcel.
 * There is no public constructor, so Gson must create instances without calling one, and CREATOR
 * rebuilds them from a Parcel.
 */
package com.welravik.zujiya.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One saved emergency contact; relation is an EmergencyRelationBean id. Parcelable so a list can
 * go into SaveEmergencyFragment's arguments; writeToParcel and the Parcel constructor keep the
 * same field order.
 */
public class ContactsDTO implements Parcelable {
    private String name;
    private String mobile;
    /**
     * Integer, not int, so a contact without a relation keeps null.
     */
    private Integer relation;
    private String relation_name;

    protected ContactsDTO(Parcel in) {
        name = in.readString();
        mobile = in.readString();
        // readValue pairs with writeValue below, which records a type marker and so can carry a
        // null relation; readInt could not.
        relation = (Integer) in.readValue(Integer.class.getClassLoader());
        relation_name = in.readString();
    }

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }

    public Integer getRelation() {
        return relation;
    }

    public String getRelation_name() {
        return relation_name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Same order as the Parcel constructor: name, mobile, relation, relation_name.
        dest.writeString(name);
        dest.writeString(mobile);
        dest.writeValue(relation);
        dest.writeString(relation_name);
    }

    public static final Creator<ContactsDTO> CREATOR = new Creator<ContactsDTO>() {
        @Override
        public ContactsDTO createFromParcel(Parcel source) {
            return new ContactsDTO(source);
        }

        @Override
        public ContactsDTO[] newArray(int size) {
            return new ContactsDTO[size];
        }
    };
}
