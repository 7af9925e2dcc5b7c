// Stand-in for the channel SDK's role report (the SDK is not part of this project).
package com.wf.sdk.model;

public class UserRoleInfo {
    private String roleId;
    private String roleName;
    private String roleLevel;
    private int zoneId;
    private String zoneName;
    private int serverId;
    private String serverName;
    private long roleCreateTime;
    private int remainingSum;
    private String professionId;
    private String professionName;
    private String gender;
    private long power;
    private int vip;
    private int partyId;
    private String partyName;
    private int friendCount;

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public void setRoleLevel(String roleLevel) {
        this.roleLevel = roleLevel;
    }

    public void setZoneId(int zoneId) {
        this.zoneId = zoneId;
    }

    public void setZoneName(String zoneName) {
        this.zoneName = zoneName;
    }

    public void setServerId(int serverId) {
        this.serverId = serverId;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public void setRoleCreateTime(long roleCreateTime) {
        this.roleCreateTime = roleCreateTime;
    }

    public void setRemainingSum(int remainingSum) {
        this.remainingSum = remainingSum;
    }

    public void setProfessionId(String professionId) {
        this.professionId = professionId;
    }

    public void setProfessionName(String professionName) {
        this.professionName = professionName;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setPower(long power) {
        this.power = power;
    }

    public void setVip(int vip) {
        this.vip = vip;
    }

    public void setPartyId(int partyId) {
        this.partyId = partyId;
    }

    public void setPartyName(String partyName) {
        this.partyName = partyName;
    }

    public void setFriendCount(int friendCount) {
        this.friendCount = friendCount;
    }

    @Override
    public String toString() {
        return "UserRoleInfo{roleId=" + roleId + ", roleName=" + roleName + ", roleLevel=" + roleLevel
                + ", zoneId=" + zoneId + ", zoneName=" + zoneName + ", serverId=" + serverId
                + ", serverName=" + serverName + ", roleCreateTime=" + roleCreateTime
                + ", remainingSum=" + remainingSum + ", professionId=" + professionId
                + ", professionName=" + professionName + ", gender=" + gender + ", power=" + power
                + ", vip=" + vip + ", partyId=" + partyId + ", partyName=" + partyName
                + ", friendCount=" + friendCount + "}";
    }
}
