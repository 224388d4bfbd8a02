// Stand-in for com.github.gzuliyujiang.wheelpicker.entity.ProvinceEntity (AndroidPicker wheel picker, not served by any registry).
package com.github.gzuliyujiang.wheelpicker.entity;

/**
 * One picked area level, as handed to OnAddressPickedListener.onAddressPicked.
 */
public class ProvinceEntity {
    private final String name;

    public ProvinceEntity(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
