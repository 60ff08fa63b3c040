/*
 * Robolectric tests of the calculator screen, reached from the main menu through Flow. The first
 * test enters two names, presses calculate and checks the animation screen's text, answer and
 * background. The second checks that a missing name starts nothing and that the name fields keep
 * at most 100 characters.
 */
package com.tormemex.development.drlove2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CalculatorTest {
	@Test
	public void calculateShowsBothNamesAPercentageAndItsAnswer() {
		Activity calculator = Flow.follow(Flow.click(Flow.launch(), R.id.liebesrechner));
		((EditText) calculator.findViewById(R.id.liebesrechner_edittext1)).setText("anna");
		((EditText) calculator.findViewById(R.id.liebesrechner_edittext2)).setText("ben");
		Activity animations = Flow.follow(Flow.click(calculator, R.id.liebesrechner_calc));
		TextView tv = (TextView) animations.findViewById(R.id.animation_tv);
		// Idle one second before reading the animation text, so that any delayed posts on that
		// screen have run.
		Flow.idle(1000);
		assertEquals(View.VISIBLE, tv.getVisibility());
		String[] lines = tv.getText().toString().split("\n");
		assertEquals("ANNA and BEN", lines[0]);
		// The percentage arrives as, for example, "85%"; it must be a multiple of 5, and 85 / 5
		// picks string answer17.
		int percent = Integer.parseInt(lines[1].replace("%", ""));
		assertEquals(0, percent % 5);
		int answer = animations.getResources().getIdentifier("answer" + percent / 5, "string",
				animations.getPackageName());
		assertEquals(animations.getString(answer), lines[2]);
		View heart = animations.findViewById(R.id.animation_rl);
		// Below 50 the layout gets the broken heart drawable; from 50 up it has no background at
		// all.
		if (percent < 50) {
			assertEquals(R.drawable.brokenheart, shadowOf(heart.getBackground()).getCreatedFromResId());
		} else {
			assertNull(heart.getBackground());
		}

		// Back finishes each screen in turn, the animation screen first and then the calculator.
		assertTrue(Flow.click(animations, R.id.animation_back).isFinishing());
		assertTrue(Flow.click(calculator, R.id.liebesrechner_back).isFinishing());
	}

	@Test
	public void emptyNameStartsNothingKeepsTheOtherNameAndNamesAreCapped() {
		Activity calculator = Flow.follow(Flow.click(Flow.launch(), R.id.liebesrechner));
		EditText name1 = (EditText) calculator.findViewById(R.id.liebesrechner_edittext1);
		EditText name2 = (EditText) calculator.findViewById(R.id.liebesrechner_edittext2);
		name1.setText("anna");
		Flow.click(calculator, R.id.liebesrechner_calc);
		// With only one name filled, no intent is queued and the entered name stays in place.
		assertNull(shadowOf(calculator).getNextStartedActivity());
		assertEquals("anna", name1.getText().toString());

		name1.setText("x".repeat(150));
		name2.setText("y".repeat(150));
		assertEquals(100, name1.getText().length());
		assertEquals(100, name2.getText().length());
	}
}
