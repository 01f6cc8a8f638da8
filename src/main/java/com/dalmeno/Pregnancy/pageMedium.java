/*
 * Activity with fifteen image buttons and an ad banner, for week images 13 to 26. onCreate
 * inflates page_medium, creates a Preference, builds a banner from pref's unit id and inserts it
 * into AdLayout. It then calls findViews before setListener, because the listeners are attached to
 * the fields findViews assigns. The first button finishes the activity. The rest each animate and
 * open WebContent on a single week image, passing the page through pref rather than the intent.
 */
package com.dalmeno.Pregnancy;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class pageMedium extends Activity {

	/**
	 * One instance per activity, made in onCreate; listeners read its scaleAnimation and hand it
	 * the HTML for WebContent, and the banner reads its adview id.
	 */
	private Preference pref;
	// Google Ad
	private AdView adView;

	// page_medium
	private ImageButton bn_medium_01;
	private ImageButton bn_medium_02;
	private ImageButton bn_medium_03;
	private ImageButton bn_medium_04;
	private ImageButton bn_medium_05;
	private ImageButton bn_medium_06;
	private ImageButton bn_medium_07;
	private ImageButton bn_medium_08;
	private ImageButton bn_medium_09;
	private ImageButton bn_medium_10;
	private ImageButton bn_medium_11;
	private ImageButton bn_medium_12;
	private ImageButton bn_medium_13;
	private ImageButton bn_medium_14;
	private ImageButton bn_medium_15;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Every findViewById below, for AdLayout and the buttons, returns null unless this layout
		// has been set first.
		setContentView(R.layout.page_medium);

		// Must exist before the next lines read pref.adview for the ad unit id.
		pref = new Preference(pageMedium.this);

		// Create the adView
		adView = new AdView(this);
		adView.setAdUnitId(pref.adview);
		// SMART_BANNER spans the full screen width; its height follows the screen size.
		adView.setAdSize(AdSize.SMART_BANNER);

		// Lookup the LinearLayout that holds the ad
		LinearLayout layout = (LinearLayout) findViewById(R.id.AdLayout);

		// Add the adView to it
		layout.addView(adView);

		// Initiate a generic request to load it with an ad
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);

		// Called ahead of setListener, whose setOnClickListener calls would throw on a button
		// field left null.
		findViews();
		setListener();
	}

	/**
	 * A button id absent from page_medium leaves its field null; a view with that id that is not
	 * an ImageButton makes the cast throw.
	 */
	private void findViews() {
		// "Medium" page
		bn_medium_01 = (ImageButton) findViewById(R.id.bn_medium_01);
		bn_medium_02 = (ImageButton) findViewById(R.id.bn_medium_02);
		bn_medium_03 = (ImageButton) findViewById(R.id.bn_medium_03);
		bn_medium_04 = (ImageButton) findViewById(R.id.bn_medium_04);
		bn_medium_05 = (ImageButton) findViewById(R.id.bn_medium_05);
		bn_medium_06 = (ImageButton) findViewById(R.id.bn_medium_06);
		bn_medium_07 = (ImageButton) findViewById(R.id.bn_medium_07);
		bn_medium_08 = (ImageButton) findViewById(R.id.bn_medium_08);
		bn_medium_09 = (ImageButton) findViewById(R.id.bn_medium_09);
		bn_medium_10 = (ImageButton) findViewById(R.id.bn_medium_10);
		bn_medium_11 = (ImageButton) findViewById(R.id.bn_medium_11);
		bn_medium_12 = (ImageButton) findViewById(R.id.bn_medium_12);
		bn_medium_13 = (ImageButton) findViewById(R.id.bn_medium_13);
		bn_medium_14 = (ImageButton) findViewById(R.id.bn_medium_14);
		bn_medium_15 = (ImageButton) findViewById(R.id.bn_medium_15);
	}

	/**
	 * Buttons 2 to 15 call this. The HTML and setViewHtml(false) go onto pref before
	 * startActivity, and the intent carries no extras. The activity is not finished, so pressing
	 * back shows this page again.
	 */
	private void launchWebContent(String html) {
		Intent intent = new Intent();
		pref.setHtmlStr(html);
		pref.setViewHtml(false);
		intent.setClass(pageMedium.this, WebContent.class);
		startActivity(intent);
	}
	
	private void setListener() {
		// "Medium" page
		bn_medium_01.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				bn_medium_01.startAnimation(pref.scaleAnimation);
				// Ends this activity just after the animation is started; the previous activity in
				// the back stack comes back.
				finish();
			}
		});
		bn_medium_02.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				bn_medium_02.startAnimation(pref.scaleAnimation);
				// Button 2 gives week13, so the week number is always the button number plus 11.
				launchWebContent("<html><center><img width=\"100%\" src=\"file:///android_res/drawable/week13.png\"/></html>");
			}
		});
		bn_medium_03.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				bn_medium_03.startAnimation(pref.scaleAnimation);
				launchWebContent("<html><center><img width=\"100%\" src=\"file:///android_res/drawable/week14.png\"/></html>");
			}
		});
		bn_medium_04.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				bn_medium_04.startAnimation(pref.scaleAnimation);
				launchWebContent("<html><center><img width=\"100%\" src=\"file:///android_res/drawable/week15.png\"/></html>");
			}
		});
		bn_medium_05.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				bn_medium_05.startAnimation(pref.scaleAnimation);
				launchWebContent("<html><center><img width=\"100%\" src=\"file:///android_res/drawable/week16.png\"/></html>");
			}
		});
		bn_medium_06.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				bn_medium_06.startAnimation(pref.scaleAnimation);
				launchWebContent("<html><center><img width=\"100%\" src=\"file:///android_res/drawable/week17.png\"/></html>");
			}
		});
		bn_medium_07.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				bn_medium_07.startAnimation(pref.scaleAnimation);
				launchWebContent("<html><center><img width=\"100%\" src=\"file:///android_res/drawable/week18.png\"/></html>");
			}
		});
		bn_medium_08.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				bn_medium_08.startAnimation(pref.scaleAnimation);
				launchWebContent("<html><center><img width=\"100%\" src=\"file:///android_res/drawable/week19.png\"/></html>");
			}
		});
		bn_medium_09.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				bn_medium_09.startAnimation(pref.scaleAnimation);
				launchWebContent("<html><center><img width=\"100%\" src=\"file:///android_res/drawable/week20.png\"/></html>");
			}
		});
		bn_medium_10.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				bn_medium_10.startAnimation(pref.scaleAnimation);
				launchWebContent("<html><center><img width=\"100%\" src=\"file:///android_res/drawable/week21.png\"/></html>");
			}
		});
		bn_medium_11.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				bn_medium_11.startAnimation(pref.scaleAnimation);
				launchWebContent("<html><center><img width=\"100%\" src=\"file:///android_res/drawable/week22.png\"/></html>");
			}
		});
		bn_medium_12.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				bn_medium_12.startAnimation(pref.scaleAnimation);
				launchWebContent("<html><center><img width=\"100%\" src=\"file:///android_res/drawable/week23.png\"/></html>");
			}
		});
		bn_medium_13.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				bn_medium_13.startAnimation(pref.scaleAnimation);
				launchWebContent("<html><center><img width=\"100%\" src=\"file:///android_res/drawable/week24.png\"/></html>");
			}
		});
		bn_medium_14.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				bn_medium_14.startAnimation(pref.scaleAnimation);
				launchWebContent("<html><center><img width=\"100%\" src=\"file:///android_res/drawable/week25.png\"/></html>");
			}
		});
		bn_medium_15.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				bn_medium_15.startAnimation(pref.scaleAnimation);
				// Button 15 gives week26, the last image on this page.
				launchWebContent("<html><center><img width=\"100%\" src=\"file:///android_res/drawable/week26.png\"/></html>");
			}
		});
	}

	@Override
	public void onDestroy() {
		// Frees the banner built in onCreate before the activity's own teardown.
		adView.destroy();
		super.onDestroy();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Adds nothing to the menu; returning true only allows it to be shown, so it stays empty.
		return true;
	}
}
