// Stand-in for the Cocos Creator engine's activity (outside code, not rebuilt): a plain Activity
// with no renderer and no script engine.
package com.cocos.lib;

import android.app.Activity;

public class CocosActivity extends Activity {
}
