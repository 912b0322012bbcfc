/*
 * Bridges script code running in the Cocos engine to the U8H5Helper SDK layer and to a few Android
 * services. init stores the MainActivity and registers a JsbBridge callback, so script messages
 * enter onJSCall, which selects a method by action name and passes the payload string to it. State
 * is shared through the lazily created singleton, which holds the activity from init, and through
 * the static clipboard field, which copyTextToClipboard fills and getTextFromClipboard reads. Most
 * methods only log and delegate to U8H5Helper, while savePicture re-encodes an image file into the
 * Pictures/uGame MediaStore collection.
 */
package com.mivazo.ygame.SDK;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.widget.Toast;

import com.cocos.lib.JsbBridge;
import com.mivazo.ygame.MainActivity;
import com.u8.sdk.U8SDK;
import com.u8.sdk.h5.U8H5Helper;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;

public class CreatorSDKHelper {

    /**
     * Created on the first instance() call and kept for the life of the process.
     */
    private static CreatorSDKHelper _instance;
    /**
     * Null until init runs. joinQQGroup, killAppProcess and the clipboard action in onJSCall
     * dereference it, so init must come first.
     */
    private MainActivity _mainActivity;
    /**
     * Static and assigned only by copyTextToClipboard. Until that runs, getTextFromClipboard
     * returns an empty string.
     */
    public static ClipboardManager clipboard;

    public static CreatorSDKHelper instance() {
        if (_instance == null) {
            _instance = new CreatorSDKHelper();
        }
        return _instance;
    }

    public void init(MainActivity mainActivity) {
        _mainActivity = mainActivity;
        // The callback routes through instance() rather than capturing this. Because MainActivity
        // calls init on the singleton, both refer to the same object.
        JsbBridge.setCallback(new JsbBridge.ICallback() {
            @Override
            public void onScript(String action, String payload) {
                Log.d("CreatorSDKHelper", "onScript");

                instance().onJSCall(action, payload);
            }
        });
    }

    public static int getAppID() {
        Log.d("CreatorSDKHelper", "getAppID");

        return U8H5Helper.getAppID();
    }
    public static String getAppInfo() {
        Log.d("CreatorSDKHelper", "getAppInfo");

        return U8H5Helper.getAppInfo();
    }
    public static String getMainChannel() {
        Log.d("CreatorSDKHelper", "getMainChannel");

        return U8H5Helper.getMainChannel();
    }
    public static String getSubChannel() {
        Log.d("CreatorSDKHelper", "getSubChannel");

        return U8H5Helper.getSubChannel();
    }
    public void callOtherFunction(String data)
    {
        Log.d("CreatorSDKHelper", "callOtherFunction");
        U8H5Helper.callOtherFunction(data);
    }
    public void setOnCallbackInfo(String objectName, String methodName)
    {
        Log.d("CreatorSDKHelper", "setOnCallbackInfo");
    }
    public static String getUserID() {
        Log.d("CreatorSDKHelper", "getUserID");
        return U8H5Helper.getUserID();
    }
    public Boolean isLogined() {
        Log.d("CreatorSDKHelper", "isLogined");

        return true;
    }
    public void login(String data)
    {
        Log.d("CreatorSDKHelper", "login");
        U8H5Helper.login(data);
    }
    public void logout(String data)
    {
        Log.d("CreatorSDKHelper", "logout");
        U8H5Helper.logout(data);
    }
    public static boolean isFunctionSupported(int key) {
        Log.d("CreatorSDKHelper", "isFunctionSupported");

        return U8H5Helper.isFunctionSupported(key);
    }
    public static String getValue(String data) {
        Log.d("CreatorSDKHelper", "getValue");

        return U8H5Helper.getValue(data);
    }
    public static boolean isInitSDK() {
        Log.d("CreatorSDKHelper", "isInitSDK");

        return U8SDK.getInstance().isInitSDK();
    }
    public void deal(String message) {
        Log.d("CreatorSDKHelper", "deal");

        U8H5Helper.deal(message);
    }
    public void submitExtendData(String extra)
    {
        Log.d("CreatorSDKHelper", "submitExtendData");
        U8H5Helper.submitExtendData(extra);
    }
    public void switchAccount(String extra)
    {
        Log.d("CreatorSDKHelper", "switchAccount");
        U8H5Helper.switchAccount(extra);
    }
    public void share(String data)
    {
        Log.d("CreatorSDKHelper", "share");
        U8H5Helper.share(data);
    }
    /**
     * Stores the manager in the static field for later reads, then replaces the primary clip with
     * a plain-text clip labelled "data".
     */
    public void copyTextToClipboard(Context context, String text) {
        clipboard = (ClipboardManager)context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("data", text);
        clipboard.setPrimaryClip(clip);
    }

    /**
     * Returns the text of the first clip item only when a manager has been stored, a primary clip
     * exists and it has a plain-text MIME type. For example, after copyTextToClipboard(ctx, "abc")
     * it returns "abc"; in every other case it returns an empty string.
     */
    public static String getTextFromClipboard() {
        String result = "";
        if (clipboard != null && clipboard.hasPrimaryClip()) {
            if (clipboard.getPrimaryClipDescription().hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN)) {
                result = clipboard.getPrimaryClip().getItemAt(0).getText().toString();
            }
        }
        return result;
    }

    public static final String PIC_DIR_NAME = "uGame";
    /**
     * Resolved when the helper is constructed. It gives the file path used below API 29, and
     * mkdirs is called on it at the start of every save.
     */
    private File mPicDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), PIC_DIR_NAME);
    /**
     * Decodes the image at path, writes it as a JPEG at quality 100 into a new MediaStore entry
     * named after the current time, and shows the message as a toast only when context is an
     * Activity. Failures are only printed, so the caller gets no result.
     */
    public void savePicture(Context context, String path, final String msgToShowOnSuccessSave)
    {
        OutputStream output = null;
        Uri uri = null;
        long time = System.currentTimeMillis();
        // The display name is local time to the second, so two saves within the same second get
        // the same name.
        String name = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(time);
        try {
            mPicDir.mkdirs();
            String fileName = new File(mPicDir, name + ".jpg").getAbsolutePath();
            ContentResolver contentResolver = context.getContentResolver();
            ContentValues values = new ContentValues();
            // From API 29 MediaStore refuses _data; the picture goes to Pictures/uGame by relative path.
            if (Build.VERSION.SDK_INT >= 29) {
                values.put(MediaStore.Images.ImageColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/" + PIC_DIR_NAME);
            } else {
                values.put(MediaStore.Images.ImageColumns.DATA, fileName);
            }
            values.put(MediaStore.Images.ImageColumns.DISPLAY_NAME, name);
            values.put(MediaStore.Images.ImageColumns.MIME_TYPE, "image/jpeg");
            // DATE_ADDED is in seconds, so the milliseconds are divided by 1000; for example,
            // 1234567 ms becomes 1234.
            values.put(MediaStore.Images.ImageColumns.DATE_ADDED, time / 1000);
            uri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            // A null uri means the insert produced no entry; the method then writes nothing and
            // shows no toast.
            if (uri != null) {
                output = contentResolver.openOutputStream(uri);
                // decodeFile gives null for a missing or unreadable file. compress then throws,
                // and the catch below removes the entry that was just inserted.
                Bitmap bitmap = BitmapFactory.decodeFile(path);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, output);
                if (context instanceof Activity) {
                    Toast.makeText(context, msgToShowOnSuccessSave, Toast.LENGTH_SHORT).show();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // The entry inserted for a picture that was not written is removed.
            if (uri != null) {
                context.getContentResolver().delete(uri, null, null);
            }
        } finally {
            // The stream is flushed and closed in finally, on success and on failure alike. A
            // failure to close is only printed.
            if (output != null) {
                try {
                    output.flush();
                    output.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }

            }
        }
    }

    /**
     * Parses key as a URI into an intent that has no action and starts it from the stored
     * activity. It returns false if the launch throws, for example when no installed app handles
     * the URI.
     */
    public boolean joinQQGroup(String key) {
        Intent intent = new Intent();
        intent.setData(Uri.parse(key));
        try {
            _mainActivity.startActivity(intent);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Delegates to MainActivity, which ends the app's processes.
     */
    public void killAppProcess() {
        _mainActivity.killAppProcess();
    }

    public void exit() {
        Log.d("CreatorSDKHelper", "exit");
        U8H5Helper.exit();
    }

    /**
     * action selects what to do and payload carries its data. Unmatched names are ignored without
     * any reply to the script.
     */
    protected void onJSCall(String action, String payload) {
        // Action names are matched case-sensitively against fixed uppercase strings. A null action
        // makes the string switch throw a NullPointerException.
        Log.d("CreatorSDKHelper", "onJSCall: " + action);

        switch (action) {
            case "EXIT":
                exit();
                break;
            case "KILL_APP_PROCESS":
                killAppProcess();
                break;
            case "DEAL":
                deal(payload);
                break;
            case "COPY_TEXT_TO_CLIPBOARD":
                try {
                    // Any exception from the copy, such as a null activity before init, is
                    // swallowed, so it never propagates back out of the bridge callback.
                    instance().copyTextToClipboard(instance()._mainActivity, payload);
                } catch (Exception e) {
                }
                break;
            case "JOIN_QQ_GROUP":
                // The boolean result is dropped, so the script gets no indication of whether the
                // URI was opened.
                joinQQGroup(payload);
                break;
            case "SUBMIT_EXTEND_DATA":
                submitExtendData(payload);
                break;
            case "SWITCH_ACCOUNT":
                switchAccount(payload);
                break;
            case "SHARE":
                share(payload);
                break;
            case "CALL_OTHER_FUNCTION":
                callOtherFunction(payload);
                break;
            case "LOGIN":
                login(payload);
                break;
            case "LOGOUT":
                logout(payload);
                break;
        }
    }
}
