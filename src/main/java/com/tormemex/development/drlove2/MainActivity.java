/*
 * Main menu that, on creation, loads shared content into static fields for the other screens: tips
 * into tipps, 20 questions into fragen and 80 answers into antwort. The raw text resources it
 * reads are chosen by SplashScreen.locale. initialize must run first, because it creates the list
 * and arrays that the loaders fill. Each menu button starts another screen by its action string,
 * opens a web page in a viewing app, or finishes the activity. When a network is available, a
 * push-notification client is also started.
 */
package com.tormemex.development.drlove2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.lfWior.SQDLdr111029.Airpush;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

public class MainActivity extends Activity implements View.OnClickListener {
	/**
	 * Static, so LoveTest and LoveTipps read these without a reference to this activity; each new
	 * MainActivity replaces them in initialize.
	 */
	static ArrayList<String>tipps;
	static String[]fragen;
	/**
	 * Four answers per question, in question order: answers 4n to 4n+3 belong to question n.
	 */
	static String[]antwort;
	Button liebesrechner;
	Button sextipps;
	Button sextest;
	Button apps;
	Button bewerten;
	Button exit;
	Intent main;
	Typeface sexy;
	Airpush airpush;
	private RelativeLayout main_rl_main;
	

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		initialize();
		// Both loaders share one try, so an IOException in getSexTipps also skips loading the
		// questions, leaving fragen and antwort with null entries.
		try {
			getSexTipps();
			getFragen_Antwort();
		} catch (IOException e) {
			e.printStackTrace();
			}
	}
	/**
	 * Reads exactly 20 question lines and 80 answer lines; a shorter file leaves null entries,
	 * because readLine returns null at end of stream.
	 */
	private void getFragen_Antwort() throws IOException{
		// Only a locale of "de" in any case picks the German files; every other value uses the _en
		// files.
		if(SplashScreen.locale.equalsIgnoreCase("de")){
			InputStream is1=this.getResources().openRawResource(R.raw.fragen);
			InputStreamReader isr1=new InputStreamReader(is1,"UTF-8");
			BufferedReader br1=new BufferedReader(isr1);
			InputStream is2=this.getResources().openRawResource(R.raw.antworten);
			InputStreamReader isr2=new InputStreamReader(is2,"UTF-8");
			BufferedReader br2=new BufferedReader(isr2);
			for(int i=0;i<20;i++){
				fragen[i]=br1.readLine();
			}
			for(int k=0;k<80;k++){
				antwort[k]=br2.readLine();
			}
			br1.close();
			br2.close();
		
		}else{
			InputStream is1=this.getResources().openRawResource(R.raw.fragen_en);
			InputStreamReader isr1=new InputStreamReader(is1,"UTF-8");
			BufferedReader br1=new BufferedReader(isr1);
			InputStream is2=this.getResources().openRawResource(R.raw.antworten_en);
			InputStreamReader isr2=new InputStreamReader(is2,"UTF-8");
			BufferedReader br2=new BufferedReader(isr2);
			for(int i=0;i<20;i++){
				fragen[i]=br1.readLine();
			}
			for(int k=0;k<80;k++){
				antwort[k]=br2.readLine();
			}
			br1.close();
			br2.close();
			
		}
		
	}
	public void initialize(){
		// The push client is created only when a network is connected or connecting.
		if(isOnline()){
			airpush=new Airpush(getApplicationContext());
			airpush.startPushNotification(false);
		}
		main_rl_main=(RelativeLayout)findViewById(R.id.main_rl_main);
		if(SplashScreen.locale.equalsIgnoreCase("de")){
			main_rl_main.setBackgroundResource(R.drawable.splashscreende);
			
		}
		// The arrays are allocated here, before onCreate calls getFragen_Antwort, which writes
		// into them by index.
		fragen=new String[20];
		antwort=new String[80];
		sexy=Typeface.createFromAsset(getAssets(),"sexy.ttf");
		liebesrechner=(Button)findViewById(R.id.liebesrechner);
		sextipps=(Button)findViewById(R.id.sextipps);
		sextest=(Button)findViewById(R.id.sextest);
		apps=(Button)findViewById(R.id.apps);
		bewerten=(Button)findViewById(R.id.bewerten);
		exit=(Button)findViewById(R.id.exit);
		liebesrechner.setOnClickListener(this);
		sextipps.setOnClickListener(this);
		sextest.setOnClickListener(this);
		apps.setOnClickListener(this);
		bewerten.setOnClickListener(this);
		exit.setOnClickListener(this);
		liebesrechner.setTypeface(sexy);
		liebesrechner.setTextSize(25);
		sextipps.setTypeface(sexy);
		sextipps.setTextSize(25);
		sextest.setTypeface(sexy);
		sextest.setTextSize(25);
		apps.setTypeface(sexy);
		apps.setTextSize(25);
		bewerten.setTypeface(sexy);
		bewerten.setTextSize(25);
		exit.setTypeface(sexy);
		exit.setTextSize(25);
		// The tip list is created at the end of initialize, which still comes before getSexTipps
		// adds to it in onCreate.
		tipps=new ArrayList<String>();
	}
	
	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.liebesrechner:
			main=new Intent("com.tormemex.development.drlove2.CALCULATOR");
			startActivity(main);
			break;
		case R.id.sextipps:
			main=new Intent("com.tormemex.development.drlove2.LOVETIPPS");
			startActivity(main);
			break;
		case R.id.sextest:
			main=new Intent("com.tormemex.development.drlove2.LOVETEST");
			startActivity(main);
			break;
		case R.id.bewerten:
			 // ACTION_VIEW with a web URI hands the page to whichever installed app handles it.
			 Intent i=new Intent(Intent.ACTION_VIEW);
			    i.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.tormemex.development.drlove2"));
			    startActivity(i);
			break;
		case R.id.apps:
			main=new Intent("com.tormemex.development.drlove2.APPS");
			startActivity(main);
			break;
		case R.id.exit:
			this.finish();
			break;
		}
		
	}
	// tips are separated by empty lines; lines of one tip are joined with spaces
	private void getSexTipps() throws IOException{
		// Example: the lines "Be kind", "and honest" and "" give the single tip "Be kind and
		// honest " with a trailing space, because every non-empty line is appended with a space.
		if(SplashScreen.locale.equalsIgnoreCase("de")){
			InputStream is=this.getResources().openRawResource(R.raw.sextipps_text);
			InputStreamReader isr=new InputStreamReader(is,"UTF-8");
			BufferedReader br=new BufferedReader(isr);
			StringBuilder sb=new StringBuilder();
			String s;
			while((s=br.readLine())!=null){
			
				if(s.length()>0){
					
					sb.append(s+" ");
					
				}
				else{
					tipps.add(sb.toString());
					// Emptying the builder makes the following lines start a new tip.
					sb.delete(0, sb.length());
					
				}
			}
			br.close();
		
		}else{
			InputStream is=this.getResources().openRawResource(R.raw.sextipps_text_en);
			InputStreamReader isr=new InputStreamReader(is,"UTF-8");
			BufferedReader br=new BufferedReader(isr);
			StringBuilder sb=new StringBuilder();
			String s;
			while((s=br.readLine())!=null){
			
				if(s.length()>0){
					
					sb.append(s+" ");
					
				}
				else{
					tipps.add(sb.toString());
					sb.delete(0, sb.length());
					
				}
			
		}
		br.close();
		
	}
	}
	/**
	 * getActiveNetworkInfo returns null when no network is active, so that case counts as offline,
	 * while a connection still being set up counts as online.
	 */
	public boolean isOnline() {
	    ConnectivityManager cm =
	        (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
	    NetworkInfo netInfo = cm.getActiveNetworkInfo();
	    if (netInfo != null && netInfo.isConnectedOrConnecting()) {
	        return true;
	    }
	    return false;
	}
}
