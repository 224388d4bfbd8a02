/*
 * Public user info fields; id defaults to 0 and the others to null.
 */
package com.garlezo.rxnet.params;

public class UpdateUserInfoParams {
    public int id;
    public String phoneNumber;
    public String address;
    public String detailAddress;
    public String name;
    public String idCard;
}
