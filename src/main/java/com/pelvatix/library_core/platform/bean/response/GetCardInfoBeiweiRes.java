/*
 * Describes a card record: the identifiers iccid, msisdn and imei, status and network strings,
 * flow figures, operator and timing strings, and a list of ServiceInfos entries, one per service.
 * Unlike the other responses here, it does not extend BaseRes, so these fields sit at its top
 * level rather than inside a typed payload. Values arrive only through the twelve-argument
 * constructor or the setters, and no method checks or converts them. ServiceInfos is a non-static
 * inner class, so each entry needs an enclosing GetCardInfoBeiweiRes instance when created with
 * new.
 */
package com.pelvatix.library_core.platform.bean.response;

import java.util.List;

public class GetCardInfoBeiweiRes {

    private String iccid;
    private String msisdn;
    private String imei;
    private String cardStatus;
    private String netModel;
    /**
     * totalFlow is a String while usedFlow below is a long, so any comparison or arithmetic
     * between them must first parse totalFlow.
     */
    private String totalFlow;
    /**
     * As a primitive long, usedFlow cannot hold null, unlike the string fields around it.
     */
    private long usedFlow;
    private String exportType;
    private String operatorCode;
    private String activeTime;
    private String serviceExpired;
    /**
     * The list is held by reference: the constructor and setServiceInfos keep the caller's list,
     * and getServiceInfos returns that same list, so changes on either side are shared.
     */
    private List<ServiceInfos> serviceInfos;

    /**
     * Arguments are assigned in declaration order. Ten of the twelve parameters are Strings, so
     * swapping two of them compiles without error, and callers must match this order exactly.
     */
    public GetCardInfoBeiweiRes(String iccid, String msisdn, String imei, String cardStatus, String netModel, String totalFlow, long usedFlow, String exportType, String operatorCode, String activeTime, String serviceExpired, List<ServiceInfos> serviceInfos) {
        this.iccid = iccid;
        this.msisdn = msisdn;
        this.imei = imei;
        this.cardStatus = cardStatus;
        this.netModel = netModel;
        this.totalFlow = totalFlow;
        this.usedFlow = usedFlow;
        this.exportType = exportType;
        this.operatorCode = operatorCode;
        this.activeTime = activeTime;
        this.serviceExpired = serviceExpired;
        this.serviceInfos = serviceInfos;
    }

    public String getIccid() {
        return iccid;
    }

    public void setIccid(String iccid) {
        this.iccid = iccid;
    }

    public String getMsisdn() {
        return msisdn;
    }

    public void setMsisdn(String msisdn) {
        this.msisdn = msisdn;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public String getCardStatus() {
        return cardStatus;
    }

    public void setCardStatus(String cardStatus) {
        this.cardStatus = cardStatus;
    }

    public String getNetModel() {
        return netModel;
    }

    public void setNetModel(String netModel) {
        this.netModel = netModel;
    }

    public String getTotalFlow() {
        return totalFlow;
    }

    public void setTotalFlow(String totalFlow) {
        this.totalFlow = totalFlow;
    }

    public long getUsedFlow() {
        return usedFlow;
    }

    /**
     * Accepts any long, including negative values; no range is enforced.
     */
    public void setUsedFlow(long usedFlow) {
        this.usedFlow = usedFlow;
    }

    public String getExportType() {
        return exportType;
    }

    public void setExportType(String exportType) {
        this.exportType = exportType;
    }

    public String getOperatorCode() {
        return operatorCode;
    }

    public void setOperatorCode(String operatorCode) {
        this.operatorCode = operatorCode;
    }

    public String getActiveTime() {
        return activeTime;
    }

    public void setActiveTime(String activeTime) {
        this.activeTime = activeTime;
    }

    public String getServiceExpired() {
        return serviceExpired;
    }

    public void setServiceExpired(String serviceExpired) {
        this.serviceExpired = serviceExpired;
    }

    public List<ServiceInfos> getServiceInfos() {
        return serviceInfos;
    }

    public void setServiceInfos(List<ServiceInfos> serviceInfos) {
        this.serviceInfos = serviceInfos;
    }

    @Override
    public String toString() {
        // String fields are quoted, usedFlow is printed bare, and serviceInfos goes through the
        // list's own toString, which for standard lists prints each entry's ServiceInfos.toString.
        return "GetCardInfoBeiweiRes{" +
                "iccid='" + iccid + '\'' +
                ", msisdn='" + msisdn + '\'' +
                ", imei='" + imei + '\'' +
                ", cardStatus='" + cardStatus + '\'' +
                ", netModel='" + netModel + '\'' +
                ", totalFlow='" + totalFlow + '\'' +
                ", usedFlow=" + usedFlow +
                ", exportType='" + exportType + '\'' +
                ", operatorCode='" + operatorCode + '\'' +
                ", activeTime='" + activeTime + '\'' +
                ", serviceExpired='" + serviceExpired + '\'' +
                ", serviceInfos=" + serviceInfos +
                '}';
    }


    /**
     * Describes one service on the card: identifying and status strings, two int counters named
     * total and left, and four time strings. Its only constructor takes all eleven fields, so
     * every value is set at creation and changes afterwards only through the setters.
     */
    public class ServiceInfos {

        private String serviceId;
        private String serviceName;
        private String serviceType;
        private String serviceStatus;
        /**
         * total and left are ints, so unlike the string fields they cannot be null and hold
         * whatever numbers the constructor received.
         */
        private int total;
        private int left;
        private String oss;
        private String serviceStartTime;
        private String serviceEndTime;
        private String serviceCreateTime;
        private String exhaustedTime;

        /**
         * total and left come fifth and sixth, between serviceStatus and oss. The other nine
         * parameters are Strings, so a misordered string argument is not caught by the compiler.
         */
        public ServiceInfos(String serviceId, String serviceName, String serviceType, String serviceStatus, int total, int left, String oss, String serviceStartTime, String serviceEndTime, String serviceCreateTime, String exhaustedTime) {
            this.serviceId = serviceId;
            this.serviceName = serviceName;
            this.serviceType = serviceType;
            this.serviceStatus = serviceStatus;
            this.total = total;
            this.left = left;
            this.oss = oss;
            this.serviceStartTime = serviceStartTime;
            this.serviceEndTime = serviceEndTime;
            this.serviceCreateTime = serviceCreateTime;
            this.exhaustedTime = exhaustedTime;
        }

        public String getServiceId() {
            return serviceId;
        }

        public void setServiceId(String serviceId) {
            this.serviceId = serviceId;
        }

        public String getServiceName() {
            return serviceName;
        }

        public void setServiceName(String serviceName) {
            this.serviceName = serviceName;
        }

        public String getServiceType() {
            return serviceType;
        }

        public void setServiceType(String serviceType) {
            this.serviceType = serviceType;
        }

        public String getServiceStatus() {
            return serviceStatus;
        }

        public void setServiceStatus(String serviceStatus) {
            this.serviceStatus = serviceStatus;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        /**
         * Returns left as stored; nothing keeps it at or below total.
         */
        public int getLeft() {
            return left;
        }

        public void setLeft(int left) {
            this.left = left;
        }

        public String getOss() {
            return oss;
        }

        public void setOss(String oss) {
            this.oss = oss;
        }

        public String getServiceStartTime() {
            return serviceStartTime;
        }

        public void setServiceStartTime(String serviceStartTime) {
            this.serviceStartTime = serviceStartTime;
        }

        public String getServiceEndTime() {
            return serviceEndTime;
        }

        public void setServiceEndTime(String serviceEndTime) {
            this.serviceEndTime = serviceEndTime;
        }

        public String getServiceCreateTime() {
            return serviceCreateTime;
        }

        public void setServiceCreateTime(String serviceCreateTime) {
            this.serviceCreateTime = serviceCreateTime;
        }

        public String getExhaustedTime() {
            return exhaustedTime;
        }

        public void setExhaustedTime(String exhaustedTime) {
            this.exhaustedTime = exhaustedTime;
        }

        @Override
        public String toString() {
            // total and left are printed unquoted and every string field in single quotes, so an
            // unset string shows as 'null'.
            return "ServiceInfos{" +
                    "serviceId='" + serviceId + '\'' +
                    ", serviceName='" + serviceName + '\'' +
                    ", serviceType='" + serviceType + '\'' +
                    ", serviceStatus='" + serviceStatus + '\'' +
                    ", total=" + total +
                    ", left=" + left +
                    ", oss='" + oss + '\'' +
                    ", serviceStartTime='" + serviceStartTime + '\'' +
                    ", serviceEndTime='" + serviceEndTime + '\'' +
                    ", serviceCreateTime='" + serviceCreateTime + '\'' +
                    ", exhaustedTime='" + exhaustedTime + '\'' +
                    '}';
        }
    }
}
