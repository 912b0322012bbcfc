/*
 * Serializes each SDK result as callback_type, ret_code and ret_data JSON. On the SDK main thread
 * it delivers that text to the object and method names held in U8OnCallbackInitiator's static
 * fields, by invoking a static three-String method such as UnitySendMessage. Setting those names
 * through U8OnCallbackInitiator.setOnCallbackInfo therefore also steers this class.
 */
package com.u8.sdk;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.json.JSONException;
import org.json.JSONObject;

class U8OnCallbackInitiatorUnityCallback extends U8SDKOnCallback{

    U8OnCallbackInitiatorUnityCallback(Method method) {
        this.method = method;
    }

    final Method method;

    @Override
    public void onCallback(final int callbackType, final int resultCode, final String data) {
        U8SDK.getInstance().runOnMainThread(new Runnable() {
            @Override
            public void run() {
                JSONObject object = new JSONObject();
                try {
                    object.put("callback_type",callbackType);
                    object.put("ret_code",resultCode);
                    object.put("ret_data",data);

                    // Both names are checked on every callback; while either is null the result is
                    // discarded and nothing is logged.
                    if(U8OnCallbackInitiator.U8ObjectName != null && U8OnCallbackInitiator.U8MethodName != null){
                        try {
                            method.invoke(null,U8OnCallbackInitiator.U8ObjectName, U8OnCallbackInitiator.U8MethodName, object.toString());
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
}
