/*
 * Holds one optimization list record as private String fields, each with a plain getter and setter
 * and no checks or conversion. It repeats the field set of MerchanDetailsData, but here id is a
 * String and productTypeInfoList is a single String rather than a list of ProductTypeData. It also
 * adds productList and isSort. Every field is a reference, so any field that is never set reads as
 * null, and callers must handle that.
 */
package com.garlezo.rxnet.bean;

public class OptimizationListData {
    private String createBy;
    private String createTime;
    private String updateBy;
    private String updateTime;
    private String remark;
    /**
     * Kept as a String, so an id such as 42 must be parsed by the caller before numeric use; when
     * unset it is null, not 0.
     */
    private String id;
    private String merchantName;
    private String salesNum;
    private String antistopOne;
    private String antistopTwo;
    private String antistopThree;
    private String logoPath;
    private String bannerSort;
    private String linkPath;
    private String isShow;
    private String isFree;
    private String isOptimization;
    /**
     * A single String, not a list: any structure inside it is left for the caller to interpret.
     */
    private String productTypeInfoList;
    /**
     * Like productTypeInfoList, this is stored as raw text with no parsing.
     */
    private String productList;
    /**
     * Another string flag; no value range is enforced, so any text or null is accepted.
     */
    private String isSort;

    public String getCreateBy() {
        return createBy;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUpdateBy() {
        return updateBy;
    }

    public void setUpdateBy(String updateBy) {
        this.updateBy = updateBy;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public String getSalesNum() {
        return salesNum;
    }

    public void setSalesNum(String salesNum) {
        this.salesNum = salesNum;
    }

    public String getAntistopOne() {
        return antistopOne;
    }

    public void setAntistopOne(String antistopOne) {
        this.antistopOne = antistopOne;
    }

    public String getAntistopTwo() {
        return antistopTwo;
    }

    public void setAntistopTwo(String antistopTwo) {
        this.antistopTwo = antistopTwo;
    }

    public String getAntistopThree() {
        return antistopThree;
    }

    public void setAntistopThree(String antistopThree) {
        this.antistopThree = antistopThree;
    }

    public String getLogoPath() {
        return logoPath;
    }

    public void setLogoPath(String logoPath) {
        this.logoPath = logoPath;
    }

    public String getBannerSort() {
        return bannerSort;
    }

    public void setBannerSort(String bannerSort) {
        this.bannerSort = bannerSort;
    }

    public String getLinkPath() {
        return linkPath;
    }

    public void setLinkPath(String linkPath) {
        this.linkPath = linkPath;
    }

    public String getIsShow() {
        return isShow;
    }

    public void setIsShow(String isShow) {
        this.isShow = isShow;
    }

    public String getIsFree() {
        return isFree;
    }

    public void setIsFree(String isFree) {
        this.isFree = isFree;
    }

    public String getIsOptimization() {
        return isOptimization;
    }

    public void setIsOptimization(String isOptimization) {
        this.isOptimization = isOptimization;
    }

    public String getProductTypeInfoList() {
        return productTypeInfoList;
    }

    /**
     * Accepts any text, including null or an empty string, and stores it as given.
     */
    public void setProductTypeInfoList(String productTypeInfoList) {
        this.productTypeInfoList = productTypeInfoList;
    }

    public String getProductList() {
        return productList;
    }

    public void setProductList(String productList) {
        this.productList = productList;
    }

    public String getIsSort() {
        return isSort;
    }

    public void setIsSort(String isSort) {
        this.isSort = isSort;
    }
}
