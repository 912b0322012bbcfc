/*
 * Lets a plugin or channel SDK listen to only a few activity events. It subclasses this adapter,
 * overrides the events it needs and registers through U8SDK.setActivityCallback. U8SDK then calls
 * each registered object in turn for every event it forwards, so the events nobody overrides run
 * empty bodies.
 */
package com.u8.sdk;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;

/**
 * IActivityCallback with empty bodies, so a subclass overrides only the events it needs. onKeyDown
 * returns false: the key is not consumed.
 */
public class ActivityCallbackAdapter implements IActivityCallback {
    /**
     * Reached from U8SDK.onCreate, which walks the registered callbacks in the order they were
     * added.
     */
    @Override
    public void onCreate() {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onRestart() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void onNewIntent(Intent newIntent) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    @Override
    public void onBackPressed() {
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
    }

    @Override
    public void onAttachedToWindow() {
    }

    @Override
    public void onDetachedFromWindow() {
    }

    /**
     * An empty body leaves outState unchanged.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }
}
