/*
 * Wraps the user object of the user-info answer. getUser returns null if no user was set.
 */
package com.welravik.zujiya.bean;

/**
 * User info answer.
 */
public class UserInfoBean {
    private UserInfo user;

    public UserInfo getUser() {
        return user;
    }
}
