// Stand-in for the channel's sign-in and pay SDK (a sign-in and billing service, not rebuilt):
// the channel's Application base class, with nothing of its own to set up here.
package com.shunchen.rh.sdk.a;

import android.app.Application;

public class ShunChenSApplication extends Application {
}
