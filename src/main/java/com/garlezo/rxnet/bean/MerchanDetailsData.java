/*
 * Holds one merchant's detail record as private fields, each with a matching getter and setter and
 * no logic or validation, so every setter stores exactly what it receives, including null. The id
 * is a primitive int and reads 0 until set. The sales count and the three is-prefixed flags are
 * kept as strings, so callers compare text rather than numbers or booleans. The product type list
 * is kept by reference, so edits made through the returned list show up in this object.
 */
package com.garlezo.rxnet.bean;

import java.util.List;

public class MerchanDetailsData {
    private String createBy;
    private String createTime;
    private String updateBy;
    private String updateTime;
    private String remark;
    /**
     * Primitive, so an unset id reads as 0 rather than null, unlike the id in
     * OptimizationListData, which is a String.
     */
    private int id;
    private String merchantName;
    private String salesNum;
    private String antistopOne;
    private String antistopTwo;
    private String antistopThree;
    private String logoPath;
    private String bannerSort;
    private String linkPath;
    /**
     * The is-prefixed flags are plain strings with no conversion; any value, including null, is
     * stored unchanged.
     */
    private String isShow;
    private String isFree;
    private String isOptimization;
    /**
     * Null until setProductTypeInfoList is called; the getter returns this same list, not a copy.
     */
    private List<ProductTypeData> productTypeInfoList;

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

    public int getId() {
        return id;
    }

    public void setId(int id) {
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

    public List<ProductTypeData> getProductTypeInfoList() {
        return productTypeInfoList;
    }

    /**
     * Stores the caller's list itself, so later changes the caller makes to it are visible through
     * the getter.
     */
    public void setProductTypeInfoList(List<ProductTypeData> productTypeInfoList) {
        this.productTypeInfoList = productTypeInfoList;
    }
}
