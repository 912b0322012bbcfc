// Stand-in for the channel's sign-in and pay SDK (a sign-in and billing service, not rebuilt):
// the channel's core. init reports success through onCallResult(1, ..); each activity event it
// gets is logged under the tag "ShunChenVSDK"; runOnMainThread posts to the main looper.
package com.shunchen.rh.sdk.aa;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.KeyEvent;

import com.shunchen.rh.sdk.i.IShunChenOverallCallInter;

public class ShunChenVSDK {
    private static final String TAG = "ShunChenVSDK";
    private static ShunChenVSDK instance;
    private IShunChenOverallCallInter overallCall;

    public static ShunChenVSDK getInstance() {
        if (instance == null) {
            instance = new ShunChenVSDK();
        }
        return instance;
    }

    public void setOverallCall(IShunChenOverallCallInter overallCall) {
        this.overallCall = overallCall;
    }

    /** The game's callback, for the user and pay parts of this stand-in. */
    public IShunChenOverallCallInter getOverallCall() {
        return overallCall;
    }

    public void runOnMainThread(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public void init(Activity activity) {
        Log.i(TAG, "init " + activity.getPackageName());
        overallCall.onCallResult(1, "{\"package\":\"" + activity.getPackageName() + "\"}");
    }

    public void onCreate() {
        Log.i(TAG, "onCreate");
    }

    public void onStart() {
        Log.i(TAG, "onStart");
    }

    public void onRestart() {
        Log.i(TAG, "onRestart");
    }

    public void onResume() {
        Log.i(TAG, "onResume");
    }

    public void onPause() {
        Log.i(TAG, "onPause");
    }

    public void onStop() {
        Log.i(TAG, "onStop");
    }

    public void onDestroy() {
        Log.i(TAG, "onDestroy");
    }

    public void onNewIntent(Intent newIntent) {
        Log.i(TAG, "onNewIntent " + newIntent.getData());
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.i(TAG, "onActivityResult " + requestCode + " " + resultCode);
    }

    public void onBackPressed() {
        Log.i(TAG, "onBackPressed");
    }

    public void onKeyDown(int keyCode, KeyEvent event) {
        Log.i(TAG, "onKeyDown " + keyCode);
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Log.i(TAG, "onRequestPermissionsResult " + requestCode);
    }
}
