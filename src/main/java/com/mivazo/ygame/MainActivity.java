/*
 * Hosts the Cocos game activity and passes each Android lifecycle and window callback on to the
 * U8SDK singleton and, for most of them, to SDKWrapper, with the superclass call placed at a set
 * point in each callback. onCreate sets the display-cutout mode, locks portrait, and initializes
 * both SDK layers and the crash reporter. It then initializes the CreatorSDKHelper singleton,
 * which keeps this activity so script-driven calls can reach it. Pressing back, or calling
 * killAppProcess, ends the process.
 */
package com.mivazo.ygame;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Process;
import android.view.WindowManager;

import com.cocos.lib.CocosActivity;
import com.cocos.service.SDKWrapper;
import com.tencent.bugly.crashreport.CrashReport;
import com.mivazo.ygame.SDK.CreatorSDKHelper;
import com.u8.sdk.U8SDK;
import com.u8.sdk.plugin.U8User;

import java.util.List;

public class MainActivity extends CocosActivity {

    /**
     * Returns the process-wide singleton; onCreate hands it this activity so script messages can
     * reach killAppProcess and startActivity.
     */
    public CreatorSDKHelper getCreatorSDKHelper()
    {
        return CreatorSDKHelper.instance();
    }

    /**
     * Kills every other process that getRunningAppProcesses reports, then this one, and calls
     * System.exit as a final step.
     */
    public void killAppProcess() {
        ActivityManager activityManager = (ActivityManager)    this.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> appProcessList = activityManager.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcessList) {
            // The current pid is skipped inside the loop so the loop can reach every other process
            // before this one is killed at the end.
            if(appProcess.pid != Process.myPid()){
                Process.killProcess(appProcess.pid);
            }
        }
        // System.exit is reached only if the process is still running after killProcess returns.
        Process.killProcess(Process.myPid());
        System.exit(0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // U8SDK receives the result before the superclass, and SDKWrapper receives it after.
        U8SDK.getInstance().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);

        SDKWrapper.shared().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        U8SDK.getInstance().onAttachedToWindow();
    }

    @Override
    public void onBackPressed() {
        // U8SDK is told first. If its user plugin supports "exit", that plugin handles leaving the
        // game; otherwise the activity finishes and the JVM exits at once.
        U8SDK.getInstance().onBackPressed();
        if (U8User.getInstance().isSupport("exit"))
            U8User.getInstance().exit();
        else {
            finish();
            System.exit(0);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig)
    {
        U8SDK.getInstance().onConfigurationChanged(newConfig);

        SDKWrapper.shared().onConfigurationChanged(newConfig);
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // layoutInDisplayCutoutMode exists from API 28. SHORT_EDGES lets content extend into a
        // cutout on the short edges, and it is set before super.onCreate so the attributes are
        // already in place when the engine builds its window content.
        if (Build.VERSION.SDK_INT >= 28) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            getWindow().setAttributes(lp);
        }

        super.onCreate(savedInstanceState);

        SDKWrapper.shared().init(this);

        // Portrait is requested in code, whatever the manifest declares.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // U8SDK gets the activity through init before it receives its own onCreate callback.
        U8SDK.getInstance().init(this);
        U8SDK.getInstance().onCreate();


        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);

        // Runs last, after the engine and SDKs are set up. From here on, script messages arrive at
        // CreatorSDKHelper.onJSCall through the JsbBridge callback.
        getCreatorSDKHelper().init(this);
    }

    @Override
    protected void onDestroy()
    {
        U8SDK.getInstance().onDestroy();
        super.onDestroy();

        // SDKWrapper is torn down only when this activity is the root of its task; a non-root
        // instance returns after the U8SDK and superclass calls.
        if (!isTaskRoot()) {
            return;
        }
        SDKWrapper.shared().onDestroy();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        U8SDK.getInstance().onDetachedFromWindow();
    }

    @Override
    public void onLowMemory()
    {
        SDKWrapper.shared().onLowMemory();

        super.onLowMemory();
    }

    @Override
    protected void onNewIntent(Intent intent)
    {
        U8SDK.getInstance().onNewIntent(intent);
        super.onNewIntent(intent);

        SDKWrapper.shared().onNewIntent(intent);
    }

    @Override
    protected void onPause()
    {
        U8SDK.getInstance().onPause();

        super.onPause();

        SDKWrapper.shared().onPause();
    }

    @Override
    protected void onRestart()
    {
        U8SDK.getInstance().onRestart();
        super.onRestart();

        SDKWrapper.shared().onRestart();
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState)
    {
        SDKWrapper.shared().onRestoreInstanceState(savedInstanceState);
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onResume()
    {
        U8SDK.getInstance().onResume();
        super.onResume();

        SDKWrapper.shared().onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState)
    {
        SDKWrapper.shared().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    /**
     * Unlike the other lifecycle callbacks, both SDK layers hear onStart before the superclass
     * does.
     */
    @Override
    protected void onStart()
    {
        U8SDK.getInstance().onStart();
        SDKWrapper.shared().onStart();

        super.onStart();
    }

    @Override
    protected void onStop()
    {
        U8SDK.getInstance().onStop();
        super.onStop();

        SDKWrapper.shared().onStop();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        U8SDK.getInstance().onWindowFocusChanged(hasFocus);
    }
}
