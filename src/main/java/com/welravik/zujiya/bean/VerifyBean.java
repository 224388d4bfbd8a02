package com.welravik.zujiya.bean;

/**
 * Answer of sending the SMS code (no field is read).
 */
public class VerifyBean {
}
