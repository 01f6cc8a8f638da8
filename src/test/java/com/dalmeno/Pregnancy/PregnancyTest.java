/*
 * Tests the home screen and gives the other tests their way in. launch starts the activity that
 * the manifest marks for the launcher, and follow starts whatever an activity last asked to open.
 * Together they let a test click through the app page by page. Robolectric only records an intent
 * when one activity starts another, so follow builds and sets up the activity that the intent
 * names.
 */
package com.dalmeno.Pregnancy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PregnancyTest {

    /** The intent a phone's home screen sends: the launcher activity that the manifest names. */
    static Intent launcherIntent() {
        Context context = RuntimeEnvironment.getApplication();
        // getLaunchIntentForPackage returns null when the manifest has no launcher activity, and
        // start then fails on it.
        return context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
    }

    /** Starts the activity that {@code intent} names, with that intent. */
    static Activity start(Intent intent) throws Exception {
        // asSubclass throws ClassCastException when the named class is not an Activity. The intent
        // is passed on so that the new page gets it from getIntent.
        Class<? extends Activity> type =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static Activity launch() throws Exception {
        return start(launcherIntent());
    }

    /** Starts the activity that {@code from} asked for last. */
    static Activity follow(Activity from) throws Exception {
        return start(shadowOf(from).getNextStartedActivity());
    }

    @Test
    public void homeButtonsOpenTheirSections() throws Exception {
        Activity home = launch();
        assertTrue(home instanceof Pregnancy);
        LinearLayout ads = home.findViewById(R.id.AdLayout);
        // The home page puts an AdView first in AdLayout.
        assertTrue(ads.getChildAt(0) instanceof AdView);

        int[] buttons = {R.id.bn0_02, R.id.bn0_03, R.id.bn0_04, R.id.bn0_05, R.id.bn0_07, R.id.bn0_08};
        Class<?>[] opened = {pageWeek.class, pageCare.class, pageSymptom.class, pageCheck.class,
                pageCalWeight.class, pageCalendar.class};
        for (int i = 0; i < buttons.length; i++) {
            // Each intent is consumed straight after its click, so every pass of the loop checks
            // its own button.
            home.findViewById(buttons[i]).performClick();
            assertEquals(opened[i].getName(),
                    shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }

        // This button opens a web page through a VIEW intent instead of an app activity.
        home.findViewById(R.id.bn0_06).performClick();
        Intent blog = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, blog.getAction());
        assertEquals("https://family-blog.example/2017/11/blog-post.html", blog.getDataString());
    }
}
