package com.garlezo.rxnet.bean;

/**
 * The logged-in user returned by codeLogin and oneKeyLogin, and kept by Utils.setLoginData.
 */
public class LoginData {
    private int id;
    private String phoneNumber;
    private String token;

    public int getId() {
        return id;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getToken() {
        return token;
    }
}
