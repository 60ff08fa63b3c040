/*
 * Shows a randomly chosen love percentage for two names. onCreate calls initialize, which hides
 * the buttons and the text and starts a rotation on the result area. One second later a Handler
 * runs getResult, which shows them and writes the two names, the percentage and a matching answer
 * text. The share button calls social, which saves the whole window as a JPEG in the DCIM folder
 * of external storage. After a short pause on a worker thread, social offers that image through a
 * send chooser.
 */
package com.tormemex.development.drlove2;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class Animations extends Activity implements View.OnClickListener {

	private Button animation_back;
	private Button animation_share;
	private TextView animation_tv;
	private RelativeLayout animation_rl, animation_rl_main;
	private Typeface sexy;
	private Resources res;
	/**
	 * Holds 21 texts, where index i belongs to the percentage i * 5, so answers[0] is the 0% text
	 * and answers[20] the 100% text.
	 */
	private String[] answers;
	private Animation rotation;
	/**
	 * s1 and s2 are static and package-visible, and this class only gives them an empty default,
	 * so the names shown are whatever other code has set before getResult runs.
	 */
	static String s1 = "";
	static String s2 = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.animation);
		initialize();
		// The Handler is created on the UI thread, so the delayed Runnable also runs there and may
		// change views. The result appears after the rotation started in initialize has run for
		// one second.
		Handler handler = new Handler();
		handler.postDelayed(new Runnable() {
			public void run() {
				getResult();
			}
		}, 1000);
	}

	private void initialize() {
		animation_rl_main = (RelativeLayout) findViewById(R.id.animation_rl_main);
		// The background is replaced only when the locale equals "de", ignoring case, and
		// otherwise the layout's own background stays. SplashScreen.locale must be non-null here,
		// or the call throws a NullPointerException.
		if (SplashScreen.locale.equalsIgnoreCase("de"))
			animation_rl_main.setBackgroundResource(R.drawable.splashscreende);

		res = getResources();
		sexy = Typeface.createFromAsset(getAssets(), "sexy.ttf");
		rotation = AnimationUtils.loadAnimation(this, R.anim.rotate);

		animation_back = (Button) findViewById(R.id.animation_back);
		animation_share = (Button) findViewById(R.id.animation_share);
		animation_rl = (RelativeLayout) findViewById(R.id.animation_rl);
		animation_tv = (TextView) findViewById(R.id.animation_tv);
		animation_back.setOnClickListener(this);
		animation_share.setOnClickListener(this);
		animation_back.setTypeface(sexy);
		animation_share.setTypeface(sexy);
		animation_tv.setTypeface(sexy);
		animation_tv.setMinLines(5);
		animation_tv.setTextColor(Color.BLACK);

		animation_back.setTextSize(25);
		animation_share.setTextSize(25);
		animation_tv.setTextSize(25);

		// These views stay hidden until getResult makes them visible after the delay.
		animation_back.setVisibility(View.INVISIBLE);
		animation_share.setVisibility(View.INVISIBLE);
		animation_tv.setVisibility(View.INVISIBLE);

		animation_rl.setAnimation(rotation);
		animation_rl.startAnimation(rotation);

		// The filling order must follow the resource numbers, because getResult picks an entry by
		// erg / 5.
		answers = new String[21];
		answers[0] = res.getString(R.string.answer0);
		answers[1] = res.getString(R.string.answer1);
		answers[2] = res.getString(R.string.answer2);
		answers[3] = res.getString(R.string.answer3);
		answers[4] = res.getString(R.string.answer4);
		answers[5] = res.getString(R.string.answer5);
		answers[6] = res.getString(R.string.answer6);
		answers[7] = res.getString(R.string.answer7);
		answers[8] = res.getString(R.string.answer8);
		answers[9] = res.getString(R.string.answer9);
		answers[10] = res.getString(R.string.answer10);
		answers[11] = res.getString(R.string.answer11);
		answers[12] = res.getString(R.string.answer12);
		answers[13] = res.getString(R.string.answer13);
		answers[14] = res.getString(R.string.answer14);
		answers[15] = res.getString(R.string.answer15);
		answers[16] = res.getString(R.string.answer16);
		answers[17] = res.getString(R.string.answer17);
		answers[18] = res.getString(R.string.answer18);
		answers[19] = res.getString(R.string.answer19);
		answers[20] = res.getString(R.string.answer20);
	}

	private void getResult() {
		// random percentage in steps of 5 (0..100)
		int erg = ((int) (Math.random() * 21)) * 5;
		// Math.random() is below 1, so the product is cut to 0..20; e.g. 0.73 * 21 = 15.33, cut to
		// 15, gives erg = 75 and answers[15].
		String output = s1 + " " + res.getString(R.string.und) + " " + s2 + "\n" + erg + "%";
		animation_back.setVisibility(View.VISIBLE);
		animation_share.setVisibility(View.VISIBLE);
		animation_tv.setVisibility(View.VISIBLE);
		// erg is always a multiple of 5 from 0 to 100, so exactly one case matches and uses index
		// erg / 5. Cases 0 to 45 also set the brokenheart background, while 50 and above leave the
		// existing background unchanged.
		switch (erg) {
		case 0:
			animation_tv.setText(output + "\n" + answers[0]);
			animation_rl.setBackgroundResource(R.drawable.brokenheart);
			break;
		case 5:
			animation_tv.setText(output + "\n" + answers[1]);
			animation_rl.setBackgroundResource(R.drawable.brokenheart);
			break;
		case 10:
			animation_tv.setText(output + "\n" + answers[2]);
			animation_rl.setBackgroundResource(R.drawable.brokenheart);
			break;
		case 15:
			animation_tv.setText(output + "\n" + answers[3]);
			animation_rl.setBackgroundResource(R.drawable.brokenheart);
			break;
		case 20:
			animation_tv.setText(output + "\n" + answers[4]);
			animation_rl.setBackgroundResource(R.drawable.brokenheart);
			break;
		case 25:
			animation_tv.setText(output + "\n" + answers[5]);
			animation_rl.setBackgroundResource(R.drawable.brokenheart);
			break;
		case 30:
			animation_tv.setText(output + "\n" + answers[6]);
			animation_rl.setBackgroundResource(R.drawable.brokenheart);
			break;
		case 35:
			animation_tv.setText(output + "\n" + answers[7]);
			animation_rl.setBackgroundResource(R.drawable.brokenheart);
			break;
		case 40:
			animation_tv.setText(output + "\n" + answers[8]);
			animation_rl.setBackgroundResource(R.drawable.brokenheart);
			break;
		case 45:
			animation_tv.setText(output + "\n" + answers[9]);
			animation_rl.setBackgroundResource(R.drawable.brokenheart);
			break;
		case 50:
			animation_tv.setText(output + "\n" + answers[10]);
			break;
		case 55:
			animation_tv.setText(output + "\n" + answers[11]);
			break;
		case 60:
			animation_tv.setText(output + "\n" + answers[12]);
			break;
		case 65:
			animation_tv.setText(output + "\n" + answers[13]);
			break;
		case 70:
			animation_tv.setText(output + "\n" + answers[14]);
			break;
		case 75:
			animation_tv.setText(output + "\n" + answers[15]);
			break;
		case 80:
			animation_tv.setText(output + "\n" + answers[16]);
			break;
		case 85:
			animation_tv.setText(output + "\n" + answers[17]);
			break;
		case 90:
			animation_tv.setText(output + "\n" + answers[18]);
			break;
		case 95:
			animation_tv.setText(output + "\n" + answers[19]);
			break;
		case 100:
			animation_tv.setText(output + "\n" + answers[20]);
			break;
		}
	}

	/**
	 * Back closes this activity, and share starts the screenshot and send flow.
	 */
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.animation_back:
			finish();
			break;
		case R.id.animation_share:
			social();
			break;
		}
	}

	private void social() {
		// The root view of the share button covers the whole window, so the capture includes the
		// visible result text.
		View v1 = findViewById(R.id.animation_share).getRootView();
		String mPath = Environment.getExternalStorageDirectory().toString();
		// The drawing cache is on only while the bitmap is taken from it, and it is turned off
		// again right after.
		v1.setDrawingCacheEnabled(true);
		Bitmap bitmap = Bitmap.createBitmap(v1.getDrawingCache());
		v1.setDrawingCacheEnabled(false);
		// The file name is fixed, so each share overwrites the previous image.
		File imageFile = new File(mPath, "/DCIM/drlove.jpg");
		OutputStream fout = null;
		// On a write error the share below is not started, so no missing or stale image goes out.
		try {
			fout = new FileOutputStream(imageFile);
			// The image is written as a JPEG at quality 90 out of 100.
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
		// A worker thread waits 150 ms and then builds the send intent. Because that happens in
		// finally, an interrupted sleep still leads to the chooser.
		Thread timer = new Thread() {
			public void run() {
				try {
					sleep(150);
				} catch (InterruptedException e) {
					e.printStackTrace();
				} finally {
					Intent socialIntent = new Intent(Intent.ACTION_SEND);
					socialIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
					// The path is built again inside the thread and points to the same file
					// written above.
					String mPath = Environment.getExternalStorageDirectory().toString();
					File imageFile = new File(mPath, "/DCIM/drlove.jpg");
					Uri uri = Uri.fromFile(imageFile);
					socialIntent.putExtra(Intent.EXTRA_SUBJECT, "Dr.Love der LoveTest - Sample Apps\nhttps://play.google.com/store/apps/details?id=com.example.drlove2");
					socialIntent.putExtra(Intent.EXTRA_TEXT, "Dr.Love der LoveTest - Sample Apps\nhttps://play.google.com/store/apps/details?id=com.example.drlove2");
					socialIntent.putExtra(Intent.EXTRA_TITLE, "Dr.Love der LoveTest - Sample Apps\nhttps://play.google.com/store/apps/details?id=com.example.drlove2");
					// The file Uri goes in EXTRA_STREAM, and the type image/jpeg lets the chooser
					// offer apps that accept images.
					socialIntent.putExtra(Intent.EXTRA_STREAM, uri);
					socialIntent.setType("image/jpeg");
					// The chooser title comes from the teilen string resource.
					startActivity(Intent.createChooser(socialIntent, res.getString(R.string.teilen)));
				}
			}
		};
		timer.start();
	}
}
