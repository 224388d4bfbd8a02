// Stand-in for com.lljjcoder.bean.ProvinceBean (CityPickerView library, not served by any registry).
package com.lljjcoder.bean;

/**
 * One picked area level, as handed to OnCityItemClickListener.onSelected.
 */
public class ProvinceBean {
    private final String name;

    public ProvinceBean(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
