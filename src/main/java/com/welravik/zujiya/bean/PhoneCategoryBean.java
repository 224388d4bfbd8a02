/*
 * Round-trips through a Parcel by writing id and then name and reading them back in the same
 * order; the no-argument constructor and setters let an entry be built in code.
 */
package com.welravik.zujiya.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One product category (a tab); id 0 is the local "all" entry. Handed to ProductCategoryFragment
 * as a Parcelable argument.
 */
public class PhoneCategoryBean implements Parcelable {
    /**
     * An Integer so that a missing id stays null; writeValue and readValue carry that null through
     * the Parcel.
     */
    private Integer id;
    private String name;

    public PhoneCategoryBean() {
    }

    protected PhoneCategoryBean(Parcel in) {
        id = (Integer) in.readValue(Integer.class.getClassLoader());
        name = in.readString();
    }

    public Integer getId() {
        return id;
    }

    /**
     * It takes a primitive int that is boxed into the field, so setId can never store null.
     */
    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns 0 because the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must match the Parcel constructor exactly, or the id and name would be read
        // back wrongly.
        dest.writeValue(id);
        dest.writeString(name);
    }

    /**
     * Android looks up this static CREATOR field to rebuild instances and arrays from a Parcel.
     */
    public static final Creator<PhoneCategoryBean> CREATOR = new Creator<PhoneCategoryBean>() {
        @Override
        public PhoneCategoryBean createFromParcel(Parcel source) {
            return new PhoneCategoryBean(source);
        }

        @Override
        public PhoneCategoryBean[] newArray(int size) {
            return new PhoneCategoryBean[size];
        }
    };
}
