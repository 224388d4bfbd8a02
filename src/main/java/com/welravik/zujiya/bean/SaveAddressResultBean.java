package com.welravik.zujiya.bean;

/**
 * Answer of saving an address (no field is read).
 */
public class SaveAddressResultBean {
}
