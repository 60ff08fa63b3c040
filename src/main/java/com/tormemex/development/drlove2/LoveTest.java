/*
 * Runs a 20-question quiz, taking each question from MainActivity.fragen and its four answers from
 * MainActivity.antwort. The static counters i and k point at the next question and the next
 * answer. Each click on one of the four buttons counts that choice and shows the next set. After
 * the twentieth answer, setScore turns the counts into a percentage kept in the static field
 * score. The activity for the AUSWERTUNG action is then started and this screen finishes.
 */
package com.tormemex.development.drlove2;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

public class LoveTest extends Activity implements View.OnClickListener {
	/**
	 * Click counts for the first to fourth button; setScore gives 4 points per click counted in
	 * one and 1 point per click counted in four.
	 */
	private int four;
	private int three;
	private int two;
	private int one;
	/**
	 * Static, so the quiz position is shared by every instance and is reset only in initialize.
	 */
	static int i;
	static int k;
	/**
	 * Stays 0 until the last answer; afterwards it holds a whole number from 25 to 100 stored in a
	 * float.
	 */
	static float score;
	private Button activity_sex_test_b1;
	private Button activity_sex_test_b2;
	private Button activity_sex_test_b3;
	private Button activity_sex_test_b4;
	private EditText activity_sex_test_et;
	Intent main;
	private  RelativeLayout lovetest_rl;
	
	private Typeface sexy;
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sex_test);
		initialize();
	}

	private void initialize() {
		// Every new screen starts from the beginning, because i and k are static and would
		// otherwise keep the previous run's position.
		i = 0;
		k = 0;
		four = 0;
		three = 0;
		two = 0;
		one = 0;
		score=0;
		sexy = Typeface.createFromAsset(this.getAssets(), "sexy.ttf");
		lovetest_rl=(RelativeLayout)findViewById(R.id.lovetest_rl);
		if(SplashScreen.locale.equalsIgnoreCase("de")){
			lovetest_rl.setBackgroundResource(R.drawable.splashscreende);
		}
		activity_sex_test_b1 = (Button) findViewById(R.id.activity_sex_test_b1);
		activity_sex_test_b2 = (Button) findViewById(R.id.activity_sex_test_b2);
		activity_sex_test_b3 = (Button) findViewById(R.id.activity_sex_test_b3);
		activity_sex_test_b4 = (Button) findViewById(R.id.activity_sex_test_b4);
		activity_sex_test_b1.setOnClickListener(this);
		activity_sex_test_b2.setOnClickListener(this);
		activity_sex_test_b3.setOnClickListener(this);
		activity_sex_test_b4.setOnClickListener(this);
		activity_sex_test_b1.setTypeface(sexy);
		activity_sex_test_b2.setTypeface(sexy);
		activity_sex_test_b3.setTypeface(sexy);
		activity_sex_test_b4.setTypeface(sexy);
		activity_sex_test_b1.setTextSize(15);
		activity_sex_test_b2.setTextSize(15);
		activity_sex_test_b3.setTextSize(15);
		activity_sex_test_b4.setTextSize(15);
		activity_sex_test_et = (EditText) findViewById(R.id.activity_sex_test_et);
		activity_sex_test_et.setTypeface(sexy);
		activity_sex_test_et.setTextSize(20);
		// setFrage runs before setAntworten; together they show the first question and its
		// answers, leaving i at 1 and k at 4.
		setFrage();
		setAntworten();
	}

	@Override
	public void onClick(View v) {
		// i counts questions already shown; once it is 20 the click answers the last question, is
		// counted here and goes on to scoring, so all 20 clicks are counted.
		if (i == 20) {
			if (v.getId() == R.id.activity_sex_test_b1) one++;
			else if (v.getId() == R.id.activity_sex_test_b2) two++;
			else if (v.getId() == R.id.activity_sex_test_b3) three++;
			else if (v.getId() == R.id.activity_sex_test_b4) four++;
			setScore();
			
			main=new Intent("com.tormemex.development.drlove2.AUSWERTUNG");
		    startActivity(main);
		    this.finish();
		} else {
			// Each branch counts the answer, then shows question i and answers k to k+3, advancing
			// i by one and k by four.
			switch (v.getId()) {
			case R.id.activity_sex_test_b1:
				one++;
				setFrage();
				setAntworten();
				break;
			case R.id.activity_sex_test_b2:
				two++;
				setFrage();
				setAntworten();
				break;
			case R.id.activity_sex_test_b3:
				three++;
				setFrage();
				setAntworten();
				break;
			case R.id.activity_sex_test_b4:
				four++;
				setFrage();
				setAntworten();
				break;
			}
		}

	}

	// weighted answers as a whole-number percentage of 80 points
	private void setScore() {
		score=one*4+two*3+three*2+four*1;
		// Example: 53 points gives 53/80*100 = 66.25, and the cast below stores 66; 20 answers on
		// the first button give 100, 20 on the fourth give 25.
		score=score/80f*100f;
		score=(int)(score);
	
	}

	/**
	 * The post-increment shows question i and then advances it, so after the twentieth question i
	 * is 20, the value onClick checks for.
	 */
	private void setFrage() {
		activity_sex_test_et.setText(MainActivity.fragen[i++]);
	}

	/**
	 * Fills the four buttons in order from four consecutive answers; after the last question k has
	 * reached 80, the length of antwort.
	 */
	private void setAntworten() {
		activity_sex_test_b1.setText(MainActivity.antwort[k++]);
		activity_sex_test_b2.setText(MainActivity.antwort[k++]);
		activity_sex_test_b3.setText(MainActivity.antwort[k++]);
		activity_sex_test_b4.setText(MainActivity.antwort[k++]);
	}

}
