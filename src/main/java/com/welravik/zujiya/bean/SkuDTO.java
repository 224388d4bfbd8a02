/*
 * One purchasable variant, defined by four spec values and four amounts, all stored as strings. A
 * SKU is found for a selection by calling the four isXMatch methods with the selected values. Each
 * method compares one field with the value passed in and returns true only on equality.
 */
package com.welravik.zujiya.bean;

import java.util.Objects;

/**
 * One SKU of a product: its spec values and prices. The isXMatch methods compare one spec value
 * with the one chosen by the user.
 */
public class SkuDTO {
    private int id;
    private String mode;
    private String colour;
    private String memory;
    /**
     * Unlike ProductOrderBean's Integer number, this is a string, so it is compared as text.
     */
    private String number;
    private String day_amount;
    private String cycle_amount;
    private String price;
    private String buy_amount;

    public int getId() {
        return id;
    }

    public String getMode() {
        return mode;
    }

    public String getColour() {
        return colour;
    }

    public String getMemory() {
        return memory;
    }

    public String getNumber() {
        return number;
    }

    public String getDay_amount() {
        return day_amount;
    }

    public String getCycle_amount() {
        return cycle_amount;
    }

    public String getPrice() {
        return price;
    }

    public String getBuy_amount() {
        return buy_amount;
    }

    /**
     * Objects.equals is null-safe. A SKU with no mode matches a null selection, and a SKU that has
     * a mode never matches null.
     */
    public boolean isModeMatch(String value) {
        return Objects.equals(mode, value);
    }

    public boolean isColourMatch(String value) {
        return Objects.equals(colour, value);
    }

    public boolean isMemoryMatch(String value) {
        return Objects.equals(memory, value);
    }

    /**
     * Compares by String.equals, so values that differ only in format, such as leading zeros, do
     * not match.
     */
    public boolean isNumberMatch(String value) {
        return Objects.equals(number, value);
    }
}
