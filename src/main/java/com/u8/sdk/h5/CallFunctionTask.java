/*
 * Runnable that reads the funcType string from a JSON payload, parses it to an int, and passes it
 * with the whole unparsed payload to the SDK's callFunction.
 */
package com.u8.sdk.h5;

import com.u8.sdk.U8SDK;

import org.json.JSONException;
import org.json.JSONObject;

class CallFunctionTask  implements Runnable{
    final String param;

    CallFunctionTask(String param) {
        this.param = param;
    }

    @Override
    public void run() {
        try {
            JSONObject jsonObject = new JSONObject(param);
            String funcTypeStr = jsonObject.getString("funcType");
            // A value such as "3" becomes 3; a non-numeric value throws NumberFormatException.
            U8SDK.getInstance().callFunction(Integer.parseInt(funcTypeStr), param);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }
}
