package com.welravik.zujiya.bean;

/**
 * Answer of submitting an order (no field is read).
 */
public class SubmitOrderResponseBean {
}
