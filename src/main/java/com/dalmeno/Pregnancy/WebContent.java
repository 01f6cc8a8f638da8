/*
 * Shows the HTML string saved in Preference inside a WebView, with a banner ad in AdLayout and, on
 * some openings, a full-screen interstitial. A static counter shared by all instances counts
 * openings; when it reaches 3 mod 9, an interstitial is loaded. Pressing back steps through the
 * WebView history first. At the first page it shows that interstitial, whose close handler
 * finishes the activity, or otherwise simply finishes.
 */
package com.dalmeno.Pregnancy;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class WebContent extends Activity {

    private WebView webView_main;
    private String htmlStr;

    private AdView adView;
    /**
     * Static, so it counts every creation of this activity in the process; its value decides which
     * openings get an interstitial.
     */
    private static int adCnt = 0;

    private InterstitialAd interstitial;

    private Preference pref;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.webview);

        pref = new Preference(this);

        adView = new AdView(WebContent.this);
        adView.setAdUnitId(pref.adview);
        adView.setAdSize(AdSize.SMART_BANNER);
        LinearLayout layout = (LinearLayout) findViewById(R.id.AdLayout);
        layout.addView(adView);
        adView.loadAd(new AdRequest.Builder().build());

        adCnt++;
        // adCnt % 9 == 3 holds on the 3rd, 12th, 21st and so on opening, so one opening in nine
        // gets an interstitial; on the others, interstitial stays null.
        if(adCnt % 9 == 3) {
            interstitial = new InterstitialAd(WebContent.this);
            interstitial.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
            interstitial.loadAd(new AdRequest.Builder().build());
            // Closing the interstitial ends the activity, because on back it is shown in place of
            // calling finish().
            interstitial.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    finish();
                }
            });
        }

        webView_main = (WebView)findViewById(R.id.webView_main);
        loadContent();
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

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true for the back key marks it as handled, so the default back behaviour does
        // not also run.
        boolean bRet = false;

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // 是否按下的是返回鍵
            if( webView_main.canGoBack() )
                // 顯示前一頁網頁內容
                webView_main.goBack();
            else {
                // The modulo test comes first, so isLoaded is only reached on openings where
                // interstitial was created; if the ad has not loaded yet, the activity just
                // finishes.
                if (adCnt % 9 == 3 && interstitial.isLoaded())
                    interstitial.show();
                else
                    finish();
            }
            bRet = true;
        } else
            bRet = super.onKeyDown(keyCode, event);

        return bRet;
    }

    private void loadContent() {
        htmlStr = pref.getHtmlStr();

        // Loads the stored HTML as UTF-8 text with empty base and history URLs.
        webView_main.loadDataWithBaseURL( "", htmlStr, "text/html", "UTF-8", "");

        // The flag is false after launchWebContent, so such pages get zoom controls, a wide
        // viewport, a transparent background and no padding.
        if( pref.getViewHtml() == false) {
            webView_main.getSettings().setBuiltInZoomControls(true);
            // Scale 1 opens the page fully zoomed out.
            webView_main.setInitialScale(1);
            webView_main.setBackgroundColor(Color.TRANSPARENT);
            webView_main.setPadding(0, 0, 0, 0);
            webView_main.getSettings().setUseWideViewPort(true);
        }
    }
}
