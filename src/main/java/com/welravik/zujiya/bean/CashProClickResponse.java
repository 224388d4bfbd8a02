package com.welravik.zujiya.bean;

/**
 * Answer to a petty-cash product click report. No caller reads any of its fields.
 */
public class CashProClickResponse {
}
