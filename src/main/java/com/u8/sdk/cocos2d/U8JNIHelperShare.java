/*
 * Runnable that parses a share request from JSON text into ShareParams and passes it to
 * U8Share.share when run. Parsing happens on the executing thread, not at construction.
 */
package com.u8.sdk.cocos2d;

import com.u8.sdk.ShareParams;
import com.u8.sdk.plugin.U8Share;

import org.json.JSONException;
import org.json.JSONObject;

class U8JNIHelperShare implements Runnable{

    U8JNIHelperShare(String shareJson) {
        this.shareJson = shareJson;
    }

    final String shareJson;

    @Override
    public void run() {
        try {
            ShareParams shareParams = new ShareParams();
            JSONObject object = new JSONObject(shareJson);
                // comment is the only optional key. Every getString, getBoolean or getInt below
                // throws JSONException on a missing key or an unconvertible value, which skips
                // sharing entirely and only prints the stack trace.
                if (object.has("comment")) {
                    shareParams.setComment(object.getString("comment"));
                }
                shareParams.setContent(object.getString("content"));
                // dialog_mode must hold a boolean and notify_icon an integer.
                shareParams.setDialogMode(object.getBoolean("dialog_mode"));
                shareParams.setImgUrl(object.getString("image_url"));
                shareParams.setNotifyIcon(object.getInt("notify_icon"));
                shareParams.setNotifyIconText(object.getString("notify_text"));
                shareParams.setSourceName(object.getString("source_name"));
                shareParams.setSourceUrl(object.getString("source_url"));
                shareParams.setTitle(object.getString("title"));
                shareParams.setTitleUrl(object.getString("title_url"));
                shareParams.setUrl(object.getString("url"));
                shareParams.setThumbImage(object.getString("thumb_image"));
                shareParams.setThumbSize(object.getString("thumb_size"));

                shareParams.setMediaType(object.getString("media_type"));
                shareParams.setVideoPath(object.getString("video_path"));

                U8Share.getInstance().share(shareParams);

            } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
