package com.garlezo.rxnet.bean;

/**
 * One merchant platform from /app/getMerchantList. No caller reads any of its fields yet.
 */
public class HomePlatformData {
}
