package com.welravik.zujiya.bean;

/**
 * Login result: the token and the logged-in user.
 */
public class LoginBean {
    private String token;
    private UserInfo user;

    public String getToken() {
        return token;
    }

    public UserInfo getUser() {
        return user;
    }
}
