// The start, a host driver: Robolectric stands in for the Android device. It creates the
// application from the manifest, launches the LAUNCHER activity and plays the script side,
// reading standard input a line at a time:
//   ACTION payload     -> JsbBridge.sendToNative(ACTION, payload), as a script sends it
//   Class.method args  -> that public method of CreatorSDKHelper, UnitySDKHelper,
//                         U8OnCallbackInitiator or U8Unity3DHelper, static or on instance();
//                         args split on spaces, the last taking the rest of the line
//   @name              -> that no-argument method of the activity's controller (@pause, ...);
//                         @back presses back
// After each line it prints what the script and Unity received, new toasts and started
// activities.
package com.mivazo.ygame.host;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.Toast;


import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.List;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

public class AppHost {
    /**
     * Fully qualified names that Class.method lines may target; a line names a class by its simple
     * name only.
     */
    private static final String[] CLASSES = {"com.mivazo.ygame.SDK.CreatorSDKHelper",
            "com.mivazo.ygame.SDK.UnitySDKHelper", "com.u8.sdk.U8OnCallbackInitiator",
            "com.u8.sdk.unity3d.U8Unity3DHelper"};

    public static void main(String[] args) {
        // Runs Session in this process through JUnit, so the Robolectric runner builds the Android
        // environment before run starts; each failure's stack trace goes to standard output.
        Result result = JUnitCore.runClasses(Session.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        // Bugly leaves threads running.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    public static class Session {
        private ActivityController<? extends Activity> controller;
        /**
         * How many JsbBridge and UnityPlayer log entries and how many toasts have already been
         * printed, so each step prints only what is new.
         */
        private int scriptSeen, unitySeen, toastsSeen;

        @Test
        public void run() throws Exception {
            // Echoes every log call to standard output as well; print below lists the two bridge
            // tags again with their own prefixes.
            ShadowLog.stream = System.out;
            Context app = RuntimeEnvironment.getApplication();
            // Resolves the manifest's MAIN/LAUNCHER activity; with no such activity this gives
            // null and the next line throws, failing the test.
            Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            Class<? extends Activity> cls = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
            controller = Robolectric.buildActivity(cls, launch);
            // Each lifecycle step goes through step, so "@create" reaches controller.create() by
            // reflection and the activity's start-up output is printed like that of any input
            // line.
            for (String step : new String[]{"create", "start", "resume", "visible"}) {
                step("@" + step);
            }
            BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
            for (String line; (line = in.readLine()) != null; ) {
                if (!line.trim().isEmpty()) {
                    step(line.trim());
                }
            }
            // Runs once standard input ends, so the activity is torn down after the last command.
            for (String step : new String[]{"pause", "stop", "destroy"}) {
                step("@" + step);
            }
        }

        private void step(String line) {
            System.out.println("> " + line);
            try {
                Object ret = call(line);
                // Runs tasks posted to the main looper, such as those from runOnMainThread, before
                // collecting output, so callbacks they trigger are printed under the same input
                // line.
                shadowOf(Looper.getMainLooper()).idle();
                if (ret != null) {
                    System.out.println("=> " + ret);
                }
            } catch (Throwable t) {
                // Reflective calls wrap the thrown exception in an InvocationTargetException, so
                // its cause is the one worth showing.
                System.out.println("error: " + (t.getCause() != null ? t.getCause() : t));
            }
            scriptSeen = print("script <- ", "JsbBridge", scriptSeen);
            unitySeen = print("unity <- ", "UnityPlayer", unitySeen);
            List<Toast> toasts = shadowOf(controller.get().getApplication()).getShownToasts();
            // Only the latest toast's text is printed: if two toasts appear during one step, the
            // first one's text is not shown.
            if (toasts.size() > toastsSeen) {
                toastsSeen = toasts.size();
                System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
            }
            // getNextStartedActivity takes each started intent off its queue, so each one is
            // printed once.
            for (Intent started; (started = shadowOf(controller.get()).getNextStartedActivity()) != null; ) {
                System.out.println("started: " + started);
            }
        }

        private Object call(String line) throws Exception {
            String[] head = line.split(" ", 2);
            String rest = head.length > 1 ? head[1] : "";
            // Must come before the general "@" case, because the controller has no method named
            // back.
            if (line.equals("@back")) {
                controller.get().onBackPressed();
                return null;
            }
            if (line.startsWith("@")) {
                controller.getClass().getMethod(line.substring(1)).invoke(controller);
                return null;
            }
            // A head of only capitals and underscores, such as "LOGIN", is a script action;
            // anything else, such as "UnitySDKHelper.login", is looked up as a class and method.
            if (head[0].matches("[A-Z_]+")) {
                com.cocos.lib.JsbBridge.sendToNative(head[0], rest);
                return null;
            }
            // A head without a dot leaves target with one element, so target[1] throws and step
            // reports the error.
            String[] target = head[0].split("\\.");
            for (String name : CLASSES) {
                // Matching on "." plus the name means "SDKHelper" matches neither CreatorSDKHelper
                // nor UnitySDKHelper.
                if (!name.endsWith("." + target[0])) {
                    continue;
                }
                Class<?> cls = Class.forName(name);
                // getMethods includes inherited public methods and has no set order, so with
                // overloads, whichever same-named method comes first is used.
                for (Method m : cls.getMethods()) {
                    if (m.getName().equals(target[1])) {
                        return invoke(cls, m, rest);
                    }
                }
            }
            throw new IllegalArgumentException("no such action or method: " + head[0]);
        }

        private Object invoke(Class<?> cls, Method m, String rest) throws Exception {
            Class<?>[] types = m.getParameterTypes();
            // Counts the parameters that take text. Context parameters are filled with the
            // activity and take none of the line.
            int texts = 0;
            for (Class<?> type : types) {
                texts += Context.class.isAssignableFrom(type) ? 0 : 1;
            }
            // Example: for (Context, int, String) and the input "7 gold coin pack", texts is 2, so
            // the split gives ["7", "gold coin pack"] and the arguments become the activity, 7 and
            // "gold coin pack".
            String[] words = texts == 0 ? new String[0] : rest.split(" ", texts);
            Object[] args = new Object[types.length];
            for (int i = 0, w = 0; i < types.length; i++) {
                if (Context.class.isAssignableFrom(types[i])) {
                    args[i] = controller.get();
                } else {
                    // Missing words become empty strings. For an int parameter, that empty string
                    // makes parseInt throw.
                    String word = w < words.length ? words[w++] : "";
                    args[i] = types[i] == int.class ? (Object) Integer.parseInt(word) : word;
                }
            }
            // An instance method needs a public static no-argument method named instance on the
            // same class; without one, the lookup throws and the error is printed.
            Object target = Modifier.isStatic(m.getModifiers()) ? null : cls.getMethod("instance").invoke(null);
            Object ret = m.invoke(target, args);
            // A non-void method that returns null gives the text "null", which step then prints.
            return m.getReturnType() == void.class ? null : String.valueOf(ret);
        }

        private int print(String prefix, String tag, int seen) {
            List<ShadowLog.LogItem> items = ShadowLog.getLogsForTag(tag);
            // getLogsForTag holds every entry logged so far under the tag, so starting at seen
            // skips the entries that earlier steps already printed.
            for (; seen < items.size(); seen++) {
                System.out.println(prefix + items.get(seen).msg);
            }
            return seen;
        }
    }
}
