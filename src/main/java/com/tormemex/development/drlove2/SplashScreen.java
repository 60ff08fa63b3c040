/*
 * Stores the device language in a static field, then after one second starts the main menu by its
 * action string and finishes, so Back from the menu does not return here.
 */
package com.tormemex.development.drlove2;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import java.util.Locale;

/**
 * Launcher: records the device language for the other screens, then opens the main menu after a
 * short delay and closes itself.
 */
public class SplashScreen extends Activity {
	/**
	 * Language code of the device, e.g. "de"; every screen reads it to pick German or English.
	 */
	static String locale;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Set on every creation, before the delayed start, so screens opened later see the current
		// language.
		locale = Locale.getDefault().getLanguage();
		Handler splash = new Handler();
		splash.postDelayed(new Runnable() {
			public void run() {
				// The menu is resolved by action, not class; Flow.launch idles 1000 ms so that
				// this runnable fires.
				startActivity(new Intent("com.tormemex.development.drlove2.MAINACTIVITY"));
				finish();
			}
		}, 1000);
	}
}
