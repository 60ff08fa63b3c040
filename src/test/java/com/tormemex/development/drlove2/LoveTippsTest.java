/*
 * Opens the tips screen from the menu and presses next 100 times. The tips shown, the first one
 * included, must be exactly the set in MainActivity.tipps, so next neither sticks to one tip nor
 * shows anything else. The test also checks the one-item options menu and that back finishes the
 * screen.
 */
package com.tormemex.development.drlove2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;

@RunWith(RobolectricTestRunner.class)
public class LoveTippsTest {
	@Test
	public void showsATipAndNextDrawsFromAllTips() {
		Activity tipps = Flow.follow(Flow.click(Flow.launch(), R.id.sextipps));
		Set<String> seen = new HashSet<String>();
		seen.add(Flow.text(tipps, R.id.activity_sex_tipps_tv));
		for (int i = 0; i < 100; i++) {
			seen.add(Flow.text(Flow.click(tipps, R.id.activity_sex_tipps_weiter), R.id.activity_sex_tipps_tv));
		}
		assertEquals(new HashSet<String>(MainActivity.tipps), seen);

		RoboMenu menu = new RoboMenu(tipps);
		assertTrue(tipps.onCreateOptionsMenu(menu));
		assertEquals(1, menu.size());
		assertTrue(Flow.click(tipps, R.id.activity_sex_tipps_back).isFinishing());
	}
}
