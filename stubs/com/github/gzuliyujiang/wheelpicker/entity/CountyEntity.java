// Stand-in for com.github.gzuliyujiang.wheelpicker.entity.CountyEntity (AndroidPicker wheel picker, not served by any registry).
package com.github.gzuliyujiang.wheelpicker.entity;

/**
 * One picked area level, as handed to OnAddressPickedListener.onAddressPicked.
 */
public class CountyEntity {
    private final String name;

    public CountyEntity(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
