/*
 * Wraps one JSONObject and reads single keys from it with org.json's opt methods, so no lookup
 * throws.
 */
package com.u8.sdk;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The SDK params read from game.json. A missing key gives null, or 0 for getInt.
 */
public class SDKParams {
    private JSONObject configs = new JSONObject();

    public SDKParams() {
    }

    /**
     * Text that does not parse is printed and leaves the params empty.
     */
    public SDKParams(String json) {
        try {
            configs = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public String getString(String key) {
        // A null fallback makes a missing key return null instead of "".
        return configs.optString(key, null);
    }

    public int getInt(String key) {
        // optInt also turns a numeric string such as "42" into 42; any other value gives 0.
        return configs.optInt(key);
    }
}
