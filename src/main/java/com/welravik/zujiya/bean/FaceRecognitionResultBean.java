package com.welravik.zujiya.bean;

/**
 * Result of a face check. No caller reads any of its fields.
 */
public class FaceRecognitionResultBean {
}
