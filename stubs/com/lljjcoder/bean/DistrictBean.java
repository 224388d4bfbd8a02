// Stand-in for com.lljjcoder.bean.DistrictBean (CityPickerView library, not served by any registry).
package com.lljjcoder.bean;

/**
 * One picked area level, as handed to OnCityItemClickListener.onSelected.
 */
public class DistrictBean {
    private final String name;

    public DistrictBean(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
