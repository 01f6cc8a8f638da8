/*
 * Settings screen where one day is picked with a radio saying what it is. OK turns each choice
 * into the last-period date before saving: 14 days earlier for ovulation, 280 days (40 weeks)
 * earlier for the expected day. getPref applies the same offsets forward when the screen reopens,
 * so the picker shows the day that was chosen. Cancel closes without saving.
 */
package com.dalmeno.Pregnancy;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.Calendar;

public class pageSetting extends Activity {

	private Preference pref;
	// Google Ad
	private AdView adView;

	// page_setting
	private Button bn_cancel;
	private Button bn_ok;
	private RadioButton radio_lastperiod;
	private RadioButton radio_ovulation;
	private RadioButton radio_expectedday;
	private DatePicker datePicker;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.page_setting);

		pref = new Preference(pageSetting.this);

		// Create the adView
		adView = new AdView(this);
		adView.setAdUnitId(pref.adview);
		adView.setAdSize(AdSize.SMART_BANNER);

		// Lookup the LinearLayout that holds the ad
		LinearLayout layout = (LinearLayout) findViewById(R.id.AdLayout);

		// Add the adView to it
		layout.addView(adView);

		// Initiate a generic request to load it with an ad
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);

		findViews();
		// Needs the radios and picker from findViews, so it must follow it.
		getPref();
		setListener();
	}
	private void findViews() {
		bn_cancel = (Button) findViewById(R.id.bn_cancel);
		bn_ok = (Button) findViewById(R.id.bn_ok);
		radio_lastperiod = (RadioButton) findViewById(R.id.radio_lastperiod);
		radio_ovulation = (RadioButton) findViewById(R.id.radio_ovulation);
		radio_expectedday = (RadioButton) findViewById(R.id.radio_expectedday);
		datePicker = (DatePicker) findViewById(R.id.datepicker);
	}

	private void getPref() {
		int type = pref.getDateType();
		int year;
		int month;
		int date;

		// -1 means no type is stored yet; the picker keeps its default day and no radio is checked
		// here.
		if (type != -1) {
			year = pref.getYear();
			month = pref.getMonth();
			date = pref.getDate();
			Calendar cal = Calendar.getInstance();
			cal.set(year, month, date);

			// Stored dates are last-period dates: type 1 adds back 14 days, so a saved day 1 shows
			// as day 15. Any other type, including 0, is shown unshifted.
			switch (type) {
			case 1:
				cal.add(Calendar.DAY_OF_MONTH, 14);
				radio_ovulation.setChecked(true);
				break;
			case 2:
				cal.add(Calendar.DAY_OF_MONTH, 280);
				radio_expectedday.setChecked(true);
				break;
			default:
				radio_lastperiod.setChecked(true);
				break;
			}

			year = cal.get(Calendar.YEAR);
			month = cal.get(Calendar.MONTH);
			date = cal.get(Calendar.DAY_OF_MONTH);

			datePicker.updateDate(year, month, date);
		}
	}

	private void launchWebContent(String html) {
		Intent intent = new Intent();
		pref.setHtmlStr(html);
		pref.setViewHtml(false);
		intent.setClass(pageSetting.this, WebContent.class);
		startActivity(intent);
	}
	
	private void setListener() {
		bn_cancel.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				bn_cancel.startAnimation(pref.scaleAnimation);
				finish();
			}
		});
		bn_ok.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// With no radio checked the type stays 0 and the day is saved unshifted.
				int type = 0;
				Calendar cal = Calendar.getInstance();
				// DatePicker and Calendar both count months from 0, so the values pass through
				// unconverted.
				cal.set(datePicker.getYear(), datePicker.getMonth(),
						datePicker.getDayOfMonth());

				if (radio_lastperiod.isChecked()) {
					type = 0;
				} else if (radio_ovulation.isChecked()) {
					cal.add(Calendar.DAY_OF_MONTH, -14);
					type = 1;
				} else if (radio_expectedday.isChecked()) {
					// Calendar.add rolls across month and year boundaries, so 280 days back can
					// land in the previous year.
					cal.add(Calendar.DAY_OF_MONTH, -280);
					type = 2;
				}

				pref.setDate(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH),
						cal.get(Calendar.DAY_OF_MONTH));
				pref.setDateType(type);
				bn_ok.startAnimation(pref.scaleAnimation);
				finish();
			}
		});
	}

	@Override
	public void onDestroy() {
		adView.destroy();
		super.onDestroy();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}

}
