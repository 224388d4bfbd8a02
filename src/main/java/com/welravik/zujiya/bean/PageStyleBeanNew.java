package com.welravik.zujiya.bean;

/**
 * Page style answer, new version (no field is read).
 */
public class PageStyleBeanNew {
}
