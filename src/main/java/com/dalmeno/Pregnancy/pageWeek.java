/*
 * Shows five image buttons with a banner ad, following the same setup order as the symptom screen:
 * inflate the layout, create a Preference, build and load the ad, find the views, then attach the
 * listeners. The first button closes the screen. The second sends a one-image HTML page through
 * pref to WebContent. The last three open the pageEarly, pageMedium and pageLater activities
 * directly, without touching pref. onDestroy releases the ad view.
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

//孕期週數與子宮內狀況
public class pageWeek extends Activity
{
	private Preference pref;
	
	/**
	 * Assigned in findViews, which must run before setListener registers the click handlers on
	 * them.
	 */
	private ImageButton bn_week_01,bn_week_02,bn_week_03;
	private ImageButton bn_week_04,bn_week_05;
	
	private AdView adView; 
	
    @Override
    public void onCreate(Bundle savedInstanceState) 
    {
	   		super.onCreate(savedInstanceState);
	   		setContentView(R.layout.page_week);
	   		
	   		//載入設定檔
	   		pref = new Preference(this);
	        
	   		adView = new AdView(this);
	        // The ad unit id comes from pref, so pref must be created before the ad is built.
	        adView.setAdUnitId(pref.adview); 
	        adView.setAdSize(AdSize.SMART_BANNER);
	        LinearLayout layout = (LinearLayout)findViewById(R.id.AdLayout); 
	        layout.addView(adView);
	       
	        AdRequest.Builder builder = new AdRequest.Builder(); 
	        adView.loadAd(builder.build()); 
	        
			findViews(); 
			setListener();
	}
    
    private void findViews()
    {
    	bn_week_01 = (ImageButton)findViewById(R.id.bn_week_01);
    	bn_week_02 = (ImageButton)findViewById(R.id.bn_week_02);
    	bn_week_03 = (ImageButton)findViewById(R.id.bn_week_03);
    	bn_week_04 = (ImageButton)findViewById(R.id.bn_week_04);
    	bn_week_05 = (ImageButton)findViewById(R.id.bn_week_05);
    }
    
    //帶入要動態顯示的HTML字串
    private void launchWebContent(String str)
    {
    	// Works like the symptom screen's helper: the HTML and a false flag go onto pref, and the
    	// intent itself carries nothing.
    	Intent intent = new Intent(); 
    	pref.setHtmlStr(str);
    	pref.setViewHtml(false);
    	intent.setClass(pageWeek.this,WebContent.class); 
   	 	startActivity(intent);
    }
    
    private void setListener()
    {
    	bn_week_01.setOnClickListener(new ImageButton.OnClickListener() 
	    {
	       public void onClick(View v) 
	       {
	    	   bn_week_01.startAnimation(pref.scaleAnimation);
	    	   // finish() runs right after the animation starts, so the screen closes without
	    	   // waiting for the effect.
	    	   pageWeek.this.finish();
	       }
	    });
    	
    	bn_week_02.setOnClickListener(new ImageButton.OnClickListener() 
	    {
	       public void onClick(View v) 
	       {
	    	 bn_week_02.startAnimation(pref.scaleAnimation);
	    	 // Unlike the symptom pages, this image is named week0 rather than by the button
	    	 // number. It still loads from the app's drawable resources through WebView's
	    	 // android_res scheme.
	    	 launchWebContent("<html>"
	    		 		+ "<center>"
	    		 		+ "<img width=\"100%\" src=\"file:///android_res/drawable/week0.png\"/>"
	    		 		+ "</html>");
	       }
	    });
    	
    	bn_week_03.setOnClickListener(new ImageButton.OnClickListener() 
	    {
	       public void onClick(View v) 
	       {
	    	 bn_week_03.startAnimation(pref.scaleAnimation);
    		  
	    	 // This opens another activity class directly, so the HTML and flag last stored on
	    	 // pref are left unchanged.
	    	 Intent intent = new Intent(); 
	    	 intent.setClass(pageWeek.this,pageEarly.class); 
	    	 startActivity(intent);
	       }
	    });
    	
    	bn_week_04.setOnClickListener(new ImageButton.OnClickListener() 
	    {
	       public void onClick(View v) 
	       {
    		  bn_week_04.startAnimation(pref.scaleAnimation);

    		  Intent intent = new Intent(); 
    		  // Same pattern as the button above, but it opens pageMedium.
    		  intent.setClass(pageWeek.this,pageMedium.class); 
    		  startActivity(intent);
	       }
	    });
    	
    	bn_week_05.setOnClickListener(new ImageButton.OnClickListener() 
	    {
	       public void onClick(View v) 
	       {
	    	 bn_week_05.startAnimation(pref.scaleAnimation);
    		  
	    	 Intent intent = new Intent(); 
	    	 // Same pattern again, opening pageLater. This screen stays underneath it on the back
	    	 // stack.
	    	 intent.setClass(pageWeek.this,pageLater.class); 
	    	 startActivity(intent);
	       }
	    });
    }
    
    @Override
	public void onDestroy()
    {
		// The ad view is released before the superclass finishes tearing the activity down.
		adView.destroy();
		super.onDestroy();
	}
    
    @Override
    public boolean onCreateOptionsMenu(Menu menu) 
    {
	      // Returning true without adding items leaves the options menu empty.
	      return true;
    }
}
