/*
 * Shows an evaluation text for the static LoveTest.score. onCreate must run initialize first,
 * because it creates res and the list that getAuswertung then fills with eight result texts.
 * printErgebnis rotates the text field and, one second later on the UI thread, writes the text for
 * the score's band, adds the score itself and shows the two buttons. The share button calls
 * social, which saves the window as a JPEG in the DCIM folder of external storage. After a 150 ms
 * pause on a worker thread, social opens a send chooser for it.
 */
package com.tormemex.development.drlove2;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;

public class Auswertung extends Activity implements View.OnClickListener {

	private Button activity_auswertung_back, activity_auswertung_share;
	private Animation rotation;
	private EditText activity_auswertung_et;
	/**
	 * Holds the entries in band order, where index 0 is the text for scores of 30 or less and
	 * index 7 the text for scores above 90.
	 */
	private ArrayList<String> ergebnisse;
	private Resources res;
	private Typeface sexy;
	private RelativeLayout auswertung_rl;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_auswertung);

		initialize();
		getAuswertung();
		printErgebnis();
	}

	/**
	 * The order of these calls sets the list index that printErgebnis picks for each score band.
	 */
	private void getAuswertung() {
		ergebnisse.add(res.getString(R.string.auswertung1));
		ergebnisse.add(res.getString(R.string.auswertung2));
		ergebnisse.add(res.getString(R.string.auswertung3));
		ergebnisse.add(res.getString(R.string.auswertung4));
		ergebnisse.add(res.getString(R.string.auswertung5));
		ergebnisse.add(res.getString(R.string.auswertung6));
		ergebnisse.add(res.getString(R.string.auswertung7));
		ergebnisse.add(res.getString(R.string.auswertung8));
	}

	private void printErgebnis() {
		activity_auswertung_et.setAnimation(rotation);
		activity_auswertung_et.startAnimation(rotation);
		Handler handler = new Handler();
		handler.postDelayed(new Runnable() {
			public void run() {
				// The thresholds use strict greater-than, and the score is read when the Runnable
				// runs, one second later. For example, 85.0 passes > 80 and selects index 6, and
				// exactly 90.0 also selects index 6, not 7. A score of 30.0 or lower falls through
				// to index 0.
				if (LoveTest.score > 90.0f)
					activity_auswertung_et.setText(ergebnisse.get(7) + "\n" + res.getString(R.string.duhast) + "\n " + LoveTest.score + res.getString(R.string.imtest));
				else if (LoveTest.score > 80.0f)
					activity_auswertung_et.setText(ergebnisse.get(6) + "\n" + res.getString(R.string.duhast) + "\n " + LoveTest.score + res.getString(R.string.imtest));
				else if (LoveTest.score > 70.0f)
					activity_auswertung_et.setText(ergebnisse.get(5) + "\n" + res.getString(R.string.duhast) + "\n " + LoveTest.score + res.getString(R.string.imtest));
				else if (LoveTest.score > 60.0f)
					activity_auswertung_et.setText(ergebnisse.get(4) + "\n" + res.getString(R.string.duhast) + "\n " + LoveTest.score + res.getString(R.string.imtest));
				else if (LoveTest.score > 50.0f)
					activity_auswertung_et.setText(ergebnisse.get(3) + "\n" + res.getString(R.string.duhast) + "\n " + LoveTest.score + res.getString(R.string.imtest));
				else if (LoveTest.score > 40.0f)
					activity_auswertung_et.setText(ergebnisse.get(2) + "\n" + res.getString(R.string.duhast) + "\n " + LoveTest.score + res.getString(R.string.imtest));
				else if (LoveTest.score > 30.0f)
					activity_auswertung_et.setText(ergebnisse.get(1) + "\n" + res.getString(R.string.duhast) + "\n " + LoveTest.score + res.getString(R.string.imtest));
				else
					activity_auswertung_et.setText(ergebnisse.get(0) + "\n" + res.getString(R.string.duhast) + "\n " + LoveTest.score + res.getString(R.string.imtest));
				// The buttons become visible only after the text has been set.
				activity_auswertung_share.setVisibility(View.VISIBLE);
				activity_auswertung_back.setVisibility(View.VISIBLE);
			}
		}, 1000);
	}

	private void initialize() {
		auswertung_rl = (RelativeLayout) findViewById(R.id.auswertung_rl);
		if (SplashScreen.locale.equalsIgnoreCase("de"))
			auswertung_rl.setBackgroundResource(R.drawable.splashscreende);

		res = getResources();
		ergebnisse = new ArrayList<String>();
		rotation = AnimationUtils.loadAnimation(this, R.anim.rotate);
		sexy = Typeface.createFromAsset(getAssets(), "sexy.ttf");
		activity_auswertung_share = (Button) findViewById(R.id.activity_auswertung_share);
		activity_auswertung_back = (Button) findViewById(R.id.activity_auswertung_back);
		activity_auswertung_share.setOnClickListener(this);
		activity_auswertung_back.setOnClickListener(this);
		activity_auswertung_share.setTypeface(sexy);
		activity_auswertung_back.setTypeface(sexy);
		activity_auswertung_share.setTextSize(20);
		activity_auswertung_back.setTextSize(20);
		// These buttons stay invisible until the delayed Runnable in printErgebnis shows them.
		activity_auswertung_share.setVisibility(View.INVISIBLE);
		activity_auswertung_back.setVisibility(View.INVISIBLE);
		activity_auswertung_et = (EditText) findViewById(R.id.activity_auswertung_et);
		activity_auswertung_et.setTypeface(sexy);
		activity_auswertung_et.setTextSize(20);
	}

	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.activity_auswertung_back:
			finish();
			break;
		case R.id.activity_auswertung_share:
			social();
			break;
		}
	}

	private void social() {
		// The root view is taken so that the capture covers the whole window, with the evaluation
		// text.
		View v1 = findViewById(R.id.activity_auswertung_rl).getRootView();
		String mPath = Environment.getExternalStorageDirectory().toString();
		v1.setDrawingCacheEnabled(true);
		Bitmap bitmap = Bitmap.createBitmap(v1.getDrawingCache());
		v1.setDrawingCacheEnabled(false);
		// This file name differs from drlove.jpg, so the two share screens do not overwrite each
		// other's image. Each share from this screen does replace the previous one, though.
		File imageFile = new File(mPath, "/DCIM/drlove_sextipps.jpg");
		OutputStream fout = null;
		// On a write error the share below is not started, so no missing or stale image goes out.
		try {
			fout = new FileOutputStream(imageFile);
			bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fout);
			fout.flush();
			fout.close();
		} catch (FileNotFoundException e1) {
			e1.printStackTrace();
			return;
		} catch (IOException e1) {
			e1.printStackTrace();
			return;
		} finally {
			// Closes the stream also when compress or flush failed; a second close does nothing.
			try {
				if (fout != null) fout.close();
			} catch (IOException e1) {
				e1.printStackTrace();
			}
		}
		// The worker thread sleeps 150 ms and builds the intent in finally, so the chooser opens
		// even if the sleep is interrupted.
		Thread timer = new Thread() {
			public void run() {
				try {
					sleep(150);
				} catch (InterruptedException e) {
					e.printStackTrace();
				} finally {
					Intent socialIntent = new Intent(Intent.ACTION_SEND);
					socialIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
					String mPath = Environment.getExternalStorageDirectory().toString();
					// This is the same path as the file written above.
					File imageFile = new File(mPath, "/DCIM/drlove_sextipps.jpg");
					Uri uri = Uri.fromFile(imageFile);
					socialIntent.putExtra(Intent.EXTRA_SUBJECT, "Dr.Love der LoveTest - Sample Apps\nhttps://play.google.com/store/apps/details?id=com.example.drlove2");
					socialIntent.putExtra(Intent.EXTRA_TEXT, "Dr.Love der LoveTest - Sample Apps\nhttps://play.google.com/store/apps/details?id=com.example.drlove2");
					socialIntent.putExtra(Intent.EXTRA_TITLE, "Dr.Love der LoveTest - Sample Apps\nhttps://play.google.com/store/apps/details?id=com.example.drlove2");
					socialIntent.putExtra(Intent.EXTRA_STREAM, uri);
					socialIntent.setType("image/jpeg");
					// Here the chooser title is a string literal rather than a resource.
					startActivity(Intent.createChooser(socialIntent, "Wie m\u00ef\u00bf\u00bdchtest du teilen?"));
				}
			}
		};
		timer.start();
	}
}
