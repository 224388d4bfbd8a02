/*
 * Login request holding a phone and a code; channelType stays null unless assigned after
 * construction.
 */
package com.garlezo.rxnet.params;

public class CodeLoginParams {
    public String phone;
    public String code;
    public String channelType;

    public CodeLoginParams(String phone, String code) {
        this.phone = phone;
        this.code = code;
    }
}
