/*
 * One-key login request with two constructors: the three-argument form leaves authCode null and
 * the four-argument form sets it. Neither constructor sets channelType, so it stays null until
 * assigned.
 */
package com.garlezo.rxnet.params;

public class OneKeyLoginData {
    public String token;
    public String authCode;
    public String carrier;
    public String type;
    public String channelType;
    public OneKeyLoginData(String token, String carrier, String type) {
        this.token = token;
        this.carrier = carrier;
        this.type = type;
    }

    public OneKeyLoginData(String token, String authCode, String carrier, String type) {
        this.token = token;
        this.authCode = authCode;
        this.carrier = carrier;
        this.type = type;
    }
}
