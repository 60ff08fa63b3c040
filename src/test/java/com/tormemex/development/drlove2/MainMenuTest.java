/*
 * Checks the launch path into the main menu and the static texts it loads for the device language:
 * English by default, German under the "de" qualifier.
 */
package com.tormemex.development.drlove2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {
	@Test
	public void launcherOpensMainMenuWithEnglishTextsAndExitCloses() {
		Activity main = Flow.launch();
		assertTrue(main instanceof MainActivity);
		// Robolectric's default configuration is English, so the splash stores "en".
		assertEquals("en", SplashScreen.locale);
		assertEquals("Love calculator", Flow.text(main, R.id.liebesrechner));
		// fragen holds 20 questions, indexed 0 to 19, and antwort holds 80 answers, four per
		// question; LoveTestTest reads antwort[3] as the fourth button of question one.
		assertEquals("Your partner had a bad day. What do you do?", MainActivity.fragen[0]);
		assertEquals("Would you move to another city for your partner?", MainActivity.fragen[19]);
		assertEquals("I cook dinner and listen to them", MainActivity.antwort[0]);
		assertEquals("No", MainActivity.antwort[79]);
		assertEquals(5, MainActivity.tipps.size());
		// Tips keep a trailing space, so the expected strings include it.
		assertEquals("Leave a small love note where your partner will find it in the morning. ",
				MainActivity.tipps.get(0));
		Flow.click(main, R.id.exit);
		assertTrue(main.isFinishing());
	}

	@Test
	@Config(qualifiers = "de")
	public void germanDeviceLoadsGermanTexts() {
		Flow.launch();
		assertEquals("de", SplashScreen.locale);
		assertEquals("Dein Partner hatte einen schlechten Tag. Was tust du?", MainActivity.fragen[0]);
		assertEquals("Nein", MainActivity.antwort[79]);
		assertEquals(5, MainActivity.tipps.size());
		assertEquals("Geht zusammen spazieren, ohne eure Handys. ", MainActivity.tipps.get(4));
	}
}
