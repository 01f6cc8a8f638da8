/*
 * Shows a screen of twelve image buttons with a banner ad. The first button closes the screen, and
 * the rest each open a picture named weekN.png. onCreate sets the page_early layout, creates the
 * ad and loads it, then finds the buttons and wires their click handlers. Each picture click puts
 * a one-image HTML page into the Preference object and starts WebContent.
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

public class pageEarly extends Activity {

	/**
	 * Created in onCreate. It supplies the ad unit id, the scale animation and the setters that
	 * launchWebContent uses.
	 */
	private Preference		pref;
	private AdView 			adView;
	
	/**
	 * Bound by findViews to the same-named ids in page_early. They must be set before setListener
	 * runs.
	 */
	private ImageButton	bn_early_01, bn_early_02, bn_early_03, bn_early_04, bn_early_05, 
						bn_early_06, bn_early_07, bn_early_08, bn_early_09, bn_early_10,
						bn_early_11, bn_early_12;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Comes before the lookups, because findViewById searches the layout set here.
		setContentView(R.layout.page_early);
		
		pref = new Preference(this);
		
        // Create the banner AdView, add it to the layout and load a request.
        adView = new AdView(this);
        adView.setAdUnitId(pref.adview);
        adView.setAdSize(AdSize.SMART_BANNER);
        
        LinearLayout layout = (LinearLayout)findViewById(R.id.AdLayout);
        // The banner is added as a child of the AdLayout container; that id must name a
        // LinearLayout, or the cast throws.
        layout.addView(adView);

        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);		
		
		findViews();
		// Order matters: setListener would throw NullPointerException if findViews had not filled
		// the fields.
		setListener();
	}
	
	private void findViews() {
		bn_early_01 	= (ImageButton)findViewById(R.id.bn_early_01);
		bn_early_02 	= (ImageButton)findViewById(R.id.bn_early_02);
		bn_early_03 	= (ImageButton)findViewById(R.id.bn_early_03);
		bn_early_04 	= (ImageButton)findViewById(R.id.bn_early_04);
		bn_early_05 	= (ImageButton)findViewById(R.id.bn_early_05);
		bn_early_06 	= (ImageButton)findViewById(R.id.bn_early_06);
		bn_early_07 	= (ImageButton)findViewById(R.id.bn_early_07);
		bn_early_08 	= (ImageButton)findViewById(R.id.bn_early_08);
		bn_early_09 	= (ImageButton)findViewById(R.id.bn_early_09);
		bn_early_10 	= (ImageButton)findViewById(R.id.bn_early_10);
		bn_early_11 	= (ImageButton)findViewById(R.id.bn_early_11);
		bn_early_12 	= (ImageButton)findViewById(R.id.bn_early_12);
	}
	
	/**
	 * The Intent carries no extras, so the HTML is stored in pref, with the view flag set to
	 * false, before WebContent is started.
	 */
	private void launchWebContent(String html) {
		Intent intent = new Intent();
		
		pref.setHtmlStr(html);
		pref.setViewHtml(false);
		
		intent.setClass(this, WebContent.class);
		startActivity(intent);
	}
	
	private void setListener() {
		bn_early_01.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				bn_early_01.startAnimation(pref.scaleAnimation);
				// Closes this activity instead of opening a page, returning to the previous
				// screen.
				finish();
				}
			});
		
		bn_early_02.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				bn_early_02.startAnimation(pref.scaleAnimation);
				String html = "<html><center><img width=\"100%\" src=\"file:///android_res/" + "drawable/" + "week1.png\"/></html>";
				launchWebContent(html);
				}
			});

		bn_early_03.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				bn_early_03.startAnimation(pref.scaleAnimation);
				String html = "<html><center><img width=\"100%\" src=\"file:///android_res/" + "drawable/" + "week3.png\"/></html>";
				launchWebContent(html);
				}
			});

		bn_early_04.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				bn_early_04.startAnimation(pref.scaleAnimation);
				String html = "<html><center><img width=\"100%\" src=\"file:///android_res/" + "drawable/" + "week4.png\"/></html>";
				launchWebContent(html);
				}
			});

		bn_early_05.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				bn_early_05.startAnimation(pref.scaleAnimation);
				String html = "<html><center><img width=\"100%\" src=\"file:///android_res/" + "drawable/" + "week5.png\"/></html>";
				launchWebContent(html);
				}
			});

		bn_early_06.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				bn_early_06.startAnimation(pref.scaleAnimation);
				String html = "<html><center><img width=\"100%\" src=\"file:///android_res/" + "drawable/" + "week6.png\"/></html>";
				launchWebContent(html);
				}
			});
		
		bn_early_07.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				bn_early_07.startAnimation(pref.scaleAnimation);
				String html = "<html><center><img width=\"100%\" src=\"file:///android_res/" + "drawable/" + "week7.png\"/></html>";
				launchWebContent(html);
				}
			});
		
		bn_early_08.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				bn_early_08.startAnimation(pref.scaleAnimation);
				String html = "<html><center><img width=\"100%\" src=\"file:///android_res/" + "drawable/" + "week8.png\"/></html>";
				launchWebContent(html);
				}
			});
		
		bn_early_09.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				bn_early_09.startAnimation(pref.scaleAnimation);
				String html = "<html><center><img width=\"100%\" src=\"file:///android_res/" + "drawable/" + "week9.png\"/></html>";
				launchWebContent(html);
				}
			});
		
		bn_early_10.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				bn_early_10.startAnimation(pref.scaleAnimation);
				String html = "<html><center><img width=\"100%\" src=\"file:///android_res/" + "drawable/" + "week10.png\"/></html>";
				launchWebContent(html);
				}
			});
		
		bn_early_11.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				bn_early_11.startAnimation(pref.scaleAnimation);
				String html = "<html><center><img width=\"100%\" src=\"file:///android_res/" + "drawable/" + "week11.png\"/></html>";
				launchWebContent(html);
				}
			});
		
		bn_early_12.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				bn_early_12.startAnimation(pref.scaleAnimation);
				// Last button. Its two-digit week number gives week12.png, just as button 10 gives
				// week10.png.
				String html = "<html><center><img width=\"100%\" src=\"file:///android_res/" + "drawable/" + "week12.png\"/></html>";
				launchWebContent(html);
				}
			});
	}
	
	@Override
	public void onDestroy() {
		// Releases the ad view before the base class finishes tearing the activity down.
		adView.destroy();
		super.onDestroy();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}
}
