package com.welravik.zujiya.bean;

/**
 * Answer of updating an address (no field is read).
 */
public class UpdateAddressResultBean {
}
