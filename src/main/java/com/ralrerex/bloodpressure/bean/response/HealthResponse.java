/*
 * Gson model for one blood-pressure reading, carrying systolic and diastolic values, heart rate, a
 * status code, device and role identifiers and timestamps. Being Serializable lets an instance
 * travel in an Intent extra or Bundle.
 */
package com.ralrerex.bloodpressure.bean.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class HealthResponse implements Serializable {


    @SerializedName("id")
    private String id;
    /**
     * Readings arrive as strings, so any arithmetic or comparison needs parsing first, and an
     * absent key leaves the field null.
     */
    @SerializedName("highMmhg")
    private String highMmhg;
    @SerializedName("lowMmhg")
    private String lowMmhg;
    @SerializedName("heartRate")
    private String heartRate;
    @SerializedName("deviceNo")
    private String deviceNo;
    /**
     * Boxed Integer, so a missing or null status stays null instead of becoming 0; unboxing it
     * into an int would then throw.
     */
    @SerializedName("mmhgStatus")
    private Integer mmhgStatus;
    @SerializedName("ip")
    private String ip;
    /**
     * Object-typed fields take whatever JSON type arrives: Gson yields a String for text, a Double
     * for any number, a map for an object and a list for an array. Check the type before casting.
     */
    @SerializedName("remark")
    private Object remark;
    @SerializedName("healthRole")
    private String healthRole;
    @SerializedName("createTime")
    private String createTime;
    @SerializedName("statusName")
    private Object statusName;
    @SerializedName("deviceName")
    private Object deviceName;
    @SerializedName("openid")
    private Object openid;
    /**
     * Unlike createTime this stays Object, so a numeric value here comes back as a Double; for
     * example, 5 becomes 5.0.
     */
    @SerializedName("generateTime")
    private Object generateTime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getHighMmhg() {
        return highMmhg;
    }

    public void setHighMmhg(String highMmhg) {
        this.highMmhg = highMmhg;
    }

    public String getLowMmhg() {
        return lowMmhg;
    }

    public void setLowMmhg(String lowMmhg) {
        this.lowMmhg = lowMmhg;
    }

    public String getHeartRate() {
        return heartRate;
    }

    public void setHeartRate(String heartRate) {
        this.heartRate = heartRate;
    }

    public String getDeviceNo() {
        return deviceNo;
    }

    public void setDeviceNo(String deviceNo) {
        this.deviceNo = deviceNo;
    }

    public Integer getMmhgStatus() {
        return mmhgStatus;
    }

    public void setMmhgStatus(Integer mmhgStatus) {
        this.mmhgStatus = mmhgStatus;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public Object getRemark() {
        return remark;
    }

    public void setRemark(Object remark) {
        this.remark = remark;
    }

    public String getHealthRole() {
        return healthRole;
    }

    public void setHealthRole(String healthRole) {
        this.healthRole = healthRole;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public Object getStatusName() {
        return statusName;
    }

    public void setStatusName(Object statusName) {
        this.statusName = statusName;
    }

    public Object getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(Object deviceName) {
        this.deviceName = deviceName;
    }

    public Object getOpenid() {
        return openid;
    }

    public void setOpenid(Object openid) {
        this.openid = openid;
    }

    public Object getGenerateTime() {
        return generateTime;
    }

    public void setGenerateTime(Object generateTime) {
        this.generateTime = generateTime;
    }
}
