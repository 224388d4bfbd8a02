/*
 * Carries one address from the list answer, parsed by Gson, to the edit page through a Parcel. The
 * public no-argument constructor serves Gson and plain creation. The Parcel constructor, reached
 * through CREATOR, rebuilds the fields in the order writeToParcel wrote them. setDefaultX is the
 * only setter, so after parsing only the default flag can change.
 */
package com.welravik.zujiya.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * One saved consignee address. defaultX comes as "default" (1 = default address). Parcelable so
 * it can go into SaveAddressFragment's arguments; writeToParcel and the Parcel constructor keep
 * the same field order.
 */
public class AddressListBean implements Parcelable {
    private int id;
    private String name;
    private String mobile;
    private String district;
    private String address;
    /**
     * Mapped to the JSON key default, which cannot be a Java field name.
     */
    @SerializedName("default")
    private int defaultX;

    public AddressListBean() {
    }

    /**
     * Reads must match writeToParcel exactly: an int, four strings, then an int, with id first and
     * defaultX last. Changing one side without the other shifts every later field.
     */
    protected AddressListBean(Parcel in) {
        id = in.readInt();
        name = in.readString();
        mobile = in.readString();
        district = in.readString();
        address = in.readString();
        defaultX = in.readInt();
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getDistrict() {
        return district;
    }

    public String getAddress() {
        return address;
    }

    public int getDefaultX() {
        return defaultX;
    }

    public void setDefaultX(int defaultX) {
        this.defaultX = defaultX;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(mobile);
        dest.writeString(district);
        dest.writeString(address);
        dest.writeInt(defaultX);
    }

    /**
     * Android finds this static field by the name CREATOR when unparcelling, so renaming it breaks
     * reading the object from arguments.
     */
    public static final Creator<AddressListBean> CREATOR = new Creator<AddressListBean>() {
        @Override
        public AddressListBean createFromParcel(Parcel source) {
            return new AddressListBean(source);
        }

        @Override
        public AddressListBean[] newArray(int size) {
            return new AddressListBean[size];
        }
    };
}
