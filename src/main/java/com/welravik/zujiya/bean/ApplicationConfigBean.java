package com.welravik.zujiya.bean;

/**
 * Application configuration. No caller reads any of its fields.
 */
public class ApplicationConfigBean {
}
