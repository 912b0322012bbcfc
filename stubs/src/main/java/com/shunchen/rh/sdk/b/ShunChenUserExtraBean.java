// Stand-in for the channel's sign-in and pay SDK (a sign-in and billing service, not rebuilt):
// role data as the channel gets it; toString lists what was set.
package com.shunchen.rh.sdk.b;

import java.util.LinkedHashMap;
import java.util.Map;

public class ShunChenUserExtraBean {
    private final Map<String, Object> values = new LinkedHashMap<>();

    public void setUsername(String username) {
        values.put("username", username);
    }

    public void setSuid(String suid) {
        values.put("suid", suid);
    }

    public void setDataType(int dataType) {
        values.put("dataType", dataType);
    }

    public void setServerID(int serverID) {
        values.put("serverID", serverID);
    }

    public void setServerName(String serverName) {
        values.put("serverName", serverName);
    }

    public void setRoleID(String roleID) {
        values.put("roleID", roleID);
    }

    public void setRoleName(String roleName) {
        values.put("roleName", roleName);
    }

    public void setRoleLevel(String roleLevel) {
        values.put("roleLevel", roleLevel);
    }

    public void setMoneyNum(int moneyNum) {
        values.put("moneyNum", moneyNum);
    }

    public void setRoleGameName(String roleGameName) {
        values.put("roleGameName", roleGameName);
    }

    public void setOthers(String others) {
        values.put("others", others);
    }

    public void setGameName(String gameName) {
        values.put("gameName", gameName);
    }

    public void setMroleCTime(String mroleCTime) {
        values.put("mroleCTime", mroleCTime);
    }

    public void setRoleLevelMTime(long roleLevelMTime) {
        values.put("roleLevelMTime", roleLevelMTime);
    }

    @Override
    public String toString() {
        return values.toString();
    }
}
