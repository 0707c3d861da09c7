package com.umeng.fb;

import android.content.Context;
import android.util.Log;

/** Stand-in for the Umeng feedback service, which can't be had here: each call logs one line. */
public class UMFeedbackService {

	private static final String TAG = "Umeng";

	public static void enableNewReplyNotification(Context context, NotificationType type) {
		Log.i(TAG, "UMFeedbackService.enableNewReplyNotification " + type);
	}

	public static void openUmengFeedbackSDK(Context context) {
		Log.i(TAG, "UMFeedbackService.openUmengFeedbackSDK");
	}
}
