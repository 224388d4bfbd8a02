package com.welravik.zujiya.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One kind of emergency relation (id and name). Parcelable so a list can go into
 * RelationFragment's arguments; writeToParcel and the Parcel constructor keep the same order.
 */
public class EmergencyRelationBean implements Parcelable {
    private Integer id;
    private String name;

    protected EmergencyRelationBean(Parcel in) {
        id = (Integer) in.readValue(Integer.class.getClassLoader());
        name = in.readString();
    }

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeString(name);
    }

    public static final Creator<EmergencyRelationBean> CREATOR = new Creator<EmergencyRelationBean>() {
        @Override
        public EmergencyRelationBean createFromParcel(Parcel source) {
            return new EmergencyRelationBean(source);
        }

        @Override
        public EmergencyRelationBean[] newArray(int size) {
            return new EmergencyRelationBean[size];
        }
    };
}
