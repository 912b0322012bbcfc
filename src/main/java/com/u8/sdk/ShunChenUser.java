/*
 * User plugin that passes login, logout, exit, data submission and function calls to the shared
 * ShunChenSDK, using the Activity it was built with. Creating it also starts the vendor SDK, so it
 * must exist before any of these calls. logout and switchLogin take the same path.
 */
package com.u8.sdk;

import android.app.Activity;

public class ShunChenUser implements IUser {

    private Activity context;

    public ShunChenUser(Activity context) {
        this.context = context;

        // Construction starts vendor setup with U8SDK's SDK params. A second instance would run
        // initSDK and register the callbacks again.
        ShunChenSDK.getInstance().initSDK(this.context, U8SDK.getInstance().getSDKParams());
    }

    @Override
    public boolean isSupportMethod(String methodName) {
        return false;
    }

    @Override
    public String getPluginDetails() {
        return null;
    }

    @Override
    public void loginCustom(String param) {
        ShunChenSDK.getInstance().login(this.context);
    }

    @Override
    public void logout() {
        ShunChenSDK.getInstance().logout(this.context);
    }

    @Override
    public String getValue(String key) {
        // Returns "true" for has_show_exit_dialog and null for any other key. A null key throws
        // NullPointerException.
        if (key.equals("has_show_exit_dialog")){
            return "true";
        }
        return null;
    }

    @Override
    public void exit() {
        ShunChenSDK.getInstance().exit(this.context);
    }

    @Override
    public boolean showAccountCenter() {
        return false;
    }

    @Override
    public void submitExtraData(UserExtraData userExtraData) {
        ShunChenSDK.getInstance().submitExtendData(this.context, userExtraData);
    }

    @Override
    public boolean isFunctionSupported(int funcCode) {
        return false;
    }

    @Override
    public void callFunction(int funcCode, String funcParams) {
        ShunChenSDK.getInstance().callFunction(this.context, funcCode, funcParams);
    }

    @Override
    public void queryAntiAddiction() {

    }

    @Override
    public void realNameRegister() {

    }

    @Override
    public void switchLogin() {
        // Same as logout: both end in the vendor's switchLogin.
        ShunChenSDK.getInstance().logout(this.context);
    }
}
