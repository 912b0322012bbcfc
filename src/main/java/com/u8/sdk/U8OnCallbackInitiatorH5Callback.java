/*
 * Serializes each result on the SDK main thread as callback_type, ret_code and ret_data JSON, then
 * passes the text to a static method taking one String. Unlike U8OnCallbackInitiatorH5, it does
 * not wrap data that is not JSON, and it rethrows reflection failures unchecked instead of
 * printing them.
 */
package com.u8.sdk;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.json.JSONException;
import org.json.JSONObject;

class U8OnCallbackInitiatorH5Callback extends U8SDKOnCallback{

    U8OnCallbackInitiatorH5Callback(Method method) {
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

                    // Null receiver, so the method must be static; a mismatched parameter list
                    // throws IllegalArgumentException, which is not caught here.
                    method.invoke(null, object.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (InvocationTargetException e) {
                    throw new RuntimeException(e);
                } catch (IllegalAccessException e) {
                    throw new RuntimeException(e);
                }
            }
        });
    }
}
