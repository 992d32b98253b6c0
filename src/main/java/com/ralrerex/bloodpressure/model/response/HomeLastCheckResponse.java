/*
 * Holds one blood-pressure reading as the home screen receives it in the list from
 * queryHealthRecordList: both pressure values and the heart rate as strings, the device number,
 * health role and creation time, plus a numeric status, an ip string and two untyped fields. It
 * implements Serializable, which lets a reading travel in an Intent or Bundle as it is.
 */
package com.ralrerex.bloodpressure.model.response;

import java.io.Serializable;

public class HomeLastCheckResponse implements Serializable {
    private String id;
    private String highMmhg;
    private String lowMmhg;
    private String heartRate;
    private String deviceNo;
    /**
     * A plain int, so a reading whose data lacks this value reads as 0 rather than null.
     */
    private int mmHgStatus;
    private String ip;
    private Object remark;
    private String healthRole;
    private String createTime;
    private Object statusName;
    
    public String getId() {
        return id;
    }
    
    public void setId(String id) {
        this.id = id;
    }
    
    /**
     * The getter and setter spell the unit highmmHg while the field is highMmhg; anything that
     * binds by field name must use the field's spelling.
     */
    public String getHighmmHg() {
        return highMmhg;
    }
    
    public void setHighmmHg(String highmmHg) {
        this.highMmhg = highmmHg;
    }
    
    public String getLowmmHg() {
        return lowMmhg;
    }
    
    public void setLowmmHg(String lowmmHg) {
        this.lowMmhg = lowmmHg;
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
    
    public int getmmHgStatus() {
        return mmHgStatus;
    }
    
    public void setmmHgStatus(int mmHgStatus) {
        this.mmHgStatus = mmHgStatus;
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
}
