package org.cocos2dx.lib;

import android.app.Activity;
import android.util.Log;

/** Stand-in for the cocos2d-x engine's helper (the engine is not rebuilt here): init only logs. */
public class Cocos2dxHelper {
	public static void init(Activity activity) {
		Log.i("cocos2d", "Cocos2dxHelper.init " + activity.getLocalClassName());
	}
}
