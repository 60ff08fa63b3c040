/*
 * Checks the manifest wiring. Every action string the screens start must resolve to its activity
 * class. A boot-completed broadcast must make the app ask the AdController stub for a notification
 * ad and an icon ad, which is seen through the stub's log.
 */
package com.tormemex.development.drlove2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ManifestTest {
	@Test
	public void everyStartedActionResolvesToItsScreen() {
		PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
		String[] actions = {"MAINACTIVITY", "CALCULATOR", "LOVETIPPS", "LOVETEST", "APPS", "ANIMATIONS", "AUSWERTUNG"};
		Class<?>[] screens = {MainActivity.class, Calculator.class, LoveTipps.class, LoveTest.class, Apps.class,
				Animations.class, Auswertung.class};
		for (int i = 0; i < actions.length; i++) {
			Intent intent = new Intent("com.tormemex.development.drlove2." + actions[i]);
			assertEquals(screens[i].getName(), pm.resolveActivity(intent, 0).activityInfo.name);
		}
	}

	@Test
	public void bootCompletedRequestsANotificationAdAndAnIconAd() {
		Application app = RuntimeEnvironment.getApplication();
		app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
		// Broadcast delivery is posted to the main looper; idling for zero time runs it without
		// advancing the clock.
		Flow.idle(0);
		// The stub logs under tag AdController with its section id, so the ids passed by the app
		// appear in this text.
		String log = ShadowLog.getLogsForTag("AdController").toString();
		assertTrue(log, log.contains("loadNotification for YOUR_NOTIFICATION_AD_ID"));
		assertTrue(log, log.contains("loadIcon for YOUR_ICON_AD_ID"));
	}
}
