/*
 * Carries a single public id field, which is null until assigned.
 */
package com.garlezo.rxnet.params;

public class IDPrams {
    public String id;
}
