/*
 * Stand-in for the Airpush push-notification ad SDK, which can't be had here. It holds only the
 * members the app calls and just logs what it was asked; it shows no ads.
 */
package com.lfWior.SQDLdr111029;

import android.content.Context;
import android.util.Log;

public class Airpush {
	private static final String TAG = "Airpush";

	public Airpush(Context context) {
		Log.i(TAG, "created for " + context.getPackageName());
	}

	public void startPushNotification(boolean testMode) {
		Log.i(TAG, "startPushNotification(testMode=" + testMode + ")");
	}
}
