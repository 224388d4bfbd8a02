// Stand-in for com.lljjcoder.bean.CityBean (CityPickerView library, not served by any registry).
package com.lljjcoder.bean;

/**
 * One picked area level, as handed to OnCityItemClickListener.onSelected.
 */
public class CityBean {
    private final String name;

    public CityBean(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
