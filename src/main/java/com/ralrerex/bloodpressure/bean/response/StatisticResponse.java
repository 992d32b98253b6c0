/*
 * Gson model of a statistics reply. healthBotTotal holds three integer totals, and result holds a
 * list of individual readings, each in a ResultDTO. Either part is null when its key is missing
 * from the JSON. ResultDTO mirrors HealthResponse field for field, except that generateTime is a
 * String here. Unlike HealthResponse, neither nested class is Serializable, so these objects
 * cannot be put into an Intent extra directly.
 */
package com.ralrerex.bloodpressure.bean.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StatisticResponse {

    @SerializedName("healthBotTotal")
    private HealthBotTotalDTO healthBotTotal;
    /**
     * Gson fills this with a list of ResultDTO; an empty JSON array gives an empty list, while a
     * missing key leaves it null.
     */
    @SerializedName("result")
    private List<ResultDTO> result;

    public HealthBotTotalDTO getHealthBotTotal() {
        return healthBotTotal;
    }

    public void setHealthBotTotal(HealthBotTotalDTO healthBotTotal) {
        this.healthBotTotal = healthBotTotal;
    }

    public List<ResultDTO> getResult() {
        return result;
    }

    public void setResult(List<ResultDTO> result) {
        this.result = result;
    }

    /**
     * Static nested class, so Gson can instantiate it without an enclosing StatisticResponse
     * instance.
     */
    public static class HealthBotTotalDTO {
        /**
         * Gson reads these as Integer, so a whole-number JSON value such as 120 parses. A
         * fractional one such as 120.5 makes deserialization fail with a JsonSyntaxException.
         */
        @SerializedName("highMmhgTotal")
        private Integer highMmhgTotal;
        @SerializedName("lowMmhgTotal")
        private Integer lowMmhgTotal;
        @SerializedName("heartRateTotal")
        private Integer heartRateTotal;

        public Integer getHighMmhgTotal() {
            return highMmhgTotal;
        }

        public void setHighMmhgTotal(Integer highMmhgTotal) {
            this.highMmhgTotal = highMmhgTotal;
        }

        public Integer getLowMmhgTotal() {
            return lowMmhgTotal;
        }

        public void setLowMmhgTotal(Integer lowMmhgTotal) {
            this.lowMmhgTotal = lowMmhgTotal;
        }

        public Integer getHeartRateTotal() {
            return heartRateTotal;
        }

        public void setHeartRateTotal(Integer heartRateTotal) {
            this.heartRateTotal = heartRateTotal;
        }
    }

    /**
     * Each element is one reading; Gson creates one instance per array element, in array order.
     */
    public static class ResultDTO {
        @SerializedName("id")
        private String id;
        @SerializedName("highMmhg")
        private String highMmhg;
        @SerializedName("lowMmhg")
        private String lowMmhg;
        @SerializedName("heartRate")
        private String heartRate;
        @SerializedName("deviceNo")
        private String deviceNo;
        /**
         * Boxed, so a missing status stays null rather than 0.
         */
        @SerializedName("mmhgStatus")
        private Integer mmhgStatus;
        @SerializedName("ip")
        private String ip;
        /**
         * Object-typed, so Gson produces a String, Double, map or list depending on the JSON type
         * received; cast only after checking.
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
         * Typed String, so a textual timestamp is kept as sent, and a numeric JSON value is read
         * as its string form; for example, 5 becomes "5".
         */
        @SerializedName("generateTime")
        private String generateTime;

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

        public String getGenerateTime() {
            return generateTime;
        }

        public void setGenerateTime(String generateTime) {
            this.generateTime = generateTime;
        }
    }
}
