/*
 * Each test begins with MainActivity built and resumed by Robolectric and the main looper drained.
 * A test then sends actions through JsbBridge with script(), which also drains the looper so work
 * the code posted has run. It reads results back from what ShadowLog holds per tag, and reaches
 * private state with field and setField. After each test, clearSingletons nulls the listed
 * classes' static holder, String and clipboard fields and empties the ad loaded set, so the next
 * launch starts fresh. exitStatus catches System.exit so a step that ends the process can still be
 * asserted on.
 */
package com.mivazo.ygame;

import android.os.Looper;

import com.cocos.lib.JsbBridge;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.security.Permission;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as the host does (application from the manifest, then MainActivity) and plays
 * the script side through JsbBridge. The program keeps its state in singletons, which outlive a
 * test in Robolectric's class loader: they are cleared after each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTestBase {
    /**
     * Takes two format slots: %d is the data_type, and %s is extra keys put before the closing
     * brace, with their leading comma (",\"price\":6"), or "" for none.
     */
    static final String ROLE = "{\"data_type\":%d,\"age\":\"18\",\"extras_params\":\"\",\"money\":100,"
            + "\"party_id\":\"1\",\"party_name\":\"p\",\"pro\":\"mage\",\"role_create_time\":\"1700000000\","
            + "\"role_id\":\"r1\",\"role_level\":\"5\",\"role_name\":\"Hero\",\"server_id\":\"7\","
            + "\"server_name\":\"S7\",\"sex\":\"m\",\"vip_level\":\"2\"%s}";
    /**
     * %s adds keys at the end with a leading comma, such as ",\"pay_type\":4"; "" leaves pay_type
     * out.
     */
    static final String ORDER = "{\"order_id\":\"o1\",\"real_price\":6.99,\"product_id\":\"p1\","
            + "\"product_name\":\"Gems\",\"product_desc\":\"60 gems\",\"role_id\":\"r1\",\"role_name\":\"Hero\","
            + "\"role_level\":\"5\",\"server_id\":\"7\",\"server_name\":\"S7\",\"vip\":\"2\"%s}";
    /**
     * %s is the raw JSON value of notify_icon: 1 gives a number, while "\"big\"" gives a string,
     * which the share parser refuses.
     */
    static final String SHARE = "{\"content\":\"c\",\"dialog_mode\":false,\"image_url\":\"i\",\"notify_icon\":%s,"
            + "\"notify_text\":\"n\",\"source_name\":\"s\",\"source_url\":\"su\",\"title\":\"t\",\"title_url\":\"tu\","
            + "\"url\":\"u\",\"thumb_image\":\"ti\",\"thumb_size\":\"1\",\"media_type\":\"1\",\"video_path\":\"v\"}";
    /**
     * Compared with equals against whole U8SDK log entries, so it must match the logged text
     * exactly.
     */
    static final String NO_SHARE_PLUGIN = "no share plugin in plugin_config.json, nothing shared";

    /**
     * Each name goes through Class.forName, so a class missing from the test classpath makes
     * clearSingletons throw after every test.
     */
    private static final String[] SINGLETONS = {"com.u8.sdk.U8SDK", "com.u8.sdk.PluginFactory",
            "com.u8.sdk.plugin.U8User", "com.u8.sdk.plugin.U8Pay", "com.u8.sdk.plugin.U8Share",
            "com.u8.sdk.ShunChenSDK", "com.u8.sdk.TopOnSDK", "com.u8.sdk.U8OnCallbackInitiator",
            "com.mivazo.ygame.SDK.CreatorSDKHelper", "com.mivazo.ygame.SDK.UnitySDKHelper",
            "com.shunchen.rh.sdk.aa.ShunChenVSDK", "com.shunchen.rh.sdk.p.ShunChenVUser"};

    ActivityController<MainActivity> controller;
    MainActivity activity;

    @Before
    public void launch() {
        // setup() runs create, start, postCreate, resume and visible, as a host launch does. The
        // idle() that follows lets the init callback reach the log before any test body runs.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        idle();
    }

    @After
    public void clearSingletons() throws Exception {
        for (String name : SINGLETONS) {
            Class<?> cls = Class.forName(name);
            for (Field field : cls.getDeclaredFields()) {
                int mod = field.getModifiers();
                // Only fields typed as the class itself (the held instance), String, or a class
                // whose simple name is ClipboardManager count as state; lists and other static
                // values survive between tests.
                boolean state = field.getType() == cls || field.getType() == String.class
                        || field.getType().getSimpleName().equals("ClipboardManager");
                // Static final fields are left alone, since Field.set refuses to write them.
                if (Modifier.isStatic(mod) && !Modifier.isFinal(mod) && state) {
                    field.setAccessible(true);
                    field.set(null, null);
                }
            }
        }
        ((Collection<?>) field(Class.forName("com.anythink.rewardvideo.api.ATRewardVideoAutoAd"), null, "loaded")).clear();
    }

    static void idle() {
        // Runs the tasks queued on the main looper, so results the code posts to the main thread
        // are logged before a test reads them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Sends an action as a script does, and lets the posted work run. */
    static void script(String action, String payload) {
        JsbBridge.sendToNative(action, payload);
        idle();
    }

    /** What the scripts received. */
    static List<String> received() {
        // Entries are oldest first, so index 0 is the init callback from launch and action results
        // start at index 1.
        return logs("JsbBridge");
    }

    static List<String> logs(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    /**
     * getDeclaredField finds only fields the class itself declares, not inherited ones; pass null
     * as target for a static field.
     */
    static Object field(Class<?> cls, Object target, String name) throws Exception {
        Field field = cls.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(target);
    }

    static void setField(Class<?> cls, Object target, String name, Object value) throws Exception {
        Field field = cls.getDeclaredField(name);
        field.setAccessible(true);
        field.set(target, value);
    }

    /** Runs the step and returns the status it passed to System.exit. */
    static int exitStatus(Runnable step) {
        // The previous manager is restored in finally, even when the step throws something other
        // than ExitCalled.
        SecurityManager previous = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                // Runtime.exit calls checkExit before halting, so throwing here unwinds out of
                // System.exit with its status. If the step itself catches SecurityException, the
                // status is lost and fail() follows.
                throw new ExitCalled(status);
            }
        });
        try {
            step.run();
        } catch (ExitCalled e) {
            return e.status;
        } finally {
            System.setSecurityManager(previous);
        }
        fail("System.exit was not called");
        // Never reached, since fail throws AssertionError; it is there only because the method
        // must return a value.
        return -1;
    }

    /**
     * It extends SecurityException, the type checkExit is declared to throw, and carries the
     * status back to exitStatus.
     */
    static class ExitCalled extends SecurityException {
        final int status;

        ExitCalled(int status) {
            this.status = status;
        }
    }
}
