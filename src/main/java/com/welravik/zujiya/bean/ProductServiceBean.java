/*
 * Read-only record of one customer-service agent: name, avatar, status, score, service count text
 * and a list of tags.
 */
package com.welravik.zujiya.bean;

import java.util.List;

/**
 * One customer-service agent of a product.
 */
public class ProductServiceBean {
    private int id;
    private String name;
    private String avatar;
    /**
     * Primitive int, so an unset status reads as 0.
     */
    private int status;
    /**
     * The score is kept as text, not as a number.
     */
    private String score;
    private String service_number_name;
    private List<CustomerServiceTag> customer_service_tag;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getStatus() {
        return status;
    }

    public String getScore() {
        return score;
    }

    public String getService_number_name() {
        return service_number_name;
    }

    public List<CustomerServiceTag> getCustomer_service_tag() {
        return customer_service_tag;
    }

    /**
     * Nested tag type whose only content is a name string. Each entry of customer_service_tag is
     * one of these.
     */
    public static class CustomerServiceTag {
        private String name;

        public String getName() {
            return name;
        }
    }
}
