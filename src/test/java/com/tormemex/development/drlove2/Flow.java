/*
 * Drives the app as the system would. launch resolves the launcher intent and waits out the splash
 * delay. follow pops the intent a screen started, and open resolves it against the manifest and
 * builds that activity through create to resume. idle advances the main looper clock so that
 * delayed posts run.
 */
package com.tormemex.development.drlove2;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Plays the host for the tests: starts the activity an intent resolves to, as Android would. */
final class Flow {
	private Flow() {
	}

	/** Starts the launcher activity, lets the splash run and returns the screen it opens. */
	static Activity launch() {
		Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
		Activity splash = open(intent);
		idle(1000);
		return follow(splash);
	}

	/** Opens the activity that the intent last started by {@code from} resolves to. */
	static Activity follow(Activity from) {
		// getNextStartedActivity consumes the intent it returns, so a second call does not reopen
		// the same screen.
		return open(shadowOf(from).getNextStartedActivity());
	}

	static Activity open(Intent intent) {
		assertNotNull("no intent was started", intent);
		String name = RuntimeEnvironment.getApplication().getPackageManager()
				.resolveActivity(intent, 0).activityInfo.name;
		try {
			return Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), intent)
					.setup().get();
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	/**
	 * Returns the same activity so that calls can nest, as in follow(click(launch(), id)).
	 */
	static Activity click(Activity activity, int id) {
		activity.findViewById(id).performClick();
		return activity;
	}

	static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	static void idle(long millis) {
		// Runs every main-thread task that falls due within the given time, such as the splash's
		// 1000 ms start.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}
}
