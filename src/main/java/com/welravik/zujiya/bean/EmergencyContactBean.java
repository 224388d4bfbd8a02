package com.welravik.zujiya.bean;

/**
 * A blank emergency contact. No caller reads any of its fields.
 */
public class EmergencyContactBean {
}
