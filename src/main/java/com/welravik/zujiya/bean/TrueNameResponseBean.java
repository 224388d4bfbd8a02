package com.welravik.zujiya.bean;

/**
 * Answer of setting the real-name data (no field is read).
 */
public class TrueNameResponseBean {
}
