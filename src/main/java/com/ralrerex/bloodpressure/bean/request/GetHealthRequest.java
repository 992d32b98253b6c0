package com.ralrerex.bloodpressure.bean.request;

import com.google.gson.annotations.SerializedName;

/**
 * Query body for a page of the latest readings. Like GetDayCheckRequest, paging values are sent as
 * strings.
 */
public class GetHealthRequest {

    @SerializedName("deviceNo")
    private String deviceNo;
    @SerializedName("healthRole")
    private String healthRole;
    @SerializedName("pageNo")
    private String pageNo;
    @SerializedName("pageSize")
    private String pageSize;

    public void setDeviceNo(String deviceNo) {
        this.deviceNo = deviceNo;
    }

    public void setHealthRole(String healthRole) {
        this.healthRole = healthRole;
    }

    public void setPageNo(String pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }
}
