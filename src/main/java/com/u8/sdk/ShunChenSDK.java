/*
 * Singleton bridge between U8SDK and the ShunChen vendor SDK. initSDK registers an activity
 * callback that forwards lifecycle, key and permission events to ShunChenVSDK. It also registers a
 * vendor callback whose results are moved to the main thread and turned into U8SDK login and
 * logout callbacks. Only after both are registered does it call the vendor init and onCreate. A
 * login result stores suid and username, which submitExtendData copies into a new userBean that
 * the quit callback later sends again.
 */
package com.u8.sdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import com.shunchen.rh.sdk.aa.ShunChenVSDK;
import com.shunchen.rh.sdk.b.ShunChenChPayBean;
import com.shunchen.rh.sdk.b.ShunChenLoginBean;
import com.shunchen.rh.sdk.b.ShunChenPayParamsBean;
import com.shunchen.rh.sdk.b.ShunChenUserExtraBean;
import com.shunchen.rh.sdk.i.IShunChenOverallCallInter;
import com.shunchen.rh.sdk.p.ShunChenVPay;
import com.shunchen.rh.sdk.p.ShunChenVUser;
import com.shunchen.rh.sdk.u.LogUtils;
import com.u8.sdk.utils.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class ShunChenSDK {
    private boolean initSuc = false;
    private ShunChenUserExtraBean userBean;
    private String suid;
    private String username;
    private String userID;
    private String appKey;
    private int appID;
    private long switchLoginTime = 0;
    private JSONObject mEventCfg;

    private static ShunChenSDK instance;

    public static ShunChenSDK getInstance() {
        if (instance == null) {
            instance = new ShunChenSDK();
        }
        return instance;
    }

    private void parseSDKParams(SDKParams sdkParams) {
    }

    public void initSDK(final Activity activity) {
        try {
            // GameEvents.json is parsed into mEventCfg. A JSON parse error falls back to an empty
            // object.
            mEventCfg = new JSONObject(SDKTools.getAssetJsonConfig(activity, "GameEvents.json"));
        } catch (JSONException e) {
            e.printStackTrace();
            mEventCfg = new JSONObject();
        }
        U8SDK.getInstance().setActivityCallback(new ActivityCallbackAdapter() {

            @Override
            public void onCreate() {
            }

            @Override
            public boolean onKeyDown(int keyCode, KeyEvent event) {
                // Every key goes to the vendor SDK first. The back key also asks the vendor user
                // module to exit, and the return value still comes from the adapter's default.
                ShunChenVSDK.getInstance().onKeyDown(keyCode, event);
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    ShunChenVUser.getInstance().exit();
                }
                return super.onKeyDown(keyCode, event);
            }

            @Override
            public void onPause() {
                ShunChenVSDK.getInstance().onPause();
            }

            @Override
            public void onRestart() {
                ShunChenVSDK.getInstance().onRestart();
            }

            @Override
            public void onResume() {
                ShunChenVSDK.getInstance().onResume();
            }

            @Override
            public void onStop() {
                ShunChenVSDK.getInstance().onStop();
            }

            @Override
            public void onDestroy() {
                ShunChenVSDK.getInstance().onDestroy();
            }

            @Override
            public void onStart() {
                ShunChenVSDK.getInstance().onStart();
            }

            @Override
            public void onActivityResult(int requestCode, int resultCode, Intent data) {
                ShunChenVSDK.getInstance().onActivityResult(requestCode, resultCode, data);
            }

            @Override
            public void onWindowFocusChanged(boolean hasFocus) {
            }

            @Override
            public void onNewIntent(Intent newIntent) {
                ShunChenVSDK.getInstance().onNewIntent(newIntent);
            }

            @Override
            public void onBackPressed() {
                ShunChenVSDK.getInstance().onBackPressed();
            }

            @Override
            public void onSaveInstanceState(Bundle outState) {
            }

            @Override
            public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
                ShunChenVSDK.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);

            }
        });
        ShunChenVSDK.getInstance().setOverallCall(new IShunChenOverallCallInter() {
            @Override
            public void onCallResult(final int code, final String json) {
                // Vendor results are moved to the main thread and always logged. Only code 1,
                // logged as init success, is passed on to U8SDK, as callback (0, 1).
                ShunChenVSDK.getInstance().runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        LogUtil.d("->>>: " + json);
                        switch (code) {
                            case 1:
                                LogUtil.d("result info:"+"初始化成功 :"+json);
                                U8SDK.getInstance().onCallback(0, 1, "{}");
                                break;
                            case 2:
                                LogUtil.d("result info:"+"初始化失败:"+json);
                                break;
                            case 4:
                                LogUtil.d("result info:"+"登录成功:"+json);
                                break;
                            case 5:
                                LogUtil.d("result info:"+"登录失败:"+json);
                                break;
                            case 8:
                                LogUtil.d("result info:"+"退出成功:"+json);
                                break;
                            case 24:
                                LogUtil.d("result info:"+"分享失败:"+json);
                                break;
                            case 23:
                                LogUtil.d("result info:"+"分享成功:"+json);
                                break;
                        }
                    }
                });
            }

            @Override
            public void onLogout() {
                ShunChenVSDK.getInstance().runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        LogUtils.getInstance().i("个人中心退出帐号成功");
                        // Logout from the vendor account centre and account switching (below) both
                        // send the same U8SDK callback (3, 8).
                        U8SDK.getInstance().onCallback(3, 8, "{}");
                    }
                });

            }

            @Override
            public void onAffirmQuit() {
                ShunChenUserExtraBean bean;
                // userBean is null until submitExtendData has run once. If it is set, the same
                // shared bean is sent again with data type 5, which overwrites the type it was
                // last submitted with. This runs on the vendor's calling thread, not through
                // runOnMainThread.
                if (null != (bean = getInstance().getUserBean())) {
                    bean.setDataType(5);//提交退出
                    ShunChenVUser.getInstance().submitExtraData(bean);
                }
            }

            @Override
            public void onCancelQuit() {
            }

            @Override
            public void onKeyDowns(int keyCode, KeyEvent event) {
            }

            // 多账号切换
            @Override
            public void onSwitchoverAccount(final String json) {
            }

            @Override
            public void onSwitchoverAccount() {
                ShunChenVSDK.getInstance().runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        LogUtils.getInstance().i("退出当前游戏界面，切换帐号成功");
                        U8SDK.getInstance().onCallback(3, 8, "{}");
                    }
                });
            }

            @Override
            public void onTruthResult(final ShunChenLoginBean loginBean) {
                ShunChenVSDK.getInstance().runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        // On success, suid and username are kept for later submitExtendData calls.
                        // U8SDK receives the suid, plus the username and token joined by "&&&&":
                        // user "abc" with token "t9" gives "abc&&&&t9". On failure U8SDK gets
                        // callback (1, 5).
                        if (loginBean.isSuc()) {
                            String token = loginBean.getToken();
                            suid = loginBean.getSuid();
                            ShunChenSDK.this.username = loginBean.getUsername();

                            U8SDK.getInstance().onLoginResult(suid, ShunChenSDK.this.username + "&&&&" + token);
                        } else {
                            LogUtil.d("获取Token失败");
                            U8SDK.getInstance().onCallback(1, 5, "{}");
                        }
                    }
                });
            }

            @Override
            public void onPayResult(ShunChenChPayBean chPayBean) {
            }

            @Override
            public void onLoginCallResult(final String msg) {
                ShunChenVSDK.getInstance().runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        LogUtils.getInstance().d("The sdk login result is : SDK 登录成功:" + msg);
                    }
                });
            }
        });
        // The vendor SDK is started only after both callbacks are registered, so results from init
        // reach the handlers above.
        ShunChenVSDK.getInstance().init(activity);
        ShunChenVSDK.getInstance().onCreate();
    }

    public void initSDK(Activity activity, SDKParams sdkParams) {
        // Runs parseSDKParams before the one-argument initSDK, which does the actual setup.
        this.parseSDKParams(sdkParams);

        initSDK(activity);
    }

    public void pay(Activity activity, PayParams payParams) {
        // Copies U8SDK pay data into a vendor bean, always as a single item with the coin ratio of
        // 100 noted inline.
        ShunChenPayParamsBean pData = new ShunChenPayParamsBean();
        pData.setBuyNum(1);
        pData.setCoinNum(100);//兑换比例
        pData.setExtension(payParams.getOrderID());
        // The real price is cast to int, so any fractional part is dropped: 6.5 would arrive as 6.
        pData.setPrice((int) payParams.getRealPrice());
        pData.setProductId(payParams.getProductId());
        pData.setProductName(payParams.getProductName());
        pData.setProductDesc(payParams.getProductDesc());
        pData.setRoleId(payParams.getRoleId());
        pData.setRoleLevel(payParams.getRoleLevel());
        pData.setRoleName(payParams.getRoleName());
        pData.setServerId(payParams.getServerId());
        pData.setServerName(payParams.getServerName());
        pData.setVip(payParams.getVip());

        // The U8SDK order ID goes into both the extension field and the order ID field.
        pData.setOrderID(payParams.getOrderID());

        ShunChenVPay.getInstance().pay(pData);

    }

    public void exit(Activity activity) {
    }

    public void callFunction(Activity activity, int functionCode, String functionParams) {
    }

    public void logout(Activity activity) {
        // Logout is done through the vendor's switch-login call.
        ShunChenVUser.getInstance().switchLogin();
    }

    public void login(Activity activity) {
        ShunChenVUser.getInstance().login();
    }

    public ShunChenUserExtraBean getUserBean() {
        return this.userBean;
    }

    public void submitExtendData(Activity activity, UserExtraData userExtraData) {
        // Data types 1 to 4 pass through unchanged. Any other type, including 6 and 24, leaves
        // dataType at -1.
        int dataType = -1;
        switch (userExtraData.getDataType()) {
            case 1:
                dataType = 1;
                break;
            case 2:
                dataType = 2;
                break;
            case 3:
                dataType = 3;
                break;
            case 4:
                dataType = 4;
                break;
            case 6:
                break;
            case 24:
                break;
        }
        // Every call replaces userBean with a new bean, even when nothing is submitted. So a
        // type-6 report still becomes the bean that the quit callback later sends with type 5.
        userBean = new ShunChenUserExtraBean();//用户信息变更后传递一个新的对象过去
        // username and suid come from the last successful login result and are null before one.
        userBean.setUsername(username);
        userBean.setSuid(suid);
        userBean.setDataType(dataType);//数据类型
        // Server ID and money text go through toInt: "12" becomes 12, and a value outside the int
        // range such as "3000000000" becomes 0.
        userBean.setServerID(toInt(userExtraData.getServerID()));
        userBean.setServerName(userExtraData.getServerName());
        userBean.setRoleID(userExtraData.getRoleID());
        userBean.setRoleName(userExtraData.getRoleName());
        userBean.setRoleLevel(userExtraData.getRoleLevel());
        userBean.setMoneyNum(toInt(userExtraData.getMoneyNum()));
        userBean.setRoleGameName(userExtraData.getRoleName());
        userBean.setOthers(userExtraData.getVipLevel());
        userBean.setGameName(U8SDK.getInstance().getAppInfo().getAppName());

        userBean.setMroleCTime(userExtraData.getRoleCreateTime());
        userBean.setRoleLevelMTime(SDKTools.getTime());
        //传递用户数据
        if (dataType >= 0) {
            // Only the types mapped above reach the vendor SDK. The -1 case is stored but not
            // sent.
            ShunChenVUser.getInstance().submitExtraData(userBean);
        }
        // The log shows the incoming U8SDK type, not the mapped one.
        LogUtil.i("submitExtendData dataType: " + userExtraData.getDataType());
    }

    // An empty or non-numeric server ID or money amount is sent as 0.
    private static int toInt(String value) {
        // A null value also becomes 0, since Integer.parseInt throws NumberFormatException for
        // null.
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
