/*
 * Under a German device configuration, opens each screen directly by its action. It checks that
 * the screen's root view uses the German background drawable and that a chosen view's text
 * contains a German fragment. The four arrays are parallel: index i gives the action, the root
 * view, the checked view and the expected text.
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
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "de")
public class GermanTest {
	@Test
	public void everyScreenTakesTheGermanBackgroundAndTexts() {
		// Launched first so that SplashScreen.locale is "de" before the screens are opened on
		// their own.
		Flow.launch();
		String[] actions = {"MAINACTIVITY", "CALCULATOR", "ANIMATIONS", "LOVETEST", "AUSWERTUNG", "LOVETIPPS", "APPS"};
		int[] roots = {R.id.main_rl_main, R.id.liebesrechner_rl_main, R.id.animation_rl_main, R.id.lovetest_rl,
				R.id.auswertung_rl, R.id.lovetipps_rl, R.id.apps_rl};
		int[] views = {R.id.liebesrechner, R.id.liebesrechner_calc, R.id.animation_tv, R.id.activity_sex_test_et,
				R.id.activity_auswertung_et, R.id.activity_sex_tipps_weiter, R.id.back};
		String[] texts = {"Liebesrechner", "Berechnen", " und ", "Dein Partner hatte", "Du hast", "Weiter", "Zurück"};
		for (int i = 0; i < actions.length; i++) {
			Activity screen = Flow.open(new Intent("com.tormemex.development.drlove2." + actions[i]));
			Flow.idle(1000);
			assertEquals(actions[i], R.drawable.splashscreende,
					shadowOf(screen.findViewById(roots[i]).getBackground()).getCreatedFromResId());
			String text = Flow.text(screen, views[i]);
			assertTrue(text, text.contains(texts[i]));
		}
	}
}
