package com.ralrerex.bloodpressure.bean;

import com.google.gson.annotations.SerializedName;
import com.ralrerex.bloodpressure.bean.response.AddDevicesResponse;

import java.util.Objects;

/**
 * 设备信息
 * Stored as JSON in SharedPreferences by DevicesManager. Two beans are equal when their device
 * numbers are, which list contains, indexOf and remove rely on.
 */
public class DevicesBean {

    @SerializedName("deviceNo")
    private String deviceNo;
    /**
     * The bind response, holding the two user names.
     */
    @SerializedName("data")
    private AddDevicesResponse data;
    @SerializedName("name")
    private String name;
    @SerializedName("isDefault")
    private boolean isDefault;

    public String getDeviceNo() {
        return deviceNo;
    }

    public void setDeviceNo(String deviceNo) {
        this.deviceNo = deviceNo;
    }

    public AddDevicesResponse getData() {
        return data;
    }

    public void setData(AddDevicesResponse data) {
        this.data = data;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public void setDefault(boolean isDefault) {
        this.isDefault = isDefault;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        return Objects.equals(deviceNo, ((DevicesBean) o).deviceNo);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(deviceNo);
    }
}
