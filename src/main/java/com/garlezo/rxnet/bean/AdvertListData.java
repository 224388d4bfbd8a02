package com.garlezo.rxnet.bean;

/**
 * One advert from /app/getAdvertList. No caller reads any of its fields yet.
 */
public class AdvertListData {
}
