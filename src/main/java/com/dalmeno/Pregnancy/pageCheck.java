/*
 * Shows a screen of fifteen image buttons with a banner ad. The first button closes the screen,
 * and buttons 02 to 15 each open one picture named after the button's number. onCreate inflates
 * page_check, creates the ad inside the AdLayout container and loads it, then resolves the buttons
 * and attaches their listeners. A click builds a small HTML page, hands it and a false flag to the
 * Preference object, and then starts WebContent.
 */
package com.dalmeno.Pregnancy;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class pageCheck extends Activity {
	/**
	 * Created once per activity in onCreate. It provides the ad unit id, the scale animation
	 * shared by every button, and the setters used by launchWebContent.
	 */
	private Preference		pref;
	/**
	 * Holds the banner so that onDestroy can release it; it is assigned only in onCreate.
	 */
	private AdView 			adView;

	/**
	 * Each field matches an id of the same name in page_check. They stay null until findViews
	 * runs, so no listener can be attached earlier.
	 */
	private ImageButton bn_check_01, bn_check_02, bn_check_03, bn_check_04, bn_check_05, 
						bn_check_06, bn_check_07, bn_check_08, bn_check_09, bn_check_10,
						bn_check_11, bn_check_12, bn_check_13, bn_check_14, bn_check_15;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout has to be set first, because every later findViewById searches it; calling
		// lookups before this returns null.
		setContentView(R.layout.page_check);
		
		pref = new Preference(this);
		
        // Create the banner AdView, add it to the layout and load a request.
        adView = new AdView(this);
        // The ad unit id has to be set before loadAd; here both the id and the size are set before
        // the request is built.
        adView.setAdUnitId(pref.adview);
        adView.setAdSize(AdSize.SMART_BANNER);
        
        // If AdLayout is not a LinearLayout the cast fails, and a missing id gives null, so
        // addView throws NullPointerException.
        LinearLayout layout = (LinearLayout)findViewById(R.id.AdLayout);
        layout.addView(adView);

        AdRequest adRequest = new AdRequest.Builder().build();
        // The request runs in the background, so the buttons below are wired up without waiting
        // for an ad to arrive.
        adView.loadAd(adRequest);		
		
		findViews();
		// setListener dereferences all fifteen fields, so it must follow findViews; a button id
		// missing from the layout surfaces here as a NullPointerException.
		setListener();
	}

	private void findViews() {
		bn_check_01 	= (ImageButton)findViewById(R.id.bn_check_01);
		bn_check_02 	= (ImageButton)findViewById(R.id.bn_check_02);
		bn_check_03 	= (ImageButton)findViewById(R.id.bn_check_03);
		bn_check_04 	= (ImageButton)findViewById(R.id.bn_check_04);
		bn_check_05 	= (ImageButton)findViewById(R.id.bn_check_05);
		bn_check_06 	= (ImageButton)findViewById(R.id.bn_check_06);
		bn_check_07 	= (ImageButton)findViewById(R.id.bn_check_07);
		bn_check_08 	= (ImageButton)findViewById(R.id.bn_check_08);
		bn_check_09 	= (ImageButton)findViewById(R.id.bn_check_09);
		bn_check_10 	= (ImageButton)findViewById(R.id.bn_check_10);
		bn_check_11 	= (ImageButton)findViewById(R.id.bn_check_11);
		bn_check_12 	= (ImageButton)findViewById(R.id.bn_check_12);
		bn_check_13 	= (ImageButton)findViewById(R.id.bn_check_13);
		bn_check_14 	= (ImageButton)findViewById(R.id.bn_check_14);
		bn_check_15 	= (ImageButton)findViewById(R.id.bn_check_15);
	}
	
	/**
	 * The page reaches WebContent only through pref: the Intent built below sets just the target
	 * class and no extras. setHtmlStr and setViewHtml therefore have to be called before
	 * startActivity.
	 */
	private void launchWebContent(String html) {
		Intent intent = new Intent();
		
		pref.setHtmlStr(html);
		pref.setViewHtml(false);
		
		intent.setClass(this, WebContent.class);
		startActivity(intent);
	}
	
	/**
	 * Each listener refers to its button field rather than the v parameter; both refer to the same
	 * view, since each listener is set on that button.
	 */
	private void setListener() {
		bn_check_01.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				bn_check_01.startAnimation(pref.scaleAnimation);
				// Ends this screen without starting any Intent, so the user returns to the
				// previous activity.
				finish();
				}
			});
		
		bn_check_02.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				bn_check_02.startAnimation(pref.scaleAnimation);
				String html = "<html><center><img width=\"100%\" src=\"file:///android_res/" + "drawable/" + "check02.png\"/></html>";
				launchWebContent(html);
				}
			});

		bn_check_03.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				bn_check_03.startAnimation(pref.scaleAnimation);
				String html = "<html><center><img width=\"100%\" src=\"file:///android_res/" + "drawable/" + "check03.png\"/></html>";
				launchWebContent(html);
				}
			});

		bn_check_04.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				bn_check_04.startAnimation(pref.scaleAnimation);
				String html = "<html><center><img width=\"100%\" src=\"file:///android_res/" + "drawable/" + "check04.png\"/></html>";
				launchWebContent(html);
				}
			});

		bn_check_05.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				bn_check_05.startAnimation(pref.scaleAnimation);
				String html = "<html><center><img width=\"100%\" src=\"file:///android_res/" + "drawable/" + "check05.png\"/></html>";
				launchWebContent(html);
				}
			});

		bn_check_06.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				bn_check_06.startAnimation(pref.scaleAnimation);
				String html = "<html><center><img width=\"100%\" src=\"file:///android_res/" + "drawable/" + "check06.png\"/></html>";
				launchWebContent(html);
				}
			});
		
		bn_check_07.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				bn_check_07.startAnimation(pref.scaleAnimation);
				String html = "<html><center><img width=\"100%\" src=\"file:///android_res/" + "drawable/" + "check07.png\"/></html>";
				launchWebContent(html);
				}
			});
		
		bn_check_08.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				bn_check_08.startAnimation(pref.scaleAnimation);
				String html = "<html><center><img width=\"100%\" src=\"file:///android_res/" + "drawable/" + "check08.png\"/></html>";
				launchWebContent(html);
				}
			});
		
		bn_check_09.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				bn_check_09.startAnimation(pref.scaleAnimation);
				String html = "<html><center><img width=\"100%\" src=\"file:///android_res/" + "drawable/" + "check09.png\"/></html>";
				launchWebContent(html);
				}
			});
		
		bn_check_10.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				bn_check_10.startAnimation(pref.scaleAnimation);
				String html = "<html><center><img width=\"100%\" src=\"file:///android_res/" + "drawable/" + "check10.png\"/></html>";
				launchWebContent(html);
				}
			});
		
		bn_check_11.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				bn_check_11.startAnimation(pref.scaleAnimation);
				String html = "<html><center><img width=\"100%\" src=\"file:///android_res/" + "drawable/" + "check11.png\"/></html>";
				launchWebContent(html);
				}
			});
		
		bn_check_12.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				bn_check_12.startAnimation(pref.scaleAnimation);
				String html = "<html><center><img width=\"100%\" src=\"file:///android_res/" + "drawable/" + "check12.png\"/></html>";
				launchWebContent(html);
				}
			});
		
		bn_check_13.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				bn_check_13.startAnimation(pref.scaleAnimation);
				String html = "<html><center><img width=\"100%\" src=\"file:///android_res/" + "drawable/" + "check13.png\"/></html>";
				launchWebContent(html);
				}
			});
		
		bn_check_14.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				bn_check_14.startAnimation(pref.scaleAnimation);
				String html = "<html><center><img width=\"100%\" src=\"file:///android_res/" + "drawable/" + "check14.png\"/></html>";
				launchWebContent(html);
				}
			});
		
		bn_check_15.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				bn_check_15.startAnimation(pref.scaleAnimation);
				// Last picture button. Buttons 02 through 15 give fourteen check images, numbered
				// 02 to 15 to match their buttons.
				String html = "<html><center><img width=\"100%\" src=\"file:///android_res/" + "drawable/" + "check15.png\"/></html>";
				launchWebContent(html);
				}
			});
	}
	
	@Override
	public void onDestroy() {
		// Frees the ad view's resources before the activity is destroyed; it is safe to call here
		// only because onCreate has assigned adView.
		adView.destroy();
		super.onDestroy();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}
}
