// Stand-in for the channel SDK's purchase request (the SDK is not part of this project).
package com.wf.sdk.model;

public class PayInfo {
    private String cpProductId;
    private int cpPrice;
    private String cpProductName;
    private String cpServerId;
    private String cpZoneId;
    private String cpRoleId;
    private String cpExtension;
    private String cpOrderId;
    private String cpCallbackUrl;
    private String sdkParam;
    private String sdkOrderId;

    public void setCpProductId(String cpProductId) {
        this.cpProductId = cpProductId;
    }

    public void setCpPrice(int cpPrice) {
        this.cpPrice = cpPrice;
    }

    public void setCpProductName(String cpProductName) {
        this.cpProductName = cpProductName;
    }

    public void setCpServerId(String cpServerId) {
        this.cpServerId = cpServerId;
    }

    public void setCpZoneId(String cpZoneId) {
        this.cpZoneId = cpZoneId;
    }

    public void setCpRoleId(String cpRoleId) {
        this.cpRoleId = cpRoleId;
    }

    public void setCpExtension(String cpExtension) {
        this.cpExtension = cpExtension;
    }

    public void setCpOrderId(String cpOrderId) {
        this.cpOrderId = cpOrderId;
    }

    public void setCpCallbackUrl(String cpCallbackUrl) {
        this.cpCallbackUrl = cpCallbackUrl;
    }

    public void setSdkParam(String sdkParam) {
        this.sdkParam = sdkParam;
    }

    public void setSdkOrderId(String sdkOrderId) {
        this.sdkOrderId = sdkOrderId;
    }

    @Override
    public String toString() {
        return "PayInfo{cpProductId=" + cpProductId + ", cpPrice=" + cpPrice
                + ", cpProductName=" + cpProductName + ", cpServerId=" + cpServerId
                + ", cpZoneId=" + cpZoneId + ", cpRoleId=" + cpRoleId
                + ", cpExtension=" + cpExtension + ", cpOrderId=" + cpOrderId
                + ", cpCallbackUrl=" + cpCallbackUrl + ", sdkParam=" + sdkParam
                + ", sdkOrderId=" + sdkOrderId + "}";
    }
}
