/*
 * Read-only model filled by Gson from the petty-cash product detail. Every value except id is a
 * String, so amounts, rates and periods come already formatted and are shown without parsing. The
 * field names are the JSON keys exactly, underscores included, because there is no SerializedName.
 * A renamed field is simply left null.
 */
package com.welravik.zujiya.bean;

/**
 * Details of one petty-cash product, all shown as text.
 */
public class CashMerchantBean {
    /**
     * The only numeric field; a missing key gives 0.
     */
    private int id;
    private String name;
    private String logo;
    private String link;
    private String intro;
    private String limit;
    private String time_limit;
    private String annualized_rate;
    private String success_rate;
    private String rate_of_lending;
    private String audit_method;
    private String account_method;
    private String application_material;
    private String application_require;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }

    public String getLink() {
        return link;
    }

    public String getIntro() {
        return intro;
    }

    public String getLimit() {
        return limit;
    }

    public String getTime_limit() {
        return time_limit;
    }

    public String getAnnualized_rate() {
        return annualized_rate;
    }

    public String getSuccess_rate() {
        return success_rate;
    }

    public String getRate_of_lending() {
        return rate_of_lending;
    }

    public String getAudit_method() {
        return audit_method;
    }

    public String getAccount_method() {
        return account_method;
    }

    public String getApplication_material() {
        return application_material;
    }

    public String getApplication_require() {
        return application_require;
    }
}
