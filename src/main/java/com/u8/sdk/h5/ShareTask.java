/*
 * Runnable that parses a JSON string into ShareParams and hands them to the share plugin. Only
 * "comment" is optional. Every other key is read with a strict getter, so a missing or mistyped
 * key throws JSONException, and the whole share is skipped.
 */
package com.u8.sdk.h5;

import com.u8.sdk.ShareParams;
import com.u8.sdk.plugin.U8Share;

import org.json.JSONException;
import org.json.JSONObject;

class ShareTask  implements Runnable{
    final String param;

    ShareTask(String param) {
        this.param = param;
    }

    @Override
    public void run(){
        try {
            ShareParams sp = new ShareParams();

            // Parsing sits inside the try, so malformed JSON is handled the same way as a missing
            // key.
            JSONObject data = new JSONObject(param);

            if(data.has("comment")){
                sp.setComment(data.getString("comment"));
            }
            //分享的正文
            sp.setContent(data.getString("content"));
            //是否调整界面
            sp.setDialogMode(data.getBoolean("dialog_mode"));
            //自定义图标的URL
            sp.setImgUrl(data.getString("image_url"));
            //通知栏图标
            sp.setNotifyIcon(data.getInt("notify_icon"));
            //通知栏文字
            sp.setNotifyIconText(data.getString("notify_text"));
            //分享来源名称
            sp.setSourceName(data.getString("source_name"));
            //分享来源地址
            sp.setSourceUrl(data.getString("source_url"));
            //分享的标题
            sp.setTitle(data.getString("title"));
            //标题超链接
            sp.setTitleUrl(data.getString("title_url"));
            //分享网页的地址
            sp.setUrl(data.getString("url"));
            //图片网络路径
            sp.setThumbImage(data.getString("thumb_image"));
            //图片大小
            sp.setThumbSize(data.getString("thumb_size"));
            //媒体类型
            sp.setMediaType(data.getString("media_type"));
            //文件路径
            sp.setVideoPath(data.getString("video_path"));

            // Reached only when every required key was read, so a partly filled ShareParams is
            // never shared.
            U8Share.getInstance().share(sp);

        } catch (JSONException e) {
            // The error is only printed, and the caller gets no failure signal.
            e.printStackTrace();
        }

    }
}
