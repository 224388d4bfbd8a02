/*
 * Public mutable fields describing one click event; each starts as null.
 */
package com.garlezo.rxnet.params;

public class ClickEventParams {
    public String clickType;
    public String clickTypeDetail;
    public String phoneNumber;
    public String deviceId;
    public String location;
}
