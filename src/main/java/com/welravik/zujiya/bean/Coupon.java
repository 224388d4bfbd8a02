package com.welravik.zujiya.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One coupon. type "1": spend value1, get value2 off (满减); "2": value1 off (立减); other types:
 * value1 tenths of the price (折扣). check is the local selection state. Parcelable so a list can
 * go into the coupon dialogs' arguments; writeToParcel and the Parcel constructor keep the same
 * field order.
 */
public class Coupon implements Parcelable {
    private int id;
    private String type;
    private String value1;
    private String value2;
    private boolean check;

    protected Coupon(Parcel in) {
        id = in.readInt();
        type = in.readString();
        value1 = in.readString();
        value2 = in.readString();
        check = in.readByte() != 0;
    }

    public int getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getValue1() {
        return value1;
    }

    public String getValue2() {
        return value2;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(type);
        dest.writeString(value1);
        dest.writeString(value2);
        dest.writeByte((byte) (check ? 1 : 0));
    }

    public static final Creator<Coupon> CREATOR = new Creator<Coupon>() {
        @Override
        public Coupon createFromParcel(Parcel source) {
            return new Coupon(source);
        }

        @Override
        public Coupon[] newArray(int size) {
            return new Coupon[size];
        }
    };
}
