/*
 * Holds the device number and health role for a statistics request as two strings, with plain
 * getters and setters and no checks.
 */
package com.ralrerex.bloodpressure.model.request;

public class StatisticsRequest {
    private String deviceNo;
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
