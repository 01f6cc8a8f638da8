/*
 * Shows a grid of sixteen image buttons and puts a banner ad under them. onCreate inflates the
 * page_symptom layout, creates a Preference, builds and loads the ad, then finds the buttons and
 * attaches their click handlers, in that order. The first button closes this screen. Each of the
 * other fifteen buttons plays the shared scale animation from pref and passes launchWebContent a
 * one-image HTML page built from its own number, which is then shown by the WebContent activity.
 * onDestroy releases the ad view.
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

public class pageSymptom extends Activity
{
	/**
	 * Created in onCreate before anything else uses it. It supplies the ad unit id and the click
	 * animation, and it receives the HTML string and flag that launchWebContent sets before
	 * WebContent starts.
	 */
	private Preference pref;
	
	/**
	 * Built in code rather than declared in the layout, then placed inside AdLayout. It is kept as
	 * a field so that onDestroy can release it.
	 */
	private AdView adView;
	
	/**
	 * Bound in findViews. Button 01 closes the screen, and buttons 02 to 16 open symptom02.png to
	 * symptom16.png, each with the same two-digit number.
	 */
	private ImageButton bn_symptom_01,bn_symptom_02;;
	private ImageButton bn_symptom_03,bn_symptom_04;;
	private ImageButton bn_symptom_05,bn_symptom_06;;
	private ImageButton bn_symptom_07,bn_symptom_08;;
	private ImageButton bn_symptom_09,bn_symptom_10;;
	private ImageButton bn_symptom_11,bn_symptom_12;;
	private ImageButton bn_symptom_13,bn_symptom_14;;
	private ImageButton bn_symptom_15,bn_symptom_16;;
	
    @Override
    public void onCreate(Bundle savedInstanceState) 
    {
	   		super.onCreate(savedInstanceState);
	   		// This must run before any findViewById call, both the AdLayout lookup below and the
	   		// calls in findViews, or those lookups return null.
	   		setContentView(R.layout.page_symptom);
	   		
	   		//載入設定檔
	   		pref = new Preference(this);
	        
	   		adView = new AdView(this);
	        // pref has to exist before this line because the ad unit id is read from it.
	        adView.setAdUnitId(pref.adview); 
	        // SMART_BANNER sizes the banner to the screen width, so it fills whatever width
	        // AdLayout gives it.
	        adView.setAdSize(AdSize.SMART_BANNER);
	        LinearLayout layout = (LinearLayout)findViewById(R.id.AdLayout); 
	        layout.addView(adView);
	       
	        // A default request with no extra settings is built and loaded at once, while the
	        // screen is still being created.
	        AdRequest.Builder builder = new AdRequest.Builder(); 
	        adView.loadAd(builder.build()); 
	        
			// findViews has to run before setListener, because setListener calls
			// setOnClickListener on the button fields and would hit a NullPointerException on any
			// that is still null.
			findViews(); 
			setListener();
	} 
    
    private void findViews()
    {
    	bn_symptom_01 = (ImageButton)findViewById(R.id.bn_symptom_01);
    	bn_symptom_02 = (ImageButton)findViewById(R.id.bn_symptom_02);
    	bn_symptom_03 = (ImageButton)findViewById(R.id.bn_symptom_03);
    	bn_symptom_04 = (ImageButton)findViewById(R.id.bn_symptom_04);
    	bn_symptom_05 = (ImageButton)findViewById(R.id.bn_symptom_05);
    	bn_symptom_06 = (ImageButton)findViewById(R.id.bn_symptom_06);
    	bn_symptom_07 = (ImageButton)findViewById(R.id.bn_symptom_07);
    	bn_symptom_08 = (ImageButton)findViewById(R.id.bn_symptom_08);
    	bn_symptom_09 = (ImageButton)findViewById(R.id.bn_symptom_09);
    	bn_symptom_10 = (ImageButton)findViewById(R.id.bn_symptom_10);
    	bn_symptom_11 = (ImageButton)findViewById(R.id.bn_symptom_11);
    	bn_symptom_12 = (ImageButton)findViewById(R.id.bn_symptom_12);
    	bn_symptom_13 = (ImageButton)findViewById(R.id.bn_symptom_13);
    	bn_symptom_14 = (ImageButton)findViewById(R.id.bn_symptom_14);
    	bn_symptom_15 = (ImageButton)findViewById(R.id.bn_symptom_15);
    	bn_symptom_16 = (ImageButton)findViewById(R.id.bn_symptom_16);
    }
    
    /**
     * Stores the HTML on pref together with setViewHtml(false), then starts WebContent with an
     * intent that carries no extras. The page content therefore reaches the next screen only
     * through pref, so both setters must run before startActivity. This screen stays on the back
     * stack beneath WebContent.
     */
    private void launchWebContent(String str)
    {
    	Intent intent = new Intent(); 
    	pref.setHtmlStr(str);
    	pref.setViewHtml(false);
    	intent.setClass(pageSymptom.this,WebContent.class); 
   	 	startActivity(intent);
    }
    
    private void setListener()
    {
    	// Acts as a back button. The animation starts, but finish() is called straight away
    	// without waiting for it, so the screen may close before the scale effect is visible.
    	bn_symptom_01.setOnClickListener(new ImageButton.OnClickListener() 
	    {
	       public void onClick(View v) 
	       {
	    	   bn_symptom_01.startAnimation(pref.scaleAnimation);
	    	   pageSymptom.this.finish();
	       }
	    });
    	
    	bn_symptom_02.setOnClickListener(new ImageButton.OnClickListener() 
	    {
	       public void onClick(View v) 
	       {
	    	   bn_symptom_02.startAnimation(pref.scaleAnimation);
	    	   launchWebContent("<html>"
	    		 		+ "<center>"
	    		 		+ "<img width=\"100%\" src=\"file:///android_res/drawable/symptom02.png\"/>"
	    		 		+ "</html>");
	       }
	    });
    	
    	bn_symptom_03.setOnClickListener(new ImageButton.OnClickListener() 
	    {
	       public void onClick(View v) 
	       {
	    	   bn_symptom_03.startAnimation(pref.scaleAnimation);
	    	   launchWebContent("<html>"
	    		 		+ "<center>"
	    		 		+ "<img width=\"100%\" src=\"file:///android_res/drawable/symptom03.png\"/>"
	    		 		+ "</html>");
	       }
	    });
    	
    	bn_symptom_04.setOnClickListener(new ImageButton.OnClickListener() 
	    {
	       public void onClick(View v) 
	       {
	    	   bn_symptom_04.startAnimation(pref.scaleAnimation);
	    	   launchWebContent("<html>"
	    		 		+ "<center>"
	    		 		+ "<img width=\"100%\" src=\"file:///android_res/drawable/symptom04.png\"/>"
	    		 		+ "</html>");
	       }
	    });
    	
    	bn_symptom_05.setOnClickListener(new ImageButton.OnClickListener() 
	    {
	       public void onClick(View v) 
	       {
	    	   bn_symptom_05.startAnimation(pref.scaleAnimation);
	    	   launchWebContent("<html>"
	    		 		+ "<center>"
	    		 		+ "<img width=\"100%\" src=\"file:///android_res/drawable/symptom05.png\"/>"
	    		 		+ "</html>");
	       }
	    });	
    	
    	bn_symptom_06.setOnClickListener(new ImageButton.OnClickListener() 
	    {
	       public void onClick(View v) 
	       {
	    	   bn_symptom_06.startAnimation(pref.scaleAnimation);
	    	   launchWebContent("<html>"
	    		 		+ "<center>"
	    		 		+ "<img width=\"100%\" src=\"file:///android_res/drawable/symptom06.png\"/>"
	    		 		+ "</html>");
	       }
	    });	
    	
    	bn_symptom_07.setOnClickListener(new ImageButton.OnClickListener() 
	    {
	       public void onClick(View v) 
	       {
	    	   bn_symptom_07.startAnimation(pref.scaleAnimation);
	    	   launchWebContent("<html>"
	    		 		+ "<center>"
	    		 		+ "<img width=\"100%\" src=\"file:///android_res/drawable/symptom07.png\"/>"
	    		 		+ "</html>");
	       }
	    });	
    	
    	bn_symptom_08.setOnClickListener(new ImageButton.OnClickListener() 
	    {
	       public void onClick(View v) 
	       {
	    	   bn_symptom_08.startAnimation(pref.scaleAnimation);
	    	   launchWebContent("<html>"
	    		 		+ "<center>"
	    		 		+ "<img width=\"100%\" src=\"file:///android_res/drawable/symptom08.png\"/>"
	    		 		+ "</html>");
	       }
	    });	
    	
    	bn_symptom_09.setOnClickListener(new ImageButton.OnClickListener() 
	    {
	       public void onClick(View v) 
	       {
	    	   bn_symptom_09.startAnimation(pref.scaleAnimation);
	    	   launchWebContent("<html>"
	    		 		+ "<center>"
	    		 		+ "<img width=\"100%\" src=\"file:///android_res/drawable/symptom09.png\"/>"
	    		 		+ "</html>");
	       }
	    });	
    	
    	bn_symptom_10.setOnClickListener(new ImageButton.OnClickListener() 
	    {
	       public void onClick(View v) 
	       {
	    	   bn_symptom_10.startAnimation(pref.scaleAnimation);
	    	   launchWebContent("<html>"
	    		 		+ "<center>"
	    		 		+ "<img width=\"100%\" src=\"file:///android_res/drawable/symptom10.png\"/>"
	    		 		+ "</html>");
	       }
	    });	
    	
    	bn_symptom_11.setOnClickListener(new ImageButton.OnClickListener() 
	    {
	       public void onClick(View v) 
	       {
	    	   bn_symptom_11.startAnimation(pref.scaleAnimation);
	    	   launchWebContent("<html>"
	    		 		+ "<center>"
	    		 		+ "<img width=\"100%\" src=\"file:///android_res/drawable/symptom11.png\"/>"
	    		 		+ "</html>");
	       }
	    });	
    	
    	bn_symptom_12.setOnClickListener(new ImageButton.OnClickListener() 
	    {
	       public void onClick(View v) 
	       {
	    	   bn_symptom_12.startAnimation(pref.scaleAnimation);
	    	   launchWebContent("<html>"
	    		 		+ "<center>"
	    		 		+ "<img width=\"100%\" src=\"file:///android_res/drawable/symptom12.png\"/>"
	    		 		+ "</html>");

	       }
	    });	
    	
    	bn_symptom_13.setOnClickListener(new ImageButton.OnClickListener() 
	    {
	       public void onClick(View v) 
	       {
	    	   bn_symptom_13.startAnimation(pref.scaleAnimation);
	    	   launchWebContent("<html>"
	    		 		+ "<center>"
	    		 		+ "<img width=\"100%\" src=\"file:///android_res/drawable/symptom13.png\"/>"
	    		 		+ "</html>");
	       }
	    });	
    	
    	bn_symptom_14.setOnClickListener(new ImageButton.OnClickListener() 
	    {
	       public void onClick(View v) 
	       {
	    	   bn_symptom_14.startAnimation(pref.scaleAnimation);
	    	   launchWebContent("<html>"
	    		 		+ "<center>"
	    		 		+ "<img width=\"100%\" src=\"file:///android_res/drawable/symptom14.png\"/>"
	    		 		+ "</html>");
	       }
	    });
    	
    	bn_symptom_15.setOnClickListener(new ImageButton.OnClickListener() 
	    {
	       public void onClick(View v) 
	       {
	    	   bn_symptom_15.startAnimation(pref.scaleAnimation);
	    	   launchWebContent("<html>"
	    		 		+ "<center>"
	    		 		+ "<img width=\"100%\" src=\"file:///android_res/drawable/symptom15.png\"/>"
	    		 		+ "</html>");
	       }
	    });
    	
    	// This is the last mapping, to symptom16. To add another button you need a field, a line
    	// in findViews, a listener here and a matching drawable.
    	bn_symptom_16.setOnClickListener(new ImageButton.OnClickListener() 
	    {
	       public void onClick(View v) 
	       {
	    	   bn_symptom_16.startAnimation(pref.scaleAnimation);
	    	   launchWebContent("<html>"
	    		 		+ "<center>"
	    		 		+ "<img width=\"100%\" src=\"file:///android_res/drawable/symptom16.png\"/>"
	    		 		+ "</html>");
	       }
	    });
    }
    
    @Override
	public void onDestroy()
    {
		// The ad view is destroyed before super.onDestroy() so that it is released while the
		// activity is still tearing down.
		adView.destroy();
		super.onDestroy();
	}
    
    @Override
    public boolean onCreateOptionsMenu(Menu menu) 
    {
	      // Returning true without adding any items leaves the options menu empty.
	      return true;
    }
}
