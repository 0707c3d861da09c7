package com.umeng.update;

import android.content.Context;
import android.util.Log;

/** Stand-in for the Umeng update service, which can't be had here: each call logs one line. */
public class UmengUpdateAgent {

	private static final String TAG = "Umeng";

	public static void update(Context context) {
		Log.i(TAG, "UmengUpdateAgent.update");
	}

	public static void setUpdateOnlyWifi(boolean onlyWifi) {
		Log.i(TAG, "UmengUpdateAgent.setUpdateOnlyWifi " + onlyWifi);
	}
}
