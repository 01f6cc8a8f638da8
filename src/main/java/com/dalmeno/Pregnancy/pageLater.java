/*
 * Activity with fifteen image buttons and an ad banner, for week images 27 to 40. onCreate
 * inflates page_later, builds a Preference, adds a banner whose unit id comes from it, then runs
 * findViews and then setListener, since the listeners go on the fields findViews fills. Button 1
 * closes the activity. Each other button plays pref's scale animation and opens WebContent on one
 * full-width week image. The HTML is stored on pref, not in the intent.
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

public class pageLater extends Activity {

	/**
	 * Created in onCreate and used by every listener: it supplies the ad unit id and the scale
	 * animation, and holds the HTML set just before WebContent is started.
	 */
	private Preference pref;
	// Google Ad
	private AdView adView;

	// page_later
	private ImageButton bn_later_01;
	private ImageButton bn_later_02;
	private ImageButton bn_later_03;
	private ImageButton bn_later_04;
	private ImageButton bn_later_05;
	private ImageButton bn_later_06;
	private ImageButton bn_later_07;
	private ImageButton bn_later_08;
	private ImageButton bn_later_09;
	private ImageButton bn_later_10;
	private ImageButton bn_later_11;
	private ImageButton bn_later_12;
	private ImageButton bn_later_13;
	private ImageButton bn_later_14;
	private ImageButton bn_later_15;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come first: findViewById returns null until a layout is set, so the AdLayout lookup
		// and every button lookup depend on this line.
		setContentView(R.layout.page_later);

		// Built before the banner because the ad unit id is read from its adview field.
		pref = new Preference(pageLater.this);

		// Create the adView
		adView = new AdView(this);
		adView.setAdUnitId(pref.adview);
		// SMART_BANNER sizes the banner to the screen width, with a height chosen from the screen
		// size.
		adView.setAdSize(AdSize.SMART_BANNER);

		// Lookup the LinearLayout that holds the ad
		LinearLayout layout = (LinearLayout) findViewById(R.id.AdLayout);

		// Add the adView to it
		layout.addView(adView);

		// Initiate a generic request to load it with an ad
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);

		// findViews has to run before setListener, which calls setOnClickListener on each button
		// field and would throw on one still null.
		findViews();
		setListener();
	}

	/**
	 * An id missing from page_later leaves its field null, and the cast fails if that id names a
	 * view that is not an ImageButton.
	 */
	private void findViews() {
		// "Later" page
		bn_later_01 = (ImageButton) findViewById(R.id.bn_later_01);
		bn_later_02 = (ImageButton) findViewById(R.id.bn_later_02);
		bn_later_03 = (ImageButton) findViewById(R.id.bn_later_03);
		bn_later_04 = (ImageButton) findViewById(R.id.bn_later_04);
		bn_later_05 = (ImageButton) findViewById(R.id.bn_later_05);
		bn_later_06 = (ImageButton) findViewById(R.id.bn_later_06);
		bn_later_07 = (ImageButton) findViewById(R.id.bn_later_07);
		bn_later_08 = (ImageButton) findViewById(R.id.bn_later_08);
		bn_later_09 = (ImageButton) findViewById(R.id.bn_later_09);
		bn_later_10 = (ImageButton) findViewById(R.id.bn_later_10);
		bn_later_11 = (ImageButton) findViewById(R.id.bn_later_11);
		bn_later_12 = (ImageButton) findViewById(R.id.bn_later_12);
		bn_later_13 = (ImageButton) findViewById(R.id.bn_later_13);
		bn_later_14 = (ImageButton) findViewById(R.id.bn_later_14);
		bn_later_15 = (ImageButton) findViewById(R.id.bn_later_15);
	}

	/**
	 * Used by buttons 2 to 15. The intent has no extras; both pref setters run before
	 * startActivity, so the values are stored when WebContent starts. This activity stays open, so
	 * back returns to the buttons.
	 */
	private void launchWebContent(String html) {
		Intent intent = new Intent();
		pref.setHtmlStr(html);
		pref.setViewHtml(false);
		intent.setClass(pageLater.this, WebContent.class);
		startActivity(intent);
	}

	private void setListener() {
		// "Later" page
		bn_later_01.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				bn_later_01.startAnimation(pref.scaleAnimation);
				// Closes this activity right after the animation starts, returning to the activity
				// below it in the back stack.
				finish();
			}
		});
		bn_later_02.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				bn_later_02.startAnimation(pref.scaleAnimation);
				// Button 2 gives week27: the number in the file name is the button number plus 25.
				launchWebContent("<html><center><img width=\"100%\" src=\"file:///android_res/drawable/week27.png\"/></html>");
			}
		});
		bn_later_03.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				bn_later_03.startAnimation(pref.scaleAnimation);
				launchWebContent("<html><center><img width=\"100%\" src=\"file:///android_res/drawable/week28.png\"/></html>");
			}
		});
		bn_later_04.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				bn_later_04.startAnimation(pref.scaleAnimation);
				launchWebContent("<html><center><img width=\"100%\" src=\"file:///android_res/drawable/week29.png\"/></html>");
			}
		});
		bn_later_05.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				bn_later_05.startAnimation(pref.scaleAnimation);
				launchWebContent("<html><center><img width=\"100%\" src=\"file:///android_res/drawable/week30.png\"/></html>");
			}
		});
		bn_later_06.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				bn_later_06.startAnimation(pref.scaleAnimation);
				launchWebContent("<html><center><img width=\"100%\" src=\"file:///android_res/drawable/week31.png\"/></html>");
			}
		});
		bn_later_07.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				bn_later_07.startAnimation(pref.scaleAnimation);
				launchWebContent("<html><center><img width=\"100%\" src=\"file:///android_res/drawable/week32.png\"/></html>");
			}
		});
		bn_later_08.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				bn_later_08.startAnimation(pref.scaleAnimation);
				launchWebContent("<html><center><img width=\"100%\" src=\"file:///android_res/drawable/week33.png\"/></html>");
			}
		});
		bn_later_09.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				bn_later_09.startAnimation(pref.scaleAnimation);
				launchWebContent("<html><center><img width=\"100%\" src=\"file:///android_res/drawable/week34.png\"/></html>");
			}
		});
		bn_later_10.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				bn_later_10.startAnimation(pref.scaleAnimation);
				launchWebContent("<html><center><img width=\"100%\" src=\"file:///android_res/drawable/week35.png\"/></html>");
			}
		});
		bn_later_11.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				bn_later_11.startAnimation(pref.scaleAnimation);
				launchWebContent("<html><center><img width=\"100%\" src=\"file:///android_res/drawable/week36.png\"/></html>");
			}
		});
		bn_later_12.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				bn_later_12.startAnimation(pref.scaleAnimation);
				launchWebContent("<html><center><img width=\"100%\" src=\"file:///android_res/drawable/week37.png\"/></html>");
			}
		});
		bn_later_13.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				bn_later_13.startAnimation(pref.scaleAnimation);
				launchWebContent("<html><center><img width=\"100%\" src=\"file:///android_res/drawable/week38.png\"/></html>");
			}
		});
		bn_later_14.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				bn_later_14.startAnimation(pref.scaleAnimation);
				launchWebContent("<html><center><img width=\"100%\" src=\"file:///android_res/drawable/week39.png\"/></html>");
			}
		});
		bn_later_15.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				bn_later_15.startAnimation(pref.scaleAnimation);
				// Button 15 gives week40, the highest image on this page.
				launchWebContent("<html><center><img width=\"100%\" src=\"file:///android_res/drawable/week40.png\"/></html>");
			}
		});
	}

	@Override
	public void onDestroy() {
		// Releases the banner made in onCreate before the activity itself is torn down.
		adView.destroy();
		super.onDestroy();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// No items are added; returning true only reports that the menu may be shown, so it stays
		// empty.
		return true;
	}
}
