/*
 * For the animation, evaluation and tips screens, presses share and checks that a chooser wrapping
 * a send intent appears. The send intent's JPEG stream must point to a file in the external DCIM
 * folder that really starts like a JPEG.
 */
package com.tormemex.development.drlove2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShareTest {
	@Test
	public void eachShareWritesAScreenshotAndOffersItAsJpeg() throws Exception {
		Activity main = Flow.launch();
		// The DCIM folder is created first, since the screenshot is expected to be written there.
		new File(Environment.getExternalStorageDirectory(), "DCIM").mkdirs();
		String[] actions = {"ANIMATIONS", "AUSWERTUNG", "LOVETIPPS"};
		int[] shares = {R.id.animation_share, R.id.activity_auswertung_share, R.id.activity_sex_tipps_share};
		for (int i = 0; i < actions.length; i++) {
			Activity screen = Flow.open(new Intent("com.tormemex.development.drlove2." + actions[i]));
			Flow.idle(1000);
			Flow.click(screen, shares[i]);
			Intent chooser = awaitStarted(screen);
			assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
			Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
			assertEquals(Intent.ACTION_SEND, send.getAction());
			assertEquals("image/jpeg", send.getType());
			File file = new File(((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getPath());
			assertEquals(new File(Environment.getExternalStorageDirectory(), "DCIM"), file.getParentFile());
			try (FileInputStream in = new FileInputStream(file)) {
				// 0xFF followed by 0xD8 is the JPEG start-of-image marker.
				assertTrue(in.read() == 0xFF && in.read() == 0xD8);
			}
			// Removes this screenshot before the next screen is shared.
			file.delete();
		}
	}

	/**
	 * Polls up to 100 times with 20 ms sleeps, about 2 s in all, so a start that does not happen
	 * at once is still caught; returns the first intent it sees.
	 */
	private static Intent awaitStarted(Activity activity) throws InterruptedException {
		for (int i = 0; i < 100; i++) {
			Intent intent = shadowOf(activity).getNextStartedActivity();
			if (intent != null) {
				return intent;
			}
			Thread.sleep(20);
		}
		throw new AssertionError("share started nothing");
	}
}
