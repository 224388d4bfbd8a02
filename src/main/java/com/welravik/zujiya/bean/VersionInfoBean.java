/*
 * Holds one version record and lets Android pass it between components as a Parcelable.
 * writeToParcel writes the eleven fields in a fixed order, and both the Parcel constructor and
 * readFromParcel read them back in that same order, so the three lists must stay aligned. Integer
 * fields go through writeValue and readValue rather than writeInt, which keeps a null Integer
 * distinct from zero across the trip. CREATOR is the hook the platform uses to rebuild instances,
 * and it delegates to the protected Parcel constructor.
 */
package com.welravik.zujiya.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class VersionInfoBean implements Parcelable {
    /**
     * The numeric fields are boxed Integers, so any of them may be null, for example when a field
     * is absent from the data the bean was filled from.
     */
    private Integer id;
    private String created_at;
    private String updated_at;
    private Integer platform;
    private String version;
    private String log;
    private String create_date;
    private Integer force_update;
    private String download_url;
    private Integer version_code;
    private String size;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public Integer getPlatform() {
        return platform;
    }

    public void setPlatform(Integer platform) {
        this.platform = platform;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getLog() {
        return log;
    }

    public void setLog(String log) {
        this.log = log;
    }

    public String getCreate_date() {
        return create_date;
    }

    public void setCreate_date(String create_date) {
        this.create_date = create_date;
    }

    public Integer getForce_update() {
        return force_update;
    }

    public void setForce_update(Integer force_update) {
        this.force_update = force_update;
    }

    public String getDownload_url() {
        return download_url;
    }

    public void setDownload_url(String download_url) {
        this.download_url = download_url;
    }

    public Integer getVersion_code() {
        return version_code;
    }

    public void setVersion_code(Integer version_code) {
        this.version_code = version_code;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    @Override
    public int describeContents() {
        // Zero tells the platform that the parcel holds no file descriptors; the fields written
        // below are only strings and boxed integers.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here is a contract: the readers below consume values positionally, so
        // inserting or reordering a field here without the same change in readFromParcel and the
        // Parcel constructor shifts every later value into the wrong field or breaks the Integer
        // casts.
        dest.writeValue(id);
        dest.writeString(created_at);
        dest.writeString(updated_at);
        dest.writeValue(platform);
        dest.writeString(version);
        dest.writeString(log);
        dest.writeString(create_date);
        dest.writeValue(force_update);
        dest.writeString(download_url);
        dest.writeValue(version_code);
        dest.writeString(size);
    }

    /**
     * Overwrites every field of an existing instance in place, reading from the parcel's current
     * position, so the parcel must hold data laid out by writeToParcel above.
     */
    public void readFromParcel(Parcel source) {
        id = (Integer) source.readValue(Integer.class.getClassLoader());
        created_at = source.readString();
        updated_at = source.readString();
        platform = (Integer) source.readValue(Integer.class.getClassLoader());
        version = source.readString();
        log = source.readString();
        create_date = source.readString();
        force_update = (Integer) source.readValue(Integer.class.getClassLoader());
        download_url = source.readString();
        version_code = (Integer) source.readValue(Integer.class.getClassLoader());
        size = source.readString();
    }

    /**
     * The no-argument constructor leaves every field null until the setters or readFromParcel fill
     * it.
     */
    public VersionInfoBean() {
    }

    /**
     * Only CREATOR calls this constructor; it repeats the reading sequence of readFromParcel to
     * build a fresh instance.
     */
    protected VersionInfoBean(Parcel in) {
        id = (Integer) in.readValue(Integer.class.getClassLoader());
        created_at = in.readString();
        updated_at = in.readString();
        platform = (Integer) in.readValue(Integer.class.getClassLoader());
        version = in.readString();
        log = in.readString();
        create_date = in.readString();
        force_update = (Integer) in.readValue(Integer.class.getClassLoader());
        download_url = in.readString();
        version_code = (Integer) in.readValue(Integer.class.getClassLoader());
        size = in.readString();
    }

    /**
     * The platform looks up this static CREATOR field by name to unparcel the bean; newArray
     * supplies typed arrays for parcelled arrays of this type.
     */
    public static final Creator<VersionInfoBean> CREATOR = new Creator<VersionInfoBean>() {
        @Override
        public VersionInfoBean createFromParcel(Parcel source) {
            return new VersionInfoBean(source);
        }

        @Override
        public VersionInfoBean[] newArray(int size) {
            return new VersionInfoBean[size];
        }
    };
}
