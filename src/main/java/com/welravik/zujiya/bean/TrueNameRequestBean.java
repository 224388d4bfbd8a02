package com.welravik.zujiya.bean;

/**
 * Request of the real-name data: sesame score and number of rentals.
 */
public class TrueNameRequestBean {
    private String sesame_point;
    private String rent_number;

    public String getSesame_point() {
        return sesame_point;
    }

    public void setSesame_point(String sesame_point) {
        this.sesame_point = sesame_point;
    }

    public String getRent_number() {
        return rent_number;
    }

    public void setRent_number(String rent_number) {
        this.rent_number = rent_number;
    }
}
