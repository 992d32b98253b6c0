/*
 * Models a statistics answer in two parts: a list of readings in ResultDTO and a HealthBotTotalDTO
 * of three integer totals. ResultDTO repeats the reading fields of HomeLastCheckResponse and adds
 * a generateTime string, but the two types are unrelated, so a reading of one kind cannot be
 * passed where the other is expected. Both nested classes are static, so a binder can create them
 * without an outer instance.
 */
package com.ralrerex.bloodpressure.model.response;

import java.util.List;

public class StatisticalResponse {
    /**
     * Stays null, not empty, unless set, so callers must check it before iterating.
     */
    private List<ResultDTO> result;
    private HealthBotTotalDTO healthBotTotal;
    
    public List<ResultDTO> getResult() {
        return result;
    }
    
    public void setResult(List<ResultDTO> result) {
        this.result = result;
    }
    
    public HealthBotTotalDTO getHealthBotTotal() {
        return healthBotTotal;
    }
    
    public void setHealthBotTotal(HealthBotTotalDTO healthBotTotal) {
        this.healthBotTotal = healthBotTotal;
    }
    
    public static class ResultDTO {
        private String id;
        private String highMmhg;
        private String lowMmhg;
        private String heartRate;
        private String deviceNo;
        /**
         * Read through getmmHgStatus, whose name does not follow the bean pattern for this field;
         * as an int it is 0 when never set.
         */
        private int mmHgStatus;
        private String ip;
        /**
         * Declared as Object, so its concrete type depends on what the binder builds from the
         * data; callers need to check it before casting.
         */
        private Object remark;
        private String healthRole;
        private String createTime;
        private Object statusName;
        /**
         * The one field ResultDTO has beyond the home-screen reading; like createTime it stays a
         * string and is not parsed here.
         */
        private String generateTime;
        
        public String getId() {
            return id;
        }
        
        public void setId(String id) {
            this.id = id;
        }
        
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
        
        public String getGenerateTime() {
            return generateTime;
        }
        
        public void setGenerateTime(String generateTime) {
            this.generateTime = generateTime;
        }
    }
    
    /**
     * Totals are ints that default to 0, so a missing total cannot be told apart from a real zero.
     */
    public static class HealthBotTotalDTO {
        private int highmmHgTotal;
        private int lowmmHgTotal;
        private int heartRateTotal;
        
        public int getHighmmHgTotal() {
            return highmmHgTotal;
        }
        
        public void setHighmmHgTotal(int highmmHgTotal) {
            this.highmmHgTotal = highmmHgTotal;
        }
        
        public int getLowmmHgTotal() {
            return lowmmHgTotal;
        }
        
        public void setLowmmHgTotal(int lowmmHgTotal) {
            this.lowmmHgTotal = lowmmHgTotal;
        }
        
        public int getHeartRateTotal() {
            return heartRateTotal;
        }
        
        public void setHeartRateTotal(int heartRateTotal) {
            this.heartRateTotal = heartRateTotal;
        }
    }
}
