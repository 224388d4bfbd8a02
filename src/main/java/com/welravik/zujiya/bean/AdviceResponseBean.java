package com.welravik.zujiya.bean;

/**
 * Answer to a submitted opinion. No caller reads any of its fields.
 */
public class AdviceResponseBean {
}
