/*
 * Gson model of the bind reply, read and written through plain accessors; DevicesBean embeds it,
 * so the names are saved with the stored device.
 */
package com.ralrerex.bloodpressure.bean.response;

import com.google.gson.annotations.SerializedName;

/**
 * Bind reply: the names of the device's two users.
 */
public class AddDevicesResponse {

    @SerializedName("userName1")
    private String userName1;
    @SerializedName("userName2")
    private String userName2;

    public String getUserName1() {
        return userName1;
    }

    public void setUserName1(String userName1) {
        this.userName1 = userName1;
    }

    public String getUserName2() {
        return userName2;
    }

    public void setUserName2(String userName2) {
        this.userName2 = userName2;
    }
}
