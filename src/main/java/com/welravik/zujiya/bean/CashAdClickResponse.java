package com.welravik.zujiya.bean;

/**
 * Answer to a petty-cash ad click report. No caller reads any of its fields.
 */
public class CashAdClickResponse {
}
