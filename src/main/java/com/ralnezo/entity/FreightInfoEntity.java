/*
 * Describes a freight template that owns a list of per-city rows. Each FreightCityListBean row
 * names a city by code and name and carries first and join count/price pairs plus free-condition
 * values, all as Strings. The class computes nothing, so any freight total is worked out by the
 * caller from these fields.
 */
package com.ralnezo.entity;

import java.io.Serializable;

public class FreightInfoEntity implements Serializable {

    /**
     * One freight template (FREIGHT_INFO): its id, name and per-city rules.
     */
    private String id;
    private String name;
    /**
     * The getter hands back the same list the setter stored, not a copy, and it is null until set,
     * so iterate only after a null check.
     */
    private java.util.List<FreightCityListBean> freightCityList;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public java.util.List<FreightCityListBean> getFreightCityList() {
        return freightCityList;
    }

    public void setFreightCityList(java.util.List<FreightCityListBean> freightCityList) {
        this.freightCityList = freightCityList;
    }

    /**
     * Each row is Serializable so the whole template, list included, can be serialized, which also
     * needs the list implementation to be Serializable.
     */
    public static class FreightCityListBean implements Serializable {
        private String cityCode;
        private String cityName;
        /**
         * firstCount, firstPrice, joinCount and joinPrice are strings that a caller must parse
         * before use; for example, "1" and "8.00" become 1 and 8.00.
         */
        private String firstCount;
        private String firstPrice;
        /**
         * freeCondition, freeConditionCount, freeConditionPrice and freeType are kept as raw text,
         * and this class applies none of them.
         */
        private String freeCondition;
        private String freeConditionCount;
        private String freeConditionPrice;
        private String freeType;
        /**
         * The row's id is separate from the template's id, and the two are never compared here.
         */
        private String id;
        private String joinCount;
        private String joinPrice;
        private String type;

        public String getCityCode() {
            return cityCode;
        }

        public void setCityCode(String cityCode) {
            this.cityCode = cityCode;
        }

        public String getCityName() {
            return cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public String getFirstCount() {
            return firstCount;
        }

        public void setFirstCount(String firstCount) {
            this.firstCount = firstCount;
        }

        public String getFirstPrice() {
            return firstPrice;
        }

        public void setFirstPrice(String firstPrice) {
            this.firstPrice = firstPrice;
        }

        public String getFreeCondition() {
            return freeCondition;
        }

        public void setFreeCondition(String freeCondition) {
            this.freeCondition = freeCondition;
        }

        public String getFreeConditionCount() {
            return freeConditionCount;
        }

        public void setFreeConditionCount(String freeConditionCount) {
            this.freeConditionCount = freeConditionCount;
        }

        public String getFreeConditionPrice() {
            return freeConditionPrice;
        }

        public void setFreeConditionPrice(String freeConditionPrice) {
            this.freeConditionPrice = freeConditionPrice;
        }

        public String getFreeType() {
            return freeType;
        }

        public void setFreeType(String freeType) {
            this.freeType = freeType;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getJoinCount() {
            return joinCount;
        }

        public void setJoinCount(String joinCount) {
            this.joinCount = joinCount;
        }

        public String getJoinPrice() {
            return joinPrice;
        }

        public void setJoinPrice(String joinPrice) {
            this.joinPrice = joinPrice;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
