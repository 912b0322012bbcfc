/*
 * Stateless static helpers that read an asset as text, read manifest meta-data through
 * PluginFactory and give the clock in seconds.
 */
package com.u8.sdk;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Asset, meta-data and time helpers for the SDK layer and its plugins.
 */
public class SDKTools {

    /**
     * The asset's whole text as UTF-8, or null when it cannot be read.
     */
    public static String getAssetsFile(Context context, String fileName) {
        // try-with-resources closes the stream on both the normal path and the failing path.
        try (InputStream in = context.getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            // Decoding once, after every byte has been read, keeps a multi-byte character that
            // straddles two 4096-byte reads whole.
            return out.toString(StandardCharsets.UTF_8.name());
        } catch (IOException e) {
            e.printStackTrace();
            // A missing asset makes open throw an IOException, and control ends here.
            return null;
        }
    }

    /**
     * Like getAssetsFile, but a missing file gives "", which fails to parse as JSON.
     */
    public static String getAssetJsonConfig(Context context, String fileName) {
        String config = getAssetsFile(context, fileName);
        return config == null ? "" : config;
    }

    /**
     * A string meta-data value of the manifest's application, or null.
     */
    public static String getMetaData(Context context, String key) {
        return PluginFactory.getInstance().getMetaData(context).getString(key);
    }

    /**
     * The current time in seconds.
     */
    public static long getTime() {
        // Integer division drops the milliseconds; for example, 12999 ms gives 12.
        return System.currentTimeMillis() / 1000;
    }
}
