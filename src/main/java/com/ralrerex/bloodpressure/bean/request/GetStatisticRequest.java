/*
 * Gson request body for a statistics query, holding only the device number and health role as
 * strings; unset fields stay null and are omitted under Gson's default settings.
 */
package com.ralrerex.bloodpressure.bean.request;

import com.google.gson.annotations.SerializedName;

public class GetStatisticRequest {

    @SerializedName("deviceNo")
    private String deviceNo;
    @SerializedName("healthRole")
    private String healthRole;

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
}
