/*
 * Runs the app's start screen: a banner ad placed in AdLayout and a set of image buttons. Buttons
 * bn0_02 to bn0_08 each play the shared scale animation from Preference and then open another
 * screen, mostly app activities named by class, while bn0_06 hands a web address to an ACTION_VIEW
 * intent. onCreate must create the Preference first, because it supplies both the ad unit ID and
 * the animation. The banner is destroyed in onDestroy.
 */
package com.dalmeno.Pregnancy;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class Pregnancy extends Activity {

    /**
     * Filled by findViews; each must be set before setListener dereferences it.
     */
    private ImageButton bn0_01;
    private ImageButton bn0_02;
    private ImageButton bn0_03;
    private ImageButton bn0_04;
    private ImageButton bn0_05;
    private ImageButton bn0_06;
    private ImageButton bn0_07;
    private ImageButton bn0_08;

    /**
     * Banner created in onCreate and released in onDestroy.
     */
    private AdView adView;

    private Preference pref;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pregnancy);

        pref = new Preference(this);

        // Builds the banner in code and adds it to the AdLayout container, using the ad unit ID
        // held by Preference; SMART_BANNER lets the SDK size it to the screen width.
        adView = new AdView(Pregnancy.this);
        adView.setAdUnitId(pref.adview);
        adView.setAdSize(AdSize.SMART_BANNER);
        LinearLayout layout = (LinearLayout) findViewById(R.id.AdLayout);
        layout.addView(adView);
        adView.loadAd(new AdRequest.Builder().build());

        // findViews has to run before setListener, which calls setOnClickListener on these fields
        // and would throw NullPointerException on unset ones.
        findViews();

        setListener();

    }

    private void findViews() {

        bn0_01 = (ImageButton) findViewById(R.id.bn0_01);
        bn0_02 = (ImageButton) findViewById(R.id.bn0_02);
        bn0_03 = (ImageButton) findViewById(R.id.bn0_03);
        bn0_04 = (ImageButton) findViewById(R.id.bn0_04);
        bn0_05 = (ImageButton) findViewById(R.id.bn0_05);
        bn0_06 = (ImageButton) findViewById(R.id.bn0_06);
        bn0_07 = (ImageButton) findViewById(R.id.bn0_07);
        bn0_08 = (ImageButton) findViewById(R.id.bn0_08);

    }

    /**
     * Passes HTML to WebContent through Preference rather than the Intent: it stores the string
     * and clears the view flag, which makes WebContent turn on zoom controls and a wide viewport
     * when it loads the page.
     */
    private void launchWebContent(String html) {
        Intent intent = new Intent();

        pref.setHtmlStr(html);
        pref.setViewHtml(false);

        intent.setClass(Pregnancy.this, WebContent.class);
        startActivity(intent);
    }

    private void setListener() {

        // Each listener starts the shared animation on its own button and then launches its screen
        // right away, without waiting for the 100 ms animation to end.
        bn0_02.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                bn0_02.startAnimation(pref.scaleAnimation);

                Intent intent = new Intent();
                intent.setClass(Pregnancy.this, pageWeek.class);
                startActivity(intent);
            }
        });

        bn0_03.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                bn0_03.startAnimation(pref.scaleAnimation);

                Intent intent = new Intent();
                intent.setClass(Pregnancy.this, pageCare.class);
                startActivity(intent);

            }
        });

        bn0_04.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                bn0_04.startAnimation(pref.scaleAnimation);

                Intent intent = new Intent();
                intent.setClass(Pregnancy.this, pageSymptom.class);
                startActivity(intent);
            }
        });

        bn0_05.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                bn0_05.startAnimation(pref.scaleAnimation);

                Intent intent = new Intent();
                intent.setClass(Pregnancy.this, pageCheck.class);
                startActivity(intent);
            }
        });

        bn0_06.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                bn0_06.startAnimation(pref.scaleAnimation);

                String url = "https://family-blog.example/2017/11/blog-post.html";
                // Opens the web address in whichever installed app handles ACTION_VIEW for it,
                // leaving this app.
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                startActivity(i);
            }
        });

        bn0_07.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                bn0_07.startAnimation(pref.scaleAnimation);

                Intent intent = new Intent();
                intent.setClass(Pregnancy.this, pageCalWeight.class);
                startActivity(intent);
            }
        });

        bn0_08.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                bn0_08.startAnimation(pref.scaleAnimation);

                Intent intent = new Intent();
                intent.setClass(Pregnancy.this, pageCalendar.class);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onDestroy() {
        // Destroys the banner before the activity is torn down so the ad view releases its
        // resources.
        adView.destroy();
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        return true;
    }
}
