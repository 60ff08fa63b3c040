/*
 * Prints what a normal start shows instead of asserting it. Flow.launch runs the launcher and the
 * screen it opens, then printButtons walks the decor view tree depth first, printing labels in
 * layout order.
 */
package com.tormemex.development.drlove2;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app under Robolectric as Android would: the manifest's launcher activity first, then
 * the screen it opens; prints which screen is open and its button labels. Run it with
 * {@code mvn -q test -Dtest=StartApp}.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
	@Test
	public void start() {
		Activity activity = Flow.launch();
		System.out.println("Open screen: " + activity.getClass().getSimpleName());
		printButtons(activity.getWindow().getDecorView());
	}

	private static void printButtons(View view) {
		// A Button is printed; any ViewGroup is descended into, and all other views are ignored.
		if (view instanceof Button) {
			System.out.println("  [" + ((Button) view).getText() + "]");
		} else if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				printButtons(group.getChildAt(i));
			}
		}
	}
}
