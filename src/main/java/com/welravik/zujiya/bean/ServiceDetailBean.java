/*
 * Read-only record of one agent's detail page, covering name, avatar, QR code, score and three
 * display texts. Each getter returns its field unchanged.
 */
package com.welravik.zujiya.bean;

/**
 * Detail of one customer-service agent.
 */
public class ServiceDetailBean {
    private String name;
    private String avatar;
    /**
     * The QR code is held as a string and returned exactly as stored.
     */
    private String qr_code;
    private String score;
    private String experience_name;
    private String service_number_name;
    private String success_number_name;

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getQr_code() {
        return qr_code;
    }

    public String getScore() {
        return score;
    }

    public String getExperience_name() {
        return experience_name;
    }

    public String getService_number_name() {
        return service_number_name;
    }

    public String getSuccess_number_name() {
        return success_number_name;
    }
}
