/*
 * Gson request body for a one-day check query, carrying the device number, health role, paging and
 * query date. Every field is a String, so pageNo 1 is sent as "1" rather than as a JSON number.
 * Under Gson's default settings, a field left null is omitted from the JSON.
 */
package com.ralrerex.bloodpressure.bean.request;

import com.google.gson.annotations.SerializedName;

public class GetDayCheckRequest {

    @SerializedName("deviceNo")
    private String deviceNo;
    @SerializedName("healthRole")
    private String healthRole;
    @SerializedName("pageNo")
    private String pageNo;
    @SerializedName("pageSize")
    private String pageSize;
    @SerializedName("queryDate")
    private String queryDate;

    public String getDeviceNo() {
        return deviceNo;
    }

    public void setDeviceNo(String deviceNo) {
        this.deviceNo = deviceNo;
    }

    public String getHealthRole() {
        return healthRole;
    }

    public void setHealthRole(String healthRole) {
        this.healthRole = healthRole;
    }

    public String getPageNo() {
        return pageNo;
    }

    public void setPageNo(String pageNo) {
        this.pageNo = pageNo;
    }

    public String getPageSize() {
        return pageSize;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public String getQueryDate() {
        return queryDate;
    }

    public void setQueryDate(String queryDate) {
        this.queryDate = queryDate;
    }
}
