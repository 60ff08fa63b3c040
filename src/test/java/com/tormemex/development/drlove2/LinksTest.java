/*
 * Checks that the main menu's rate button and each button on the apps screen start a view intent
 * for their store page, and that back closes the apps screen.
 */
package com.tormemex.development.drlove2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LinksTest {
	private static final String STORE = "https://play.google.com/store/apps/details?id=";

	@Test
	public void appsAndRateOpenTheirStorePages() {
		Activity main = Flow.launch();
		assertView(STORE + "com.tormemex.development.drlove2", Flow.click(main, R.id.bewerten));
		Activity apps = Flow.follow(Flow.click(main, R.id.apps));
		int[] buttons = {R.id.twilight, R.id.fanapp, R.id.dh, R.id.witze, R.id.horror};
		// Parallel to buttons: each entry is the package id appended to STORE for that button.
		String[] ids = {"com.example.twilight_quiz2", "com.example.twilight_fan_app", "com.example",
				"com.example.Witzexlplus", "com.example.HorrorSchocker"};
		for (int i = 0; i < buttons.length; i++) {
			assertView(STORE + ids[i], Flow.click(apps, buttons[i]));
		}
		assertTrue(Flow.click(apps, R.id.back).isFinishing());
	}

	private static void assertView(String url, Activity from) {
		// Takes the intent the click just started off the shadow, so each check sees only its own
		// click's intent.
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals(url, intent.getDataString());
	}
}
