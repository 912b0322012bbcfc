/*
 * Exposes the U8Unity3DHelper SDK layer and a few Android services through a lazily created
 * singleton whose methods mostly log and delegate. Unlike the Cocos helper, it keeps no activity
 * and has no message dispatcher of its own, and methods that need one take a Context argument.
 * Clipboard state lives in a static ClipboardManager that copyTextToClipboard sets and
 * getTextFromClipboard reads. savePicture stores a decoded image in the Pictures/uGame MediaStore
 * collection.
 */
package com.mivazo.ygame.SDK;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.widget.Toast;

import com.u8.sdk.U8SDK;
import com.u8.sdk.unity3d.U8Unity3DHelper;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;

public class UnitySDKHelper 
{
	/**
	 * Created on the first instance() call and kept for the life of the process.
	 */
	private static UnitySDKHelper _instance;
	
	public static UnitySDKHelper instance()
	{
		if(_instance == null)
		{
			_instance = new UnitySDKHelper();
		}
		return _instance;
	}

	public int getAppID() {
		Log.d("UnitySDKHelper", "getAppID");

		return U8Unity3DHelper.getAppID();
	}
	public String getAppInfo() {
		Log.d("UnitySDKHelper", "getAppInfo");

		return U8Unity3DHelper.getAppInfo();
	}
	public String getMainChannel() {
		Log.d("UnitySDKHelper", "getMainChannel");

		return U8Unity3DHelper.getMainChannel();
	}
	public String getSubChannel() {
		Log.d("UnitySDKHelper", "getSubChannel");

		return U8Unity3DHelper.getSubChannel();
	}
	/**
	 * funcType is passed unchanged to U8Unity3DHelper.
	 */
	public void callOtherFunction(int funcType, String data)
	{
		Log.d("UnitySDKHelper", "callOtherFunction");
		U8Unity3DHelper.callOtherFunction(funcType, data);
	}
	public void setOnCallbackInfo(String objectName, String methodName)
	{
		Log.d("UnitySDKHelper", "setOnCallbackInfo");
		// Passes both names to U8Unity3DHelper unchanged; this class stores neither of them.
		U8Unity3DHelper.setOnCallbackInfo(objectName, methodName);
	}
	public String getUserID() {
		Log.d("UnitySDKHelper", "getUserID");

		return U8Unity3DHelper.getUserID();
	}
	public Boolean isLogined() {
		Log.d("UnitySDKHelper", "isLogined");

		return U8Unity3DHelper.isLogined();
	}
	public void login(String data)
	{
		Log.d("UnitySDKHelper", "login");
		U8Unity3DHelper.login(data);
	}
	public void logout(String data)
	{
		Log.d("UnitySDKHelper", "logout");
		U8Unity3DHelper.logout(data);
	}

	public boolean isFunctionSupported(int key) {
		Log.d("UnitySDKHelper", "isFunctionSupported");

		return U8Unity3DHelper.isFunctionSupported(key);
	}

	public String getValue(String data) {
		Log.d("UnitySDKHelper", "getValue");

		return U8Unity3DHelper.getValue(data);
	}

	public boolean isInitSDK() {
		Log.d("UnitySDKHelper", "isInitSDK");

		// Reads the state of the U8SDK singleton rather than going through U8Unity3DHelper.
		return U8SDK.getInstance().isInitSDK();
	}

	public void deal(String message) {
		Log.d("UnitySDKHelper", "deal");

		U8Unity3DHelper.deal(message);
	}
	public void submitExtendData(String extra)
	{
		Log.d("UnitySDKHelper", "submitExtendData");
		U8Unity3DHelper.submitExtendData(extra);
	}
	public void switchAccount(String extra)
	{
		Log.d("UnitySDKHelper", "switchAccount");
		U8Unity3DHelper.switchAccount(extra);
	}
	public void share(String data)
	{
		Log.d("UnitySDKHelper", "share");
		U8Unity3DHelper.share(data);
	}
	public void exit() {
		Log.d("UnitySDKHelper", "exit");
		U8Unity3DHelper.exit();
	}

	public void initSDK() {
		Log.d("UnitySDKHelper", "initSDK");

		U8SDK.getInstance().runOnMainThread(  new Runnable()
		{
			@Override
			public void run() 
			{

			}
		});
	}

	/**
	 * Each call refreshes the static manager and then replaces the primary clip with plain text
	 * labelled "data".
	 */
	public void copyTextToClipboard(Context context, String text) {
		clipboard = (ClipboardManager)context.getSystemService(Context.CLIPBOARD_SERVICE);
		ClipData clip = ClipData.newPlainText("data", text);
		clipboard.setPrimaryClip(clip);
	}

	/**
	 * Static and shared by all callers. It stays null until the first copy, and while it is null,
	 * reads return an empty string.
	 */
	public static ClipboardManager clipboard;
	public String getTextFromClipboard() {
		String result = "";
		// Only a plain-text clip is read, and only its first item; any other MIME type gives the
		// empty result.
		if (clipboard != null && clipboard.hasPrimaryClip()) {
			if (clipboard.getPrimaryClipDescription().hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN)) {
				result = clipboard.getPrimaryClip().getItemAt(0).getText().toString();
			}
		}
		return result;
	}

	public static final String PIC_DIR_NAME = "uGame";
	/**
	 * Built at construction. It holds the file path used below API 29 and is passed to mkdirs on
	 * each save.
	 */
	private File mPicDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), PIC_DIR_NAME);
	/**
	 * Follows the same steps as the Cocos helper: it inserts a MediaStore row, writes a JPEG at
	 * quality 100, shows a toast only for an Activity context, and deletes the row when an
	 * exception follows the insert.
	 */
	public void savePicture(Context context, String path, final String msgToShowOnSuccessSave) {
		OutputStream output = null;
		Uri uri = null;
		long time = System.currentTimeMillis();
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
			values.put(MediaStore.Images.ImageColumns.DATE_ADDED, time / 1000);
			// A null uri skips the writing and the toast, and the method returns with nothing
			// saved.
			uri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
			if (uri != null) {
				output = contentResolver.openOutputStream(uri);
				Bitmap bitmap = BitmapFactory.decodeFile(path);
				// A null bitmap from an unreadable path throws here, sending control to the catch
				// that removes the inserted row.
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
			// Only a stream that was actually opened is flushed and closed; errors while closing
			// are printed and ignored.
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
}
