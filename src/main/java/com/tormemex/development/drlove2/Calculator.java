/*
 * Collects two names in single-line fields of at most 100 characters. When the calculate button is
 * pressed with both fields filled, it stores the names in upper case in static fields of
 * Animations and starts the activity registered for the ANIMATIONS action. The back button
 * finishes the screen. onCreate inflates the layout before initialize looks up the views, so that
 * order is required. The German background is chosen from SplashScreen.locale, and the focus and
 * editor-action callbacks registered on both fields take no action.
 */
package com.tormemex.development.drlove2;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class Calculator extends Activity implements View.OnClickListener,TextView.OnEditorActionListener,View.OnFocusChangeListener {
	
	
	Button liebesrechner_back;
	Button liebesrechner_calc;
	EditText liebesrechner_edittext1;
	EditText liebesrechner_edittext2;
	String s1;
	String s2;
	Intent main;
	Boolean edittext1_entered=false;
	Boolean edittext2_entered=false;
	InputFilter maxLengthFilter;
	Typeface sexy;
	RelativeLayout liebesrechner_rl;
	RelativeLayout liebesrechner_rl_main;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.liebesrechner);
		initialize();
	
	}
	
	private void initialize(){
		liebesrechner_rl_main=(RelativeLayout)findViewById(R.id.liebesrechner_rl_main);
		// Only a locale equal to "de" in any case, such as "DE", swaps the background; every other
		// value keeps the layout's default.
		if(SplashScreen.locale.equalsIgnoreCase("de")){
			liebesrechner_rl_main.setBackgroundResource(R.drawable.splashscreende);
		}
		
		s1="";
		s2="";
		liebesrechner_rl=(RelativeLayout)findViewById(R.id.liebesrechner_rl);
		// The font is loaded once from the assets folder and shared by both buttons and both
		// fields.
		sexy=Typeface.createFromAsset(getAssets(), "sexy.ttf");
		liebesrechner_back=(Button)findViewById(R.id.liebesrechner_back);
		liebesrechner_back.setOnClickListener(this);
		liebesrechner_back.setTypeface(sexy);
		liebesrechner_back.setTextSize(25);
		liebesrechner_calc=(Button)findViewById(R.id.liebesrechner_calc);
		liebesrechner_calc.setOnClickListener(this);
		liebesrechner_calc.setTypeface(sexy);
		liebesrechner_calc.setTextSize(25);
		
		liebesrechner_edittext1=(EditText)findViewById(R.id.liebesrechner_edittext1);
		liebesrechner_edittext1.setTypeface(sexy);
		liebesrechner_edittext1.setHint(R.string.person1);
		liebesrechner_edittext2=(EditText)findViewById(R.id.liebesrechner_edittext2);
		liebesrechner_edittext2.setTypeface(sexy);
		liebesrechner_edittext2.setHint(R.string.person2);
		
		
		liebesrechner_edittext1.setOnClickListener(this);
		liebesrechner_edittext1.setOnEditorActionListener(this);
		liebesrechner_edittext1.setOnFocusChangeListener(this);
		liebesrechner_edittext1.setSingleLine();
		liebesrechner_edittext2.setOnClickListener(this);
		liebesrechner_edittext2.setOnEditorActionListener(this);
		liebesrechner_edittext2.setOnFocusChangeListener(this);
		liebesrechner_edittext2.setSingleLine();
		// One filter object serves both fields, and setFilters replaces any filters from the
		// layout, so typing stops at 100 characters.
		maxLengthFilter=new InputFilter.LengthFilter(100);
		liebesrechner_edittext1.setFilters(new InputFilter[]{maxLengthFilter});
		liebesrechner_edittext2.setFilters(new InputFilter[]{maxLengthFilter});
	
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.liebesrechner_calc:
			// Upper-casing hands the next screen the same name regardless of case: "Anna" and
			// "anna" both become "ANNA", using the device's default locale.
			s1=liebesrechner_edittext1.getText().toString().toUpperCase();
			s2=liebesrechner_edittext2.getText().toString().toUpperCase();
	
			// Only a length of zero counts as missing, so a name made of spaces is accepted.
			if(s1.length()==0||s2.length()==0){
				// both names are required; a name already entered stays in its field
			}else{
				// Both fields are cleared once the names are taken.
				liebesrechner_edittext1.setText("");
				liebesrechner_edittext2.setText("");
				// The names are handed over through static fields of Animations, which are set
				// before startActivity runs.
				Animations.s1=s1;
				Animations.s2=s2;
				// The activity is resolved by this action string, which must match an intent
				// filter declared in the manifest.
				main=new Intent("com.tormemex.development.drlove2.ANIMATIONS");
			    startActivity(main);
				
			}
			break;
		case R.id.liebesrechner_back:
			this.finish();
			break;
			
		}
	
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		switch(v.getId()){
		case R.id.liebesrechner_edittext1:
			break;
		case R.id.liebesrechner_edittext2:
			break;
		}
	
	}

	/**
	 * Returning false tells the framework the action was not consumed, so the default handling of
	 * the editor action still runs.
	 */
	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		switch(v.getId()){
		}
		return false;
	}

}
