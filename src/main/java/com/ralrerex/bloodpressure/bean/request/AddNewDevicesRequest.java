package com.ralrerex.bloodpressure.bean.request;

import com.google.gson.annotations.SerializedName;

/**
 * Body of the bind request: only the device number.
 */
public class AddNewDevicesRequest {

    @SerializedName("deviceNo")
    private String deviceNo;

    public AddNewDevicesRequest(String deviceNo) {
        this.deviceNo = deviceNo;
    }
}
