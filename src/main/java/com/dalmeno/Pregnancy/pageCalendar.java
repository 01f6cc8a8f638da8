/*
 * Shows a month calendar that also tracks a 280-day span counted from a start date stored in
 * Preference, under an ad banner loaded in onCreate. onResume calls calParameters, which reads
 * today and the stored date, fills the digit buttons for elapsed weeks and days, the due month and
 * day, and the days remaining, and then calls updateCalendar. updateCalendar draws the 42-cell
 * grid for the month held in nowyear/nowmonth, and every multiple-of-seven offset from the start
 * date gets a week number painted onto its cell. The arrow listeners change nowmonth and redraw,
 * and the title and header digits jump back to today's month. Every number on screen is made from
 * digit drawables, not text.
 */
package com.dalmeno.Pregnancy;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.Calendar;

public class pageCalendar extends Activity {
	
	/**
	 * Today's date, filled in by calParameters; month runs 1 to 12, so it needs the minus one
	 * before Calendar.set.
	 */
	int year, month, date;
	/**
	 * Year and month (1 to 12) shown in the grid; the arrow buttons change them, and
	 * resetYearMonth puts them back to today.
	 */
	int nowyear, nowmonth;
	/**
	 * Start date read from Preference; setmonth goes to Calendar.set unchanged, which takes a
	 * zero-based month.
	 */
	int setdate, setmonth, setyear;
	/**
	 * datediff is today minus the start date in days, remaindays is 280 minus that, and
	 * expecteddate/expectedmonth are the day and 1-based month of start plus 280 days.
	 */
	int datediff, remaindays, expecteddate, expectedmonth;
	/**
	 * Date type from Preference; -1 skips every calculation tied to the start date.
	 */
	int settype;
	
	private ImageButton bn_left;
	private ImageButton bn_title;
	private ImageButton bn_right;
	
	private ImageButton bn_year1;
	private ImageButton bn_year2;
	private ImageButton bn_year3;
	private ImageButton bn_year4;
	private ImageButton bn_year;
	
	private ImageButton bn_month1;
	private ImageButton bn_month2;
	private ImageButton bn_month;
	
	private ImageButton bn_setting;
	private ImageButton bn_back;
	private ImageButton bn_nowweek1;
	private ImageButton bn_nowweek2;
	private ImageButton bn_nowday1;
	private ImageButton bn_expectedmonth1;
	private ImageButton bn_expectedmonth2;
	private ImageButton bn_expectedday1;
	private ImageButton bn_expectedday2;
	private ImageButton bn_remain1;
	private ImageButton bn_remain2;
	private ImageButton bn_remain3;
	
	/**
	 * Layout ids of the 42 grid cells (6 rows of 7) in reading order; index modulo 7 is the
	 * weekday column, 0 being Sunday.
	 */
	int[] bn_calendar;
	
	private AdView adView;
	private Preference pref;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.page_calendar);
		
		// pref supplies the ad unit id, the stored start date and the click animation, so it must
		// exist before anything below uses it.
		pref = new Preference(this);
		
		adView = new AdView(this);
	    adView.setAdUnitId(pref.adview);
	    adView.setAdSize(AdSize.SMART_BANNER);
	    LinearLayout layout = (LinearLayout)findViewById(R.id.AdLayout);
	    layout.addView(adView);
	    AdRequest adRequest = new AdRequest.Builder().build();
	    adView.loadAd(adRequest);
		
		findViews();
		// year and month are still zero at this point because calParameters has not run; onResume
		// follows and recomputes them, then redraws the grid.
		resetYearMonth();
		setListener();		
	}
	
	@Override  
    public void onResume() {
	    // Runs on every resume, so a start date changed in pageSetting shows on return, and the
	    // view jumps back to today's month.
	    calParameters();
	    super.onResume();
	}
	
	/**
	 * Maps a single digit to a drawable: color 1 picks the green set and any other value the black
	 * set. Any tmp_num outside 1 to 9, including 10 or a negative, gives the 0 image, so callers
	 * must pass one digit.
	 */
	private int getColorDigit(int color, int tmp_num) {
		int tmp_id = 0;
		switch (color) {
		case 1:	
			switch (tmp_num) {
			case 1: tmp_id = R.drawable.green1; break;
			case 2: tmp_id = R.drawable.green2; break;
			case 3: tmp_id = R.drawable.green3; break;
			case 4: tmp_id = R.drawable.green4; break;
			case 5: tmp_id = R.drawable.green5; break;
			case 6: tmp_id = R.drawable.green6; break;
			case 7: tmp_id = R.drawable.green7; break;
			case 8: tmp_id = R.drawable.green8; break;
			case 9: tmp_id = R.drawable.green9; break;
			default: tmp_id = R.drawable.green0; break;
			}	
			break;
		default:
			switch (tmp_num) {
			case 1: tmp_id = R.drawable.black1; break;
			case 2: tmp_id = R.drawable.black2; break;
			case 3: tmp_id = R.drawable.black3; break;
			case 4: tmp_id = R.drawable.black4; break;
			case 5: tmp_id = R.drawable.black5; break;
			case 6: tmp_id = R.drawable.black6; break;
			case 7: tmp_id = R.drawable.black7; break;
			case 8: tmp_id = R.drawable.black8; break;
			case 9: tmp_id = R.drawable.black9; break;
			default: tmp_id = R.drawable.black0; break;	
			}
			break;
		}
		return tmp_id;
	}
	
	/**
	 * Picks the day-number image for a grid cell. Columns 0 and 6 (Sunday and Saturday, since
	 * tmp_id % 7 is the column) use red, and the rest use blue. A day outside 1 to 31 falls back
	 * to the image for 1.
	 */
	private int getCalendarResId(int tmp_id, int tmp_day) {
		int resId;
		if (tmp_id % 7 == 0 || tmp_id % 7 == 6) {
			switch (tmp_day) {
			case 1: resId = R.drawable.red1; break;
			case 2: resId = R.drawable.red2; break;
			case 3: resId = R.drawable.red3; break;
			case 4: resId = R.drawable.red4; break;
			case 5: resId = R.drawable.red5; break;
			case 6: resId = R.drawable.red6; break;
			case 7: resId = R.drawable.red7; break;
			case 8: resId = R.drawable.red8; break;
			case 9: resId = R.drawable.red9; break;
			case 10: resId = R.drawable.red10; break;
			case 11: resId = R.drawable.red11; break;
			case 12: resId = R.drawable.red12; break;
			case 13: resId = R.drawable.red13; break;
			case 14: resId = R.drawable.red14; break;
			case 15: resId = R.drawable.red15; break;
			case 16: resId = R.drawable.red16; break;
			case 17: resId = R.drawable.red17; break;
			case 18: resId = R.drawable.red18; break;
			case 19: resId = R.drawable.red19; break;
			case 20: resId = R.drawable.red20; break;
			case 21: resId = R.drawable.red21; break;
			case 22: resId = R.drawable.red22; break;
			case 23: resId = R.drawable.red23; break;
			case 24: resId = R.drawable.red24; break;
			case 25: resId = R.drawable.red25; break;
			case 26: resId = R.drawable.red26; break;
			case 27: resId = R.drawable.red27; break;
			case 28: resId = R.drawable.red28; break;
			case 29: resId = R.drawable.red29; break;
			case 30: resId = R.drawable.red30; break;
			case 31: resId = R.drawable.red31; break;
			default: resId = R.drawable.red1; break;
			}
		}
		else {
			switch (tmp_day) {
			case 1: resId = R.drawable.blue1; break;
			case 2: resId = R.drawable.blue2; break;
			case 3: resId = R.drawable.blue3; break;
			case 4: resId = R.drawable.blue4; break;
			case 5: resId = R.drawable.blue5; break;
			case 6: resId = R.drawable.blue6; break;
			case 7: resId = R.drawable.blue7; break;
			case 8: resId = R.drawable.blue8; break;
			case 9: resId = R.drawable.blue9; break;
			case 10: resId = R.drawable.blue10; break;
			case 11: resId = R.drawable.blue11; break;
			case 12: resId = R.drawable.blue12; break;
			case 13: resId = R.drawable.blue13; break;
			case 14: resId = R.drawable.blue14; break;
			case 15: resId = R.drawable.blue15; break;
			case 16: resId = R.drawable.blue16; break;
			case 17: resId = R.drawable.blue17; break;
			case 18: resId = R.drawable.blue18; break;
			case 19: resId = R.drawable.blue19; break;
			case 20: resId = R.drawable.blue20; break;
			case 21: resId = R.drawable.blue21; break;
			case 22: resId = R.drawable.blue22; break;
			case 23: resId = R.drawable.blue23; break;
			case 24: resId = R.drawable.blue24; break;
			case 25: resId = R.drawable.blue25; break;
			case 26: resId = R.drawable.blue26; break;
			case 27: resId = R.drawable.blue27; break;
			case 28: resId = R.drawable.blue28; break;
			case 29: resId = R.drawable.blue29; break;
			case 30: resId = R.drawable.blue30; break;
			case 31: resId = R.drawable.blue31; break;
			default: resId = R.drawable.blue1; break;
			}
		}
		return resId;
	}
	
	/**
	 * Returns day1 minus day2 in whole days, so the result is negative when day1 is earlier. Only
	 * the year and day-of-year fields are read, so the time of day does not matter. Both arguments
	 * are cloned so that stepping the year does not change the caller's objects.
	 */
	public static int daysBetween(Calendar day1, Calendar day2){
        Calendar dayOne = (Calendar) day1.clone();
        Calendar dayTwo = (Calendar) day2.clone();
 
        int days;
 
        // Within one year the day-of-year difference is the answer, for example 40 - 10 = 30.
        if (dayOne.get(Calendar.YEAR) == dayTwo.get(Calendar.YEAR)) {
        	days = dayOne.get(Calendar.DAY_OF_YEAR) - dayTwo.get(Calendar.DAY_OF_YEAR);
        } 
        else {
        	int diff = 0;
        	if (dayTwo.get(Calendar.YEAR) < dayOne.get(Calendar.YEAR)) {
        		// Step dayOne back one year at a time, adding the length of each year it lands in
        		// (365 or 366), until both share a year. Then the day-of-year difference of the
        		// unmoved days is added.
        		while (dayOne.get(Calendar.YEAR) > dayTwo.get(Calendar.YEAR)) {
        			dayOne.add(Calendar.YEAR, -1);
        			diff += dayOne.getActualMaximum(Calendar.DAY_OF_YEAR);
        		}
        	}
        	else {
                // Mirror of the branch above: dayTwo is stepped back and year lengths are
                // subtracted, which gives a negative total.
                while (dayTwo.get(Calendar.YEAR) > dayOne.get(Calendar.YEAR)) {
                	dayTwo.add(Calendar.YEAR, -1);
                	diff -= dayTwo.getActualMaximum(Calendar.DAY_OF_YEAR);
                }
        	}
            // The original day1/day2 are read here, not the stepped copies. Example: day1 is day 2
            // of year Y+1 and day2 is day 365 of leap year Y. dayOne steps into Y, diff = 366,
            // then 366 - 365 + 2 = 3.
            diff -= day2.get(Calendar.DAY_OF_YEAR);
            diff += day1.get(Calendar.DAY_OF_YEAR);
            days = diff;
        }
        return days;
	}
	
	private void updateCalendar() {
		int tmp_id, tmp_day;
		int tmp_diff;
	    
	    Calendar cal = Calendar.getInstance();
	    // The first day of the displayed month is needed to find its weekday and its number of
	    // days.
	    cal.set(nowyear, nowmonth-1, 1);
	    
	    // Calendar.SUNDAY is 1, so this gives 0 for Sunday. That value is the grid index of day 1:
	    // a month starting on Wednesday begins at cell 3.
	    int day_of_week = cal.get(Calendar.DAY_OF_WEEK)-1;
	    int days_of_month = cal.getActualMaximum(Calendar.DAY_OF_MONTH);
	    
	    Calendar cal1 = Calendar.getInstance();
	    // The start date goes in without the minus one, matching how calParameters builds it.
	    cal1.set(setyear, setmonth, setdate);
	    
	    tmp_day = 1;
	    // Offset of the month's first day from the start date. It is incremented once per drawn
	    // day, so each cell holds its own day count.
	    tmp_diff = daysBetween(cal, cal1);
	    for (tmp_id=0;tmp_id<42;tmp_id++) {
	    	ImageButton ib = (ImageButton) findViewById(bn_calendar[tmp_id]);
	    	// Only cells from day_of_week to day_of_week+days_of_month-1 show a day. For example,
	    	// a 30-day month starting at cell 3 fills cells 3 to 32, and all other cells are
	    	// cleared.
	    	if ((tmp_id >= day_of_week) && (tmp_id < day_of_week+days_of_month)) {
	    		ib.setImageResource(getCalendarResId(tmp_id, tmp_day));
	    		// Today is checked against the displayed month, so the yellow frame appears only
	    		// when today's month is shown.
	    		if ((year==nowyear) && (month==nowmonth) && (tmp_day==date)) {
	    			ib.setBackgroundResource(R.drawable.yellowframe);
	    		}
	    		else {
	    			ib.setBackgroundResource(R.drawable.blueframe);
	    		}
	    		tmp_day++;
	    		
	    		// Cells 0, 7, 14 and so on up to 280 days from the start get a week count drawn
	    		// over the day image, which gives weeks 0 to 40.
	    		if ((tmp_diff>=0) && (tmp_diff<=280) && (tmp_diff%7==0)) {
	    		    Drawable tmp_draw = ib.getDrawable();
	    		    
	    		    int w = tmp_draw.getIntrinsicWidth();
	    		    int h = tmp_draw.getIntrinsicHeight();
	    		    
	    		    // The current day image is copied into a new bitmap so that the digits can be
	    		    // drawn on top of it. The day drawable is not changed.
	    		    Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
	    		    Canvas canvas = new Canvas(bitmap);

	    		    tmp_draw.setBounds(0, 0, w, h);
	    		    tmp_draw.draw(canvas);
	    		    // Weeks 10 to 40 need two digits, so the lower band is split into fifths:
	    		    // tens, units, then the week mark. Example: 98 days is week 14, giving digits
	    		    // 1 and 4.
	    		    if (tmp_diff/7>=10) {
	    		    	Drawable d = getResources().getDrawable(getColorDigit(0, (tmp_diff/7)/10));
	    		    	// Every overlay sits in the bottom 8/21 of the cell, from 13h/21 down to
	    		    	// h, shifted 2 pixels to the right.
	    		    	d.setBounds(w/5+2, 13*h/21, 2*w/5+2, h);
	    		    	d.draw(canvas);
	    		    	d = getResources().getDrawable(getColorDigit(0, (tmp_diff/7)%10));
	    		    	d.setBounds(2*w/5+2, 13*h/21, 3*w/5+2, h);
	    		    	d.draw(canvas);
	    		    	d = getResources().getDrawable(R.drawable.week);
	    		    	d.setBounds(3*w/5+2, 13*h/21, 4*w/5+2, h);
	    		    	d.draw(canvas);
	    		    }
	    		    else {		    		    	
	    		    	// Single-digit weeks use quarters instead, so the digit and the week mark
	    		    	// stay near the middle.
	    		    	Drawable d = getResources().getDrawable(getColorDigit(0, (tmp_diff/7)%10));
	    		    	d.setBounds(w/4+2, 13*h/21, 2*w/4+2, h);
	    		    	d.draw(canvas);
	    		    	d = getResources().getDrawable(R.drawable.week);
	    		    	d.setBounds(2*w/4+2, 13*h/21, 3*w/4+2, h);
	    		    	d.draw(canvas);
	    		    }
	    		    ib.setImageBitmap(bitmap);
	    		}
	    		tmp_diff++;
	    	}
	    	else {
	    		ib.setImageResource(0);
	    		ib.setBackgroundResource(R.drawable.blueframe);
	    	}
	    }
		// The year is shown as four digits. nowyear/1000 is not reduced modulo 10, so it assumes a
		// year below 10000.
		bn_year1.setBackgroundResource(getColorDigit(0, nowyear/1000));
		bn_year2.setBackgroundResource(getColorDigit(0, (nowyear/100)%10));
		bn_year3.setBackgroundResource(getColorDigit(0, (nowyear/10)%10));
		bn_year4.setBackgroundResource(getColorDigit(0, nowyear%10));
		// A month below 10 leaves the first digit blank, not a leading 0.
		if (nowmonth>=10) {
			bn_month1.setBackgroundResource(getColorDigit(0, (nowmonth/10)%10));
		}
		else {
			bn_month1.setBackgroundResource(0);
		}
		bn_month2.setBackgroundResource(getColorDigit(0, nowmonth%10));
	}
	
	private void calParameters() {
		// Calendar.getInstance() is called three times. A date change between the calls could mix
		// two days.
		year = Calendar.getInstance().get(Calendar.YEAR);
        month = Calendar.getInstance().get(Calendar.MONTH) + 1;
        date = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        
        // The grid is reset to today's month whenever the parameters are recomputed.
        nowyear = year;
        nowmonth = month;
        
        settype = pref.getDateType();
    	if (settype != -1) {
    		setyear = pref.getYear();
            setmonth = pref.getMonth();
    		setdate = pref.getDate();
    		
    		Calendar cal1 = Calendar.getInstance();
    		Calendar cal2 = Calendar.getInstance();
    		Calendar cal3 = Calendar.getInstance();
		
    		cal1.set(year, month-1, date);
    		cal2.set(setyear, setmonth, setdate);
    		cal3.set(setyear, setmonth, setdate);
    		// The due date is the start date plus 280 days. Calendar.add moves across month and
    		// year ends.
    		cal3.add(Calendar.DATE, 280);
            
    		expectedmonth = cal3.get(Calendar.MONTH) + 1;
    		expecteddate = cal3.get(Calendar.DAY_OF_MONTH);
    		// Today minus the start date, so a start date in the future gives a negative value.
    		datediff = daysBetween(cal1, cal2);
    		remaindays = 280 - datediff;
    		// The header digits are filled only while today falls within 0 to 280 days of the
    		// start; otherwise all of them are cleared below.
    		if ((datediff>=0) && (datediff<=280)) {
        		// Example: datediff 75 gives week 10 (digits 1 and 0) and day 5, and remaindays
        		// 205 gives digits 2, 0 and 5.
        		if (datediff/7>=10) {
        			bn_nowweek1.setBackgroundResource(getColorDigit(1, (datediff/7)/10));
        		}
        		else {
        			bn_nowweek1.setBackgroundResource(0);
        		}
        		bn_nowweek2.setBackgroundResource(getColorDigit(1, (datediff/7)%10));
        		bn_nowday1.setBackgroundResource(getColorDigit(1, datediff%7));
        		// The due month and day drop their leading zero in the same way as the grid
        		// header.
        		if (expectedmonth>=10) {
        			bn_expectedmonth1.setBackgroundResource(getColorDigit(1, expectedmonth/10));
        		}
        		else {
        			bn_expectedmonth1.setBackgroundResource(0);
        		}
        		bn_expectedmonth2.setBackgroundResource(getColorDigit(1, expectedmonth%10));
        		if (expecteddate>=10) {
        			bn_expectedday1.setBackgroundResource(getColorDigit(1, expecteddate/10));
        		}
        		else {
        			bn_expectedday1.setBackgroundResource(0);
        		}
        		bn_expectedday2.setBackgroundResource(getColorDigit(1, expecteddate%10));
        		// remaindays is at most 280 inside this range, so three digit slots are enough.
        		if (remaindays>=100) { // 3 digits for remaining days
            		bn_remain1.setBackgroundResource(getColorDigit(1, remaindays/100));
        		}
        		else {
        			bn_remain1.setBackgroundResource(0);
        		}
        		if (remaindays>=10) { // 2 digits for remaining days
        			bn_remain2.setBackgroundResource(getColorDigit(1, (remaindays/10)%10));
        		}
        		else {
        			bn_remain2.setBackgroundResource(0);
        		}
    			bn_remain3.setBackgroundResource(getColorDigit(1, remaindays%10)); // 1 digit
    		}
    		else {
            	bn_nowweek1.setBackgroundResource(0);
            	bn_nowweek2.setBackgroundResource(0);
            	bn_nowday1.setBackgroundResource(0);
            	bn_expectedmonth1.setBackgroundResource(0);
            	bn_expectedmonth2.setBackgroundResource(0);
            	bn_expectedday1.setBackgroundResource(0);
            	bn_expectedday2.setBackgroundResource(0);
            	bn_remain1.setBackgroundResource(0);
            	bn_remain2.setBackgroundResource(0);
            	bn_remain3.setBackgroundResource(0);
    		}
    	}
    	// Runs even when settype is -1. In that case the start-date fields keep their earlier
    	// values, which are zero if none were ever read.
    	updateCalendar();
	}
	
	private void findViews() {
		bn_calendar = new int[] {R.id.bn_day0, R.id.bn_day1, R.id.bn_day2, R.id.bn_day3, R.id.bn_day4, R.id.bn_day5, R.id.bn_day6, R.id.bn_day7,
                R.id.bn_day8, R.id.bn_day9, R.id.bn_day10, R.id.bn_day11, R.id.bn_day12, R.id.bn_day13, R.id.bn_day14, R.id.bn_day15,
                R.id.bn_day16, R.id.bn_day17, R.id.bn_day18, R.id.bn_day19, R.id.bn_day20, R.id.bn_day21, R.id.bn_day22, R.id.bn_day23,
                R.id.bn_day24, R.id.bn_day25, R.id.bn_day26, R.id.bn_day27, R.id.bn_day28, R.id.bn_day29, R.id.bn_day30, R.id.bn_day31,
                R.id.bn_day32, R.id.bn_day33, R.id.bn_day34, R.id.bn_day35, R.id.bn_day36, R.id.bn_day37, R.id.bn_day38, R.id.bn_day39,
                R.id.bn_day40, R.id.bn_day41};
		
		bn_left = (ImageButton) findViewById(R.id.bn_left);
		bn_title = (ImageButton) findViewById(R.id.bn_title);
		bn_right = (ImageButton) findViewById(R.id.bn_right);
		
		bn_year1 = (ImageButton) findViewById(R.id.bn_year1);
		bn_year2 = (ImageButton) findViewById(R.id.bn_year2);
		bn_year3 = (ImageButton) findViewById(R.id.bn_year3);
		bn_year4 = (ImageButton) findViewById(R.id.bn_year4);
		bn_year = (ImageButton) findViewById(R.id.bn_year);
		
		bn_month1 = (ImageButton) findViewById(R.id.bn_month1);
		bn_month2 = (ImageButton) findViewById(R.id.bn_month2);
		bn_month = (ImageButton) findViewById(R.id.bn_month);
		
		bn_setting = (ImageButton) findViewById(R.id.bn_setting);
		bn_back = (ImageButton) findViewById(R.id.bn_back);
		bn_nowweek1 = (ImageButton) findViewById(R.id.bn_nowweek1);
		bn_nowweek2 = (ImageButton) findViewById(R.id.bn_nowweek2);
		bn_nowday1 = (ImageButton) findViewById(R.id.bn_nowday1);
		bn_expectedmonth1 = (ImageButton) findViewById(R.id.bn_expectedmonth1);
		bn_expectedmonth2 = (ImageButton) findViewById(R.id.bn_expectedmonth2);
		bn_expectedday1 = (ImageButton) findViewById(R.id.bn_expectedday1);
		bn_expectedday2 = (ImageButton) findViewById(R.id.bn_expectedday2);
		bn_remain1 = (ImageButton) findViewById(R.id.bn_remain1);
		bn_remain2 = (ImageButton) findViewById(R.id.bn_remain2);
		bn_remain3 = (ImageButton) findViewById(R.id.bn_remain3);
	}
	
	/**
	 * Hands the HTML to WebContent through pref, not as an Intent extra, and clears the view-HTML
	 * flag before starting it.
	 */
	private void launchWebContent(String html) {
		Intent i = new Intent();
		pref.setHtmlStr(html);
		pref.setViewHtml(false);
		i.setClass(this, com.dalmeno.Pregnancy.WebContent.class);
		startActivity(i);
	}
	
	/**
	 * Shows today's month again using the year/month that calParameters stored last.
	 */
	private void resetYearMonth() {
		nowmonth = month;
		nowyear = year;
		updateCalendar();
	}

	private void setListener() {
		bn_left.setOnClickListener(new ImageButton.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Goes back one month, wrapping January to December of the previous year.
				nowmonth--;
				if (nowmonth<1) {
					nowmonth = 12;
					nowyear--;
				}
				updateCalendar();
			}
		});
		// The title, the year digits and the month digits all act as a shortcut back to today's
		// month.
		bn_title.setOnClickListener(new ImageButton.OnClickListener() {
			@Override
			public void onClick(View v) {
				resetYearMonth();
			}
		});
		bn_year1.setOnClickListener(new ImageButton.OnClickListener() {
			@Override
			public void onClick(View v) {
				resetYearMonth();
			}
		});
		bn_year2.setOnClickListener(new ImageButton.OnClickListener() {
			@Override
			public void onClick(View v) {
				resetYearMonth();
			}
		});
		bn_year3.setOnClickListener(new ImageButton.OnClickListener() {
			@Override
			public void onClick(View v) {
				resetYearMonth();
			}
		});
		bn_year4.setOnClickListener(new ImageButton.OnClickListener() {
			@Override
			public void onClick(View v) {
				resetYearMonth();
			}
		});
		bn_year.setOnClickListener(new ImageButton.OnClickListener() {
			@Override
			public void onClick(View v) {
				resetYearMonth();
			}
		});
		bn_month1.setOnClickListener(new ImageButton.OnClickListener() {
			@Override
			public void onClick(View v) {
				resetYearMonth();
			}
		});
		bn_month2.setOnClickListener(new ImageButton.OnClickListener() {
			@Override
			public void onClick(View v) {
				resetYearMonth();
			}
		});
		bn_month.setOnClickListener(new ImageButton.OnClickListener() {
			@Override
			public void onClick(View v) {
				resetYearMonth();
			}
		});
		bn_right.setOnClickListener(new ImageButton.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Goes forward one month, wrapping December to January of the next year.
				nowmonth++;
				if (nowmonth>12) {
					nowmonth = 1;
					nowyear++;
				}
				updateCalendar();
			}
		});
		bn_setting.setOnClickListener(new ImageButton.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The shared scale animation only plays on the button. The next activity starts at
				// once, and onResume refreshes this page when the user returns.
				bn_setting.startAnimation(pref.scaleAnimation);
				Intent i = new Intent();
				i.setClass(pageCalendar.this, com.dalmeno.Pregnancy.pageSetting.class);
				startActivity(i);
			}
		});
		bn_back.setOnClickListener(new ImageButton.OnClickListener() {
			@Override
			public void onClick(View v) {
				bn_back.startAnimation(pref.scaleAnimation);
				finish();
			}
		});
	}
	
	@Override
    public void onDestroy() {
      // The ad view is released before the activity is torn down.
      adView.destroy();
      super.onDestroy();
    }
	
    @Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Returning true with no items added leaves the options menu empty.
		return true;
	}
}
