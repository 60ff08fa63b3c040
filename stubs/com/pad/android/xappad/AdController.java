/*
 * Stand-in for the AdController ad SDK, which can't be had here. It holds only the members the app
 * calls and just logs what it was asked; it loads no ads.
 */
package com.pad.android.xappad;

import android.content.Context;
import android.util.Log;

public class AdController {
	private static final String TAG = "AdController";
	private final String sectionId;

	public AdController(Context context, String sectionId) {
		this.sectionId = sectionId;
		Log.i(TAG, "created for " + context.getPackageName() + " with " + sectionId);
	}

	public void loadNotification() {
		Log.i(TAG, "loadNotification for " + sectionId);
	}

	public void loadIcon() {
		Log.i(TAG, "loadIcon for " + sectionId);
	}
}
