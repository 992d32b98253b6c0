package com.ralrerex.bloodpressure.bean.request;

import com.google.gson.annotations.SerializedName;

/**
 * Body of the rename request. A name left null is not sent, so the server keeps that name.
 */
public class EditUserNameRequest {

    @SerializedName("deviceNo")
    private String deviceNo;
    @SerializedName("userName1")
    private String userName1;
    @SerializedName("userName2")
    private String userName2;

    public void setDeviceNo(String deviceNo) {
        this.deviceNo = deviceNo;
    }

    public void setUserName1(String userName1) {
        this.userName1 = userName1;
    }

    public void setUserName2(String userName2) {
        this.userName2 = userName2;
    }
}
