// Stand-in for com.github.gzuliyujiang.wheelpicker.entity.CityEntity (AndroidPicker wheel picker, not served by any registry).
package com.github.gzuliyujiang.wheelpicker.entity;

/**
 * One picked area level, as handed to OnAddressPickedListener.onAddressPicked.
 */
public class CityEntity {
    private final String name;

    public CityEntity(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
