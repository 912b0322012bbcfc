/*
 * Lists the activity lifecycle, input, window and permission events that a plugin can hear. U8SDK
 * keeps its implementers in a list and calls them one after another in the order they were
 * registered. An exception thrown by one of them skips the callbacks registered after it for that
 * event.
 */
package com.u8.sdk;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;

/**
 * Activity events that U8SDK hands on to the plugins and channel SDKs that registered through
 * U8SDK.setActivityCallback.
 */
public interface IActivityCallback {
    void onCreate();

    void onStart();

    void onRestart();

    void onResume();

    void onPause();

    void onStop();

    void onDestroy();

    void onNewIntent(Intent newIntent);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onBackPressed();

    /**
     * The only event here that returns a value.
     */
    boolean onKeyDown(int keyCode, KeyEvent event);

    void onConfigurationChanged(Configuration newConfig);

    void onWindowFocusChanged(boolean hasFocus);

    void onAttachedToWindow();

    void onDetachedFromWindow();

    void onSaveInstanceState(Bundle outState);

    void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
}
