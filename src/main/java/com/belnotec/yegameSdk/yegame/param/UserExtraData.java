/*
 * Role data the game fills before ISDK.submitExtendData; fields start as null or 0 and no setter
 * checks its input. ProxySdkTest expects roleId, roleName, roleLevel and roleCTime to be sent
 * under those names, and serverID and serverName as zoneId and zoneName. It expects no report at
 * all when the name is empty or the level is not a number.
 */
package com.belnotec.yegameSdk.yegame.param;

/**
 * 角色信息，由游戏填写
 */
public class UserExtraData {

    private String roleID;
    private String roleName;
    /** 角色等级，数字文本 */
    private String roleLevel;
    /** 角色创建时间 */
    private long roleCTime;
    private String serverID;
    private String serverName;

    public String getRoleID() {
        return roleID;
    }

    public void setRoleID(String roleID) {
        this.roleID = roleID;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public String getRoleLevel() {
        return roleLevel;
    }

    public void setRoleLevel(String roleLevel) {
        this.roleLevel = roleLevel;
    }

    public long getRoleCTime() {
        return roleCTime;
    }

    /**
     * GameExample passes seconds, dividing currentTimeMillis by 1000.
     */
    public void setRoleCTime(long roleCTime) {
        this.roleCTime = roleCTime;
    }

    public String getServerID() {
        return serverID;
    }

    public void setServerID(String serverID) {
        this.serverID = serverID;
    }

    public String getServerName() {
        return serverName;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    @Override
    public String toString() {
        return "UserExtraData{roleID=" + roleID + ", roleName=" + roleName + ", roleLevel=" + roleLevel
                + ", roleCTime=" + roleCTime + ", serverID=" + serverID + ", serverName=" + serverName + "}";
    }
}
