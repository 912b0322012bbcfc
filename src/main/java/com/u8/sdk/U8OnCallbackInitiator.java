/*
 * Forwards every SDK callback to a Unity script. init resolves UnityPlayer.UnitySendMessage by
 * reflection and registers a U8SDKOnCallback. On the SDK main thread, that callback packs each
 * result's type, code and data into JSON and sends it to the object and method named through
 * setOnCallbackInfo. Callbacks are dropped until both names are set, so setOnCallbackInfo must run
 * before the first result the game needs, though it may be called before or after init.
 */
package com.u8.sdk;

import com.u8.sdk.utils.LogUtil;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.json.JSONException;
import org.json.JSONObject;

public class U8OnCallbackInitiator {
    /**
     * Package-private so U8OnCallbackInitiatorUnityCallback reads the same target; both stay null
     * until setOnCallbackInfo runs.
     */
    static String U8ObjectName;
    static String U8MethodName;
    public static void init(){
        try {
            Class<?> unityClass = Class.forName("com.unity3d.player.UnityPlayer");
            if (unityClass == null) {
                LogUtil.e("Cont find com.unity3d.player.UnityPlayer, make sure the project is ok");
                return;
            }

            // Looked up once and captured by the callback; UnitySendMessage is static, so it is
            // invoked with a null receiver.
            final Method unitySendMessage = unityClass.getMethod("UnitySendMessage", String.class, String.class, String.class);
            U8SDK.getInstance().setOnCallback(new U8SDKOnCallback() {
                @Override
                public void onCallback(final int callbackType, final int resultCode, final String data) {
                    U8SDK.getInstance().runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            // For type 1, code 0 and data "ok", the message text holds
                            // callback_type 1, ret_code 0 and ret_data "ok".
                            JSONObject object = new JSONObject();
                            try {
                                object.put("callback_type", callbackType);
                                object.put("ret_code", resultCode);
                                object.put("ret_data", data);

                                // Names are read at each callback, not at registration, so
                                // changing them later redirects subsequent messages; nothing is
                                // queued while they are null.
                                if (U8ObjectName != null && U8MethodName != null) {
                                    try {
                                        unitySendMessage.invoke(null, U8ObjectName, U8MethodName, object.toString());
                                    } catch (IllegalAccessException e) {
                                        e.printStackTrace();
                                    } catch (IllegalArgumentException e) {
                                        e.printStackTrace();
                                    } catch (InvocationTargetException e) {
                                        e.printStackTrace();
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }
            });

        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e){
            e.printStackTrace();
        }
    }

    public static void setOnCallbackInfo(String objectName, String methodName){
        U8ObjectName = objectName;
        U8MethodName = methodName;
    }
}
