package com.welravik.zujiya.bean;

/**
 * Page style answer (no field is read).
 */
public class PageStyleBean {
}
