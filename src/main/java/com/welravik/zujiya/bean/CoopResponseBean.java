package com.welravik.zujiya.bean;

/**
 * Answer to a business co-operation request. No caller reads any of its fields.
 */
public class CoopResponseBean {
}
