package com.garlezo.rxnet.bean;

/**
 * One banner from /app/getBannerList. No caller reads any of its fields yet.
 */
public class BannerData {
}
