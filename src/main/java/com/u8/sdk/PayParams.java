/*
 * Plain holder for one order, filled by U8SDK.placeOrder and handed to U8Pay.pay. Every field has
 * a getter and a setter, and a setter checks nothing.
 */
package com.u8.sdk;

/**
 * One order, as U8SDK.placeOrder reads it from the game's JSON.
 */
public class PayParams {
    /**
     * placeOrder always sets this from order_id; it stays null only on an object that placeOrder
     * did not fill.
     */
    private String orderID;
    /**
     * Set from real_price with getDouble, which also accepts a numeric string, so "6" and 6 both
     * give 6.0.
     */
    private double realPrice;
    private String productId;
    private String productName;
    private String productDesc;
    private String roleId;
    private String roleName;
    /**
     * Kept as text: placeOrder reads it with getString, which turns a number such as 10 into "10".
     */
    private String roleLevel;
    private String serverId;
    private String serverName;
    private String vip;
    /**
     * 0 when the order JSON has no pay_type, because placeOrder reads it with optInt. U8Pay
     * matches this value against the plugins' work types.
     */
    private int payType;

    public String getOrderID() {
        return orderID;
    }

    public void setOrderID(String orderID) {
        this.orderID = orderID;
    }

    public double getRealPrice() {
        return realPrice;
    }

    public void setRealPrice(double realPrice) {
        this.realPrice = realPrice;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductDesc() {
        return productDesc;
    }

    public void setProductDesc(String productDesc) {
        this.productDesc = productDesc;
    }

    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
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

    public String getServerId() {
        return serverId;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public String getServerName() {
        return serverName;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public String getVip() {
        return vip;
    }

    public void setVip(String vip) {
        this.vip = vip;
    }

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }
}
