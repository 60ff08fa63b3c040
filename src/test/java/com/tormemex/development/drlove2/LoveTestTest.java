/*
 * Tests the 20-question love test and its evaluation screen. One run answers every question and
 * checks the resulting score text. The other sets the static LoveTest.score directly and checks
 * which evaluation text each edge score picks.
 */
package com.tormemex.development.drlove2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoveTestTest {
	@Test
	public void allTwentyAnswersCountTowardsTheEvaluation() {
		Activity test = Flow.follow(Flow.click(Flow.launch(), R.id.sextest));
		assertEquals(MainActivity.fragen[0], Flow.text(test, R.id.activity_sex_test_et));
		assertEquals(MainActivity.antwort[3], Flow.text(test, R.id.activity_sex_test_b4));
		// Nineteen presses of the first answer and one press of the fourth cover all 20 questions,
		// after which the test screen finishes and starts the evaluation.
		for (int i = 0; i < 19; i++) {
			Flow.click(test, R.id.activity_sex_test_b1);
		}
		Flow.click(test, R.id.activity_sex_test_b4);
		assertTrue(test.isFinishing());

		Activity auswertung = Flow.follow(test);
		Flow.idle(1000);
		// This mix of answers scores 96.0, which is above 90, so the text starts with auswertung8.
		assertEquals(auswertung.getString(R.string.auswertung8) + "\nYou reached\n 96.0% in the test.",
				Flow.text(auswertung, R.id.activity_auswertung_et));
		assertEquals(View.VISIBLE, auswertung.findViewById(R.id.activity_auswertung_share).getVisibility());
		assertTrue(Flow.click(auswertung, R.id.activity_auswertung_back).isFinishing());
	}

	@Test
	public void scoreBandsAtTheirEdges() {
		Flow.launch();
		float[] scores = {91, 90, 31, 30};
		int[] texts = {R.string.auswertung8, R.string.auswertung7, R.string.auswertung2, R.string.auswertung1};
		for (int i = 0; i < scores.length; i++) {
			// Set before opening so the evaluation reads it. 91 gives auswertung8 and 90 gives
			// auswertung7; 31 gives auswertung2 and 30 gives auswertung1. The bands therefore
			// change between 90 and 91 and between 30 and 31.
			LoveTest.score = scores[i];
			Activity auswertung = Flow.open(new Intent("com.tormemex.development.drlove2.AUSWERTUNG"));
			Flow.idle(1000);
			assertTrue(Flow.text(auswertung, R.id.activity_auswertung_et).startsWith(auswertung.getString(texts[i]) + "\n"));
		}
	}
}
