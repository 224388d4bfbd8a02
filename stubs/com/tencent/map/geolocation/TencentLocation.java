// Stand-in for com.tencent.map.geolocation.TencentLocation (Tencent location SDK; the served one lacks setUserAgreePrivacy).
package com.tencent.map.geolocation;

/**
 * One location fix: coordinates, the city, the full address and the name of the place.
 */
public class TencentLocation {
    private final double latitude;
    private final double longitude;
    private final String city;
    private final String address;
    private final String name;

    TencentLocation(double latitude, double longitude, String city, String address, String name) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.city = city;
        this.address = address;
        this.name = name;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getCity() {
        return city;
    }

    public String getAddress() {
        return address;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return "TencentLocation{" + latitude + "," + longitude + " " + address + " " + name + "}";
    }
}
