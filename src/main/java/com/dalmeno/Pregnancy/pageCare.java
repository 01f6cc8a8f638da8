/*
 * Shows a screen of fourteen image buttons under a banner ad. The first button closes the screen,
 * and each of the other thirteen opens one full-width picture. onCreate inflates page_care, adds
 * and loads the ad, then looks up the buttons and attaches their listeners, in that order. A
 * picture click builds a one-image HTML page, hands it with a false flag to the activity's
 * Preference object, and starts WebContent with an Intent that names only the target class.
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

public class pageCare extends Activity {

	/**
	 * Built in onCreate with this activity as context. It supplies the ad unit id, the click
	 * animation and the two setters that launchWebContent calls before starting WebContent.
	 */
	private Preference		pref;
	/**
	 * Created in onCreate and destroyed in onDestroy. It stays null until onCreate reaches the ad
	 * setup.
	 */
	private AdView 			adView;
	
	/**
	 * Filled by findViews from ids of the same names in page_care. They are null until then, and
	 * setListener dereferences all fourteen.
	 */
	private ImageButton bn_care_01, bn_care_02, bn_care_03, bn_care_04, bn_care_05, 
	    				bn_care_06, bn_care_07, bn_care_08, bn_care_09, bn_care_10, 
	    				bn_care_11, bn_care_12, bn_care_13, bn_care_14;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before any findViewById call, because the ad container and every button are
		// looked up in this layout; without it those lookups return null.
		setContentView(R.layout.page_care);
		
		pref = new Preference(this);
		
        // Create the banner AdView, add it to the layout and load a request.
        adView = new AdView(this);
        adView.setAdUnitId(pref.adview);
        // SMART_BANNER lets the banner's size follow the device's screen width rather than a fixed
        // banner size.
        adView.setAdSize(AdSize.SMART_BANNER);
        
        // AdLayout must be a LinearLayout in page_care or the cast throws ClassCastException; if
        // the id is absent, findViewById returns null and addView throws.
        LinearLayout layout = (LinearLayout)findViewById(R.id.AdLayout);
        layout.addView(adView);

        // A default request with no targeting. loadAd fetches in the background, so onCreate goes
        // on to the buttons without waiting for the ad.
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

		// findViews has to run before setListener, which calls setOnClickListener on every button
		// field.
		findViews();
		setListener();
	}

	private void findViews() {
		bn_care_01 	= (ImageButton)findViewById(R.id.bn_care_01);
		bn_care_02 	= (ImageButton)findViewById(R.id.bn_care_02);
		bn_care_03 	= (ImageButton)findViewById(R.id.bn_care_03);
		bn_care_04 	= (ImageButton)findViewById(R.id.bn_care_04);
		bn_care_05 	= (ImageButton)findViewById(R.id.bn_care_05);
		bn_care_06 	= (ImageButton)findViewById(R.id.bn_care_06);
		bn_care_07 	= (ImageButton)findViewById(R.id.bn_care_07);
		bn_care_08 	= (ImageButton)findViewById(R.id.bn_care_08);
		bn_care_09 	= (ImageButton)findViewById(R.id.bn_care_09);
		bn_care_10 	= (ImageButton)findViewById(R.id.bn_care_10);
		bn_care_11 	= (ImageButton)findViewById(R.id.bn_care_11);
		bn_care_12 	= (ImageButton)findViewById(R.id.bn_care_12);
		bn_care_13 	= (ImageButton)findViewById(R.id.bn_care_13);
		bn_care_14 	= (ImageButton)findViewById(R.id.bn_care_14);
	}
	
	/**
	 * Stores the page in pref before starting the activity, because the Intent built here carries
	 * no extras, only the WebContent class. Both setter calls must stay ahead of startActivity.
	 */
	private void launchWebContent(String html) {
		Intent intent = new Intent();
		
		pref.setHtmlStr(html);
		pref.setViewHtml(false);
		
		intent.setClass(this, WebContent.class);
		startActivity(intent);
	}
	
	/**
	 * The first button finishes the activity and opens nothing, returning to whatever is below it
	 * on the back stack. Buttons 02 to 14 each build a page whose image name carries the button's
	 * own number and pass it to launchWebContent.
	 */
	private void setListener() {
		bn_care_01.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				bn_care_01.startAnimation(pref.scaleAnimation);
				finish();
				}
			});
		
		bn_care_02.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				bn_care_02.startAnimation(pref.scaleAnimation);
				String html = "<html><center><img width=\"100%\" src=\"file:///android_res/" + "drawable/" + "care02.png\"/></html>";
				launchWebContent(html);
				}
			});

		bn_care_03.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				bn_care_03.startAnimation(pref.scaleAnimation);
				String html = "<html><center><img width=\"100%\" src=\"file:///android_res/" + "drawable/" + "care03.png\"/></html>";
				launchWebContent(html);
				}
			});

		bn_care_04.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				bn_care_04.startAnimation(pref.scaleAnimation);
				String html = "<html><center><img width=\"100%\" src=\"file:///android_res/" + "drawable/" + "care04.png\"/></html>";
				launchWebContent(html);
				}
			});

		bn_care_05.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				bn_care_05.startAnimation(pref.scaleAnimation);
				String html = "<html><center><img width=\"100%\" src=\"file:///android_res/" + "drawable/" + "care05.png\"/></html>";
				launchWebContent(html);
				}
			});

		bn_care_06.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				bn_care_06.startAnimation(pref.scaleAnimation);
				String html = "<html><center><img width=\"100%\" src=\"file:///android_res/" + "drawable/" + "care06.png\"/></html>";
				launchWebContent(html);
				}
			});
		
		bn_care_07.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				bn_care_07.startAnimation(pref.scaleAnimation);
				String html = "<html><center><img width=\"100%\" src=\"file:///android_res/" + "drawable/" + "care07.png\"/></html>";
				launchWebContent(html);
				}
			});
		
		bn_care_08.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				bn_care_08.startAnimation(pref.scaleAnimation);
				String html = "<html><center><img width=\"100%\" src=\"file:///android_res/" + "drawable/" + "care08.png\"/></html>";
				launchWebContent(html);
				}
			});
		
		bn_care_09.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				bn_care_09.startAnimation(pref.scaleAnimation);
				String html = "<html><center><img width=\"100%\" src=\"file:///android_res/" + "drawable/" + "care09.png\"/></html>";
				launchWebContent(html);
				}
			});
		
		bn_care_10.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				bn_care_10.startAnimation(pref.scaleAnimation);
				String html = "<html><center><img width=\"100%\" src=\"file:///android_res/" + "drawable/" + "care10.png\"/></html>";
				launchWebContent(html);
				}
			});
		
		bn_care_11.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				bn_care_11.startAnimation(pref.scaleAnimation);
				String html = "<html><center><img width=\"100%\" src=\"file:///android_res/" + "drawable/" + "care11.png\"/></html>";
				launchWebContent(html);
				}
			});
		
		bn_care_12.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				bn_care_12.startAnimation(pref.scaleAnimation);
				String html = "<html><center><img width=\"100%\" src=\"file:///android_res/" + "drawable/" + "care12.png\"/></html>";
				launchWebContent(html);
				}
			});
		
		bn_care_13.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				bn_care_13.startAnimation(pref.scaleAnimation);
				String html = "<html><center><img width=\"100%\" src=\"file:///android_res/" + "drawable/" + "care13.png\"/></html>";
				launchWebContent(html);
				}
			});
		
		bn_care_14.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				bn_care_14.startAnimation(pref.scaleAnimation);
				String html = "<html><center><img width=\"100%\" src=\"file:///android_res/" + "drawable/" + "care14.png\"/></html>";
				launchWebContent(html);
				}
			});
	}
	
	@Override
	public void onDestroy() {
		// Releases the ad view before the base class tears the activity down. This depends on
		// onCreate having created adView.
		adView.destroy();
		super.onDestroy();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}
}
