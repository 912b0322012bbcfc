/*
 * Forwards every SDK callback to Cocos script code. init resolves the static
 * JsbBridge.sendToScript(String) by reflection and registers a callback that builds a JSON message
 * on the SDK main thread. It then posts delivery to the UI thread through the context's
 * runOnUiThread. ret_data is always delivered as text that parses as a JSON object, because
 * isJsonString decides whether data is wrapped first.
 */
package com.u8.sdk;

import com.u8.sdk.utils.LogUtil;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.json.JSONException;
import org.json.JSONObject;

public class U8OnCallbackInitiatorH5 {
    public static void init(){
        try {
            Class<?> jsbClass = Class.forName("com.cocos.lib.JsbBridge");
            if (jsbClass == null) {
                LogUtil.e("Cont find com.cocos.lib.JsbBridge, make sure the project is ok");
                return;
            } else {
                LogUtil.i("ts2 : " + jsbClass.getName());
            }

            final Method sendToScript = jsbClass.getMethod("sendToScript", String.class);

            U8SDK.getInstance().setOnCallback(new U8SDKOnCallback() {
                @Override
                public void onCallback(final int callbackType, final int resultCode, final String data) {
                    U8SDK.getInstance().runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            // Final because the inner UI-thread Runnable serializes it; it is not
                            // changed after being posted.
                            final JSONObject cbData = new JSONObject();
                            try {
                                cbData.put("callback_type", callbackType);
                                cbData.put("ret_code", resultCode);
                                cbData.put("ret_data", data);

                                // Data "fail" becomes ret_data {"message":"fail"} as a string,
                                // while data {"uid":1} passes unchanged; null, empty text and JSON
                                // arrays such as [1] are wrapped too.
                                if (!isJsonString(data)) {
                                    JSONObject object = new JSONObject();
                                    object.put("message", data);
                                    cbData.put("ret_data", object.toString());
                                }

                                LogUtil.i("ts3 : " + sendToScript.getName() + "--" + cbData.toString());
                                // A second hop: if this thread is already the UI thread the
                                // Runnable runs at once, otherwise it is queued, so ts4 may log
                                // before delivery.
                                U8SDK.getInstance().getContext().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            sendToScript.invoke(null, cbData.toString());
                                        } catch (IllegalAccessException | InvocationTargetException e) {
                                            LogUtil.i("ts5 : here!");
                                            // Unlike JSON errors, reflection failures here
                                            // propagate as an unchecked exception on the UI
                                            // thread.
                                            throw new RuntimeException(e);
                                        }
                                    }
                                });
                                LogUtil.i("ts4 : here!");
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


    /**
     * Returns true only for non-null, non-empty text that org.json parses as an object; anything
     * else, including valid array text, returns false.
     */
    public static boolean isJsonString (String strJson) {
        boolean bFlag = true;
        if (strJson == null || strJson.isEmpty()) {
            return false;
        }
        try {
            new JSONObject(strJson);
        } catch (JSONException e) {
            bFlag = false;
        }
        return bFlag;
    }
}
