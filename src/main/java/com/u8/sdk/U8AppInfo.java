/*
 * Holds app, device and SDK details as plain fields with getters and setters, and serializes them
 * to a JSON string in toString. adTrackingID starts as an empty string and installTime as 0. The
 * other fields stay null or 0 until they are set.
 */
package com.u8.sdk;

import org.json.JSONException;
import org.json.JSONObject;

public class U8AppInfo {
    /**
     * Fields are package-private, so code in this package can read or assign them without the
     * accessors.
     */
    String platform;
    int sdkType;
    String sdkVersion;
    String systemVersion;
    String systemModel;
    String systemBrand;
    String phoneUUID;
    String appName;
    String appPackage;
    String appVersion;
    String deviceID;
    String adTrackingID = "";
    long installTime = 0L;

    public String getAdTrackingID() {
        return adTrackingID;
    }

    public String getAppName() {
        return appName;
    }

    public String getAppPackage() {
        return appPackage;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getDeviceID() {
        return deviceID;
    }

    public long getInstallTime() {
        return installTime;
    }

    public String getPhoneUUID() {
        return phoneUUID;
    }

    public String getPlatform() {
        return platform;
    }

    public int getSdkType() {
        return sdkType;
    }

    public String getSdkVersion() {
        return sdkVersion;
    }

    public String getSystemBrand() {
        return systemBrand;
    }

    public String getSystemModel() {
        return systemModel;
    }

    public String getSystemVersion() {
        return systemVersion;
    }

    public void setAdTrackingID(String adTrackingID) {
        this.adTrackingID = adTrackingID;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setAppPackage(String appPackage) {
        this.appPackage = appPackage;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setDeviceID(String deviceID) {
        this.deviceID = deviceID;
    }

    public void setInstallTime(long installTime) {
        this.installTime = installTime;
    }

    public void setPhoneUUID(String phoneUUID) {
        this.phoneUUID = phoneUUID;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setSdkType(int sdkType) {
        this.sdkType = sdkType;
    }

    public void setSdkVersion(String sdkVersion) {
        this.sdkVersion = sdkVersion;
    }

    public void setSystemBrand(String systemBrand) {
        this.systemBrand = systemBrand;
    }

    public void setSystemModel(String systemModel) {
        this.systemModel = systemModel;
    }

    public void setSystemVersion(String systemVersion) {
        this.systemVersion = systemVersion;
    }

    @Override
    public String toString() {
        // Unset string fields are left out of the output, because JSONObject.put with a null value
        // removes the key.
        JSONObject object = new JSONObject();
        try {
            object.put("sdk_type", sdkType);
            object.put("platform", platform);
            object.put("system_version", systemVersion);
            object.put("system_model", systemModel);
            object.put("system_brand", systemBrand);
            object.put("phone_uuid", phoneUUID);
            object.put("app_name", appName);
            object.put("app_package", appPackage);
            object.put("app_version", appVersion);
            // sdk_type is written a second time with the same value, so the output still has one
            // sdk_type key.
            object.put("sdk_type", sdkType);
            object.put("sdk_version", sdkVersion);
            // deviceID is written under the key "idfa", not under a name that matches the field.
            object.put("idfa", deviceID);
            object.put("ad_tracking_id", adTrackingID);
            object.put("install_time", installTime);
        }
        catch (JSONException e) {
            e.printStackTrace();
            // Returns an empty string instead of partial JSON when building fails.
            return "";
        }
        return object.toString();
    }
}
