/*
 * Shows a randomly chosen tip from MainActivity.tipps in a text field, swaps in another random tip
 * on the next button and finishes on the back button. The share button saves a JPEG screenshot of
 * the whole window to the DCIM folder of external storage. Then, on a separate thread after a 150
 * ms pause, it opens a chooser to send that image with a subject and text. The tip list must
 * already hold entries, because initialize draws a tip straight away.
 */
package com.tormemex.development.drlove2;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class LoveTipps extends Activity implements View.OnClickListener {
	private Button activity_sex_tipps_share;
	private Button activity_sex_tipps_back;
	private Button activity_sex_tipps_weiter;
	private EditText activity_sex_tipps_tv;
	private  Typeface sexy;
	private  RelativeLayout lovetipps_rl;
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sex_tipps);
		initialize();
	}
	private void initialize(){
		lovetipps_rl=(RelativeLayout)findViewById(R.id.lovetipps_rl);
		if(SplashScreen.locale.equalsIgnoreCase("de")){
			lovetipps_rl.setBackgroundResource(R.drawable.splashscreende);
		}
		sexy=Typeface.createFromAsset(this.getAssets(),"sexy.ttf");
		activity_sex_tipps_share=(Button)findViewById(R.id.activity_sex_tipps_share);
		activity_sex_tipps_share.setOnClickListener(this);
		activity_sex_tipps_back=(Button)findViewById(R.id.activity_sex_tipps_back);
		activity_sex_tipps_back.setOnClickListener(this);
		activity_sex_tipps_weiter=(Button)findViewById(R.id.activity_sex_tipps_weiter);
		activity_sex_tipps_weiter.setOnClickListener(this);
		activity_sex_tipps_tv=(EditText)findViewById(R.id.activity_sex_tipps_tv);
		activity_sex_tipps_tv.setTextColor(Color.BLACK);
		activity_sex_tipps_share.setTypeface(sexy);
		activity_sex_tipps_back.setTypeface(sexy);
		activity_sex_tipps_weiter.setTypeface(sexy);
		activity_sex_tipps_tv.setTypeface(sexy);
		activity_sex_tipps_share.setTextSize(25);
		activity_sex_tipps_back.setTextSize(25);
		activity_sex_tipps_weiter.setTextSize(25);
		activity_sex_tipps_tv.setTextSize(25);
		// The first tip is drawn as the last step, once the field exists and is styled.
		activity_sex_tipps_tv.setText(getTipp());
		
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.activity_sex_tipps, menu);
		// Returning true lets the inflated menu be shown.
		return true;
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.activity_sex_tipps_back:
			this.finish();
			break;
		case R.id.activity_sex_tipps_share:
			social();
		    break;
		case R.id.activity_sex_tipps_weiter:
			// Each draw is independent of the last, so the next tip can be the same as the current
			// one.
			activity_sex_tipps_tv.setText(getTipp());
			
			break;
		}
	}
	/**
	 * Math.random() lies in [0, 1), so the cast gives an index from 0 to size-1: with 30 tips, 0.5
	 * gives 15 and 0.999 gives 29. An empty list makes get throw IndexOutOfBoundsException.
	 */
	private String getTipp(){
		int i=MainActivity.tipps.size();
		return MainActivity.tipps.get((int)(Math.random()*i));
		
	}
    // saves a screenshot and shares it after a short delay
    private void social(){
    	// The root view of the back button is the whole window, so the screenshot covers every
    	// view on this screen.
    	View v1=findViewById(R.id.activity_sex_tipps_back).getRootView();
    	String mPath = Environment.getExternalStorageDirectory().toString();
        // The drawing cache is turned on only long enough to build a bitmap from it, and the
        // bitmap is made before the cache is turned off again.
        v1.setDrawingCacheEnabled(true);
        Bitmap bitmap = Bitmap.createBitmap(v1.getDrawingCache());
        v1.setDrawingCacheEnabled(false);
        // The leading slash in the child name still resolves under the storage root, giving
        // DCIM/drlove_sextipps.jpg; every share overwrites this one file.
        File imageFile = new File(mPath, "/DCIM/drlove_sextipps.jpg");
        OutputStream fout = null;

            try {
                fout = new FileOutputStream(imageFile);
                // JPEG at quality 90 on the 0 to 100 scale.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90,fout);
                fout.flush();
                fout.close();

            } catch (FileNotFoundException e1) {
               // A failed write is only logged and the share below is not started, so no missing
               // or stale image goes out.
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
            
       
     
        // The share happens on a new thread that waits 150 ms first; the sharing code sits in
        // finally, so an interrupted sleep still opens the chooser.
        Thread timer = new Thread() {  
        	@Override
        	public void run() {  
        		try {
					sleep(150);
					
				} catch (InterruptedException e) {
					
					e.printStackTrace();
				}finally{
					final Intent socialIntent = new Intent(Intent.ACTION_SEND);
	        		socialIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
	        		// The path is rebuilt here from the same parts, so it names the file written
	        		// above.
	        		String mPath = Environment.getExternalStorageDirectory().toString();
	        		File imageFile = new File(mPath, "/DCIM/drlove_sextipps.jpg");
	        		// A file URI for the saved JPEG is attached as the stream, and the type
	        		// image/jpeg lets the chooser offer apps that accept images.
	        		Uri uri = Uri.fromFile(imageFile);
	        		
	        		// The same message goes into subject, text and title, so the chosen app gets
	        		// it whichever of these it reads.
	        		socialIntent.putExtra(Intent.EXTRA_SUBJECT, "Dr.Love der LoveTest - Sample Studio\n" +
	        			"https://play.google.com/store/apps/details?id=com.tormemex.development.drlove2");
	        		socialIntent.putExtra(Intent.EXTRA_TEXT, "Dr.Love der LoveTest - Sample Studio\n" +
	        				"https://play.google.com/store/apps/details?id=com.tormemex.development.drlove2");
	        		socialIntent.putExtra(Intent.EXTRA_TITLE, "Dr.Love der LoveTest - Sample Studio\n" +
	        				"https://play.google.com/store/apps/details?id=com.tormemex.development.drlove2");
	        		socialIntent.putExtra(Intent.EXTRA_STREAM, uri);
	        		socialIntent.setType("image/jpeg");
	        		startActivity(Intent.createChooser(socialIntent, "Wie moechtest du teilen?"));
					
				}
				
			
        		
        	}  
        	};
        	
        	// social returns as soon as the thread starts; the chooser appears later.
        	timer.start(); 
    }

}
