// Stand-in for Unity's player (a host program, not rebuilt): UnitySendMessage logs what the C#
// side would receive under the tag "UnityPlayer", as "object.method json".
package com.unity3d.player;

import android.util.Log;

public class UnityPlayer {
    public static void UnitySendMessage(String objectName, String methodName, String message) {
        Log.i("UnityPlayer", objectName + "." + methodName + " " + message);
    }
}
