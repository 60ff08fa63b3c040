/*
 * Shows a menu of buttons that all use one font and size. Each link button opens a fixed store
 * page through an ACTION_VIEW intent built once in initialize, and the back button closes the
 * activity.
 */
package com.tormemex.development.drlove2;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

public class Apps extends Activity implements View.OnClickListener {
	Button twilight, twilight_fan_app, dh, witze, back, horror;
	Typeface sexy;
	/**
	 * Each intent is created once in initialize and reused on every click, so onClick only starts
	 * the matching one.
	 */
	Intent twilightstart, dhstart, Witzexlplusstart, horrorstart, twilight_fan_appstart;
	private RelativeLayout apps_rl;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.apps);
		initialize();
	}

	private void initialize() {
		apps_rl = (RelativeLayout) findViewById(R.id.apps_rl);
		// The background is replaced only for the "de" locale, ignoring case, and
		// SplashScreen.locale must be non-null at this point.
		if (SplashScreen.locale.equalsIgnoreCase("de"))
			apps_rl.setBackgroundResource(R.drawable.splashscreende);

		sexy = Typeface.createFromAsset(getAssets(), "sexy.ttf");
		twilight = (Button) findViewById(R.id.twilight);
		dh = (Button) findViewById(R.id.dh);
		twilight_fan_app = (Button) findViewById(R.id.fanapp);
		witze = (Button) findViewById(R.id.witze);
		back = (Button) findViewById(R.id.back);
		horror = (Button) findViewById(R.id.horror);
		twilight.setOnClickListener(this);
		dh.setOnClickListener(this);
		twilight_fan_app.setOnClickListener(this);
		witze.setOnClickListener(this);
		back.setOnClickListener(this);
		horror.setOnClickListener(this);
		twilight.setTypeface(sexy);
		twilight.setTextSize(25);
		dh.setTypeface(sexy);
		dh.setTextSize(25);
		twilight_fan_app.setTypeface(sexy);
		twilight_fan_app.setTextSize(25);
		witze.setTypeface(sexy);
		witze.setTextSize(25);
		back.setTypeface(sexy);
		back.setTextSize(25);
		horror.setTypeface(sexy);
		horror.setTextSize(25);
		// With only an action and a web Uri set, the system chooses which installed app handles
		// the page.
		twilightstart = new Intent(Intent.ACTION_VIEW);
		twilightstart.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.example.twilight_quiz2"));
		twilight_fan_appstart = new Intent(Intent.ACTION_VIEW);
		twilight_fan_appstart.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.example.twilight_fan_app"));
		dhstart = new Intent(Intent.ACTION_VIEW);
		dhstart.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.example"));
		Witzexlplusstart = new Intent(Intent.ACTION_VIEW);
		Witzexlplusstart.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.example.Witzexlplus"));
		horrorstart = new Intent(Intent.ACTION_VIEW);
		horrorstart.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.example.HorrorSchocker"));
	}

	@Override
	public void onClick(View v) {
		// Clicks are routed by view id. Back finishes this activity and returns to the previous
		// screen, and each other id starts its own store intent.
		switch (v.getId()) {
		case R.id.twilight:
			startActivity(twilightstart);
			break;
		case R.id.fanapp:
			startActivity(twilight_fan_appstart);
			break;
		case R.id.horror:
			startActivity(horrorstart);
			break;
		case R.id.witze:
			startActivity(Witzexlplusstart);
			break;
		case R.id.back:
			finish();
			break;
		case R.id.dh:
			startActivity(dhstart);
			break;
		}
	}
}
