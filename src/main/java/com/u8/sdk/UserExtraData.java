/*
 * Mutable holder that the game fills for each event and U8SDK.submitExtraData hands to the user
 * plugin and then to each general plugin. The same instance reaches all of them, so a setter call
 * made by one receiver is seen by every receiver after it. Only some fields have getters; the rest
 * can only be set.
 */
package com.u8.sdk;

/**
 * Role data and game events that the game submits; data_type says which event it is.
 */
public class UserExtraData {
    /**
     * 0 when setDataType is never called; no value is checked here.
     */
    private int dataType;
    /**
     * Set-only, like sex, pro, partyID and most of the fields below: this class has no getter for
     * it.
     */
    private String age;
    private String extrasParams;
    /**
     * Money amounts, counts and times in this class are kept as text. Nothing here parses or
     * checks them, so "" or null reach the plugins exactly as given.
     */
    private String moneyNum;
    private String partyID;
    private String partyName;
    private String pro;
    /**
     * The unit and format are whatever the game supplies; this class converts nothing.
     */
    private String roleCreateTime;
    private String roleID;
    private String roleLevel;
    private String roleName;
    private String serverID;
    private String serverName;
    private String sex;
    /**
     * Text, like PayParams.vip; a game that holds a number sets it as a string.
     */
    private String vipLevel;
    private String mainTaskId;
    private String totalRecharge;
    private String dailyOnlineTime;
    private String totalOnlineTime;
    private String firstRechargeAmount;
    private String firstRechargeTime;
    private String openName;
    private String consumeTotalAmount;
    private String consumeItemCount;
    private String consumeItemTypeName;
    private String consumeItemTypeId;
    private String totalGrade;
    private String price;
    private String currency;
    /**
     * Separate from PayParams.orderID; nothing links the two objects.
     */
    private String orderID;
    private String customEventName;
    private String productId;
    private String serverOpenTime;

    public int getDataType() {
        return dataType;
    }

    /**
     * Any int is stored; no range is checked.
     */
    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public void setExtrasParams(String extrasParams) {
        this.extrasParams = extrasParams;
    }

    /**
     * Returns the text exactly as it was set, or null if it was never set.
     */
    public String getMoneyNum() {
        return moneyNum;
    }

    public void setMoneyNum(String moneyNum) {
        this.moneyNum = moneyNum;
    }

    public void setPartyID(String partyID) {
        this.partyID = partyID;
    }

    public void setPartyName(String partyName) {
        this.partyName = partyName;
    }

    public void setPro(String pro) {
        this.pro = pro;
    }

    public String getRoleCreateTime() {
        return roleCreateTime;
    }

    public void setRoleCreateTime(String roleCreateTime) {
        this.roleCreateTime = roleCreateTime;
    }

    public String getRoleID() {
        return roleID;
    }

    public void setRoleID(String roleID) {
        this.roleID = roleID;
    }

    public String getRoleLevel() {
        return roleLevel;
    }

    public void setRoleLevel(String roleLevel) {
        this.roleLevel = roleLevel;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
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

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getVipLevel() {
        return vipLevel;
    }

    public void setVipLevel(String vipLevel) {
        this.vipLevel = vipLevel;
    }

    public void setMainTaskId(String mainTaskId) {
        this.mainTaskId = mainTaskId;
    }

    public void setTotalRecharge(String totalRecharge) {
        this.totalRecharge = totalRecharge;
    }

    public void setDailyOnlineTime(String dailyOnlineTime) {
        this.dailyOnlineTime = dailyOnlineTime;
    }

    public void setTotalOnlineTime(String totalOnlineTime) {
        this.totalOnlineTime = totalOnlineTime;
    }

    public void setFirstRechargeAmount(String firstRechargeAmount) {
        this.firstRechargeAmount = firstRechargeAmount;
    }

    public void setFirstRechargeTime(String firstRechargeTime) {
        this.firstRechargeTime = firstRechargeTime;
    }

    public void setOpenName(String openName) {
        this.openName = openName;
    }

    public void setConsumeTotalAmount(String consumeTotalAmount) {
        this.consumeTotalAmount = consumeTotalAmount;
    }

    public void setConsumeItemCount(String consumeItemCount) {
        this.consumeItemCount = consumeItemCount;
    }

    public void setConsumeItemTypeName(String consumeItemTypeName) {
        this.consumeItemTypeName = consumeItemTypeName;
    }

    public void setConsumeItemTypeId(String consumeItemTypeId) {
        this.consumeItemTypeId = consumeItemTypeId;
    }

    public void setTotalGrade(String totalGrade) {
        this.totalGrade = totalGrade;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setOrderID(String orderID) {
        this.orderID = orderID;
    }

    public void setCustomEventName(String customEventName) {
        this.customEventName = customEventName;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setServerOpenTime(String serverOpenTime) {
        this.serverOpenTime = serverOpenTime;
    }
}
