/*
 * Declares no fields or methods, so instances carry no data.
 */
package com.garlezo.rxnet.bean;

public class MerchantData {
}
