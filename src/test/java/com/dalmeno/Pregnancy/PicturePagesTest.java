/*
 * Opens the picture index pages and checks that each button stores, in Preference, an HTML snippet
 * naming a packaged drawable, then starts WebContent, which loads that snippet. PICTURE pulls the
 * picture name out of the stored HTML, and the name is then looked up as a drawable resource, so a
 * missing picture fails even when the name matches. Each started intent is read back through
 * Robolectric and consumed, so every click is checked against its own intent. The last test resets
 * WebContent's static opening count by reflection and opens the viewer three times.
 */
package com.dalmeno.Pregnancy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.KeyEvent;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@RunWith(RobolectricTestRunner.class)
public class PicturePagesTest {

    /**
     * Captures the name between the drawable path and .png; find() takes the first such name in
     * the HTML.
     */
    private static final Pattern PICTURE = Pattern.compile("file:///android_res/drawable/(\\w+)\\.png");

    /** The drawable that the page stored for WebContent shows; it must exist. */
    private static String storedPicture(Activity page) {
        Matcher m = PICTURE.matcher(new Preference(page).getHtmlStr());
        assertTrue(m.find());
        // getIdentifier gives 0 when no drawable has that name.
        assertNotEquals(0, page.getResources().getIdentifier(m.group(1), "drawable", page.getPackageName()));
        return m.group(1);
    }

    private static void assertOpened(Activity from, Class<?> type) {
        // getNextStartedActivity gives null when nothing was started, so a missing start fails
        // here with a NullPointerException rather than a mismatch.
        assertEquals(type.getName(), shadowOf(from).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void weekIndexOpensWeekZeroAndTheThreeRanges() throws Exception {
        Activity home = PregnancyTest.launch();
        home.findViewById(R.id.bn0_02).performClick();
        Activity week = PregnancyTest.follow(home);

        week.findViewById(R.id.bn_week_02).performClick();
        assertEquals("week0", storedPicture(week));
        assertOpened(week, WebContent.class);
        week.findViewById(R.id.bn_week_03).performClick();
        assertOpened(week, pageEarly.class);
        week.findViewById(R.id.bn_week_04).performClick();
        assertOpened(week, pageMedium.class);
        week.findViewById(R.id.bn_week_05).performClick();
        assertOpened(week, pageLater.class);
        assertFalse(week.isFinishing());
        // Button 01 of every index page closes the page instead of opening another.
        week.findViewById(R.id.bn_week_01).performClick();
        assertTrue(week.isFinishing());
    }

    private static List<String> names(String prefix, String format, int from, int to) {
        List<String> list = new ArrayList<>();
        for (int n = from; n <= to; n++)
            list.add(prefix + String.format(format, n));
        return list;
    }

    @Test
    public void everyPictureButtonOpensItsOwnPicture() throws Exception {
        List<String> early = names("week", "%d", 3, 12);
        // The early list is week1 first, then week3 to week12: eleven pictures for buttons 02 to
        // 12.
        early.add(0, "week1");
        Object[][] pages = {
                {pageEarly.class, "bn_early", early},
                {pageMedium.class, "bn_medium", names("week", "%d", 13, 26)},
                {pageLater.class, "bn_later", names("week", "%d", 27, 40)},
                {pageCare.class, "bn_care", names("care", "%02d", 2, 14)},
                {pageCheck.class, "bn_check", names("check", "%02d", 2, 15)},
                {pageSymptom.class, "bn_symptom", names("symptom", "%02d", 2, 16)},
        };
        for (Object[] row : pages) {
            Activity page = Robolectric.buildActivity(((Class<?>) row[0]).asSubclass(Activity.class)).setup().get();
            List<?> pictures = (List<?>) row[2];
            for (int i = 0; i < pictures.size(); i++) {
                // Picture i belongs to button i + 2: bn_care_05 is i = 3, the fourth name, care05.
                String id = String.format("%s_%02d", row[1], i + 2);
                page.findViewById(page.getResources().getIdentifier(id, "id", page.getPackageName())).performClick();
                assertEquals(id, pictures.get(i), storedPicture(page));
                assertOpened(page, WebContent.class);
            }
            page.findViewById(page.getResources().getIdentifier(row[1] + "_01", "id", page.getPackageName())).performClick();
            assertTrue(row[1] + "_01", page.isFinishing());
        }
    }

    /**
     * Each call builds a new care page and a new WebContent, so each call is one opening for the
     * count.
     */
    private static Activity openPicture() throws Exception {
        Activity care = Robolectric.buildActivity(pageCare.class).setup().get();
        care.findViewById(R.id.bn_care_05).performClick();
        return PregnancyTest.follow(care);
    }

    private static boolean back(Activity activity) {
        return activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void viewerShowsThePictureGoesBackAndShowsTheInterstitialOnTheThirdOpening() throws Exception {
        // The count of openings lives as long as the process: start it afresh for this test.
        Field count = WebContent.class.getDeclaredField("adCnt");
        count.setAccessible(true);
        count.setInt(null, 0);
        Field interstitial = WebContent.class.getDeclaredField("interstitial");
        interstitial.setAccessible(true);

        Activity first = openPicture();
        WebView web = first.findViewById(R.id.webView_main);
        ShadowWebView shadow = shadowOf(web);
        // The viewer loads exactly the HTML that the care page stored.
        assertEquals(new Preference(first).getHtmlStr(), shadow.getLastLoadDataWithBaseURL().data);
        assertTrue(shadow.getLastLoadDataWithBaseURL().data.contains("drawable/care05.png"));
        assertTrue(web.getSettings().getBuiltInZoomControls());
        assertTrue(web.getSettings().getUseWideViewPort());
        // A colour of 0 is fully transparent.
        assertEquals(0, shadow.getBackgroundColor());
        assertNull(interstitial.get(first));

        // With history, the back key goes back inside the WebView and keeps the page open; with
        // none, it finishes the page. Both times onKeyDown reports the key handled.
        shadow.setCanGoBack(true);
        assertTrue(back(first));
        assertEquals(1, shadow.getGoBackInvocations());
        assertFalse(first.isFinishing());
        shadow.setCanGoBack(false);
        assertTrue(back(first));
        assertTrue(first.isFinishing());

        Activity second = openPicture();
        assertNull(interstitial.get(second));
        Activity third = openPicture();
        // Only the third opening since the reset holds an interstitial; the first two leave the
        // field null.
        assertNotNull(interstitial.get(third));
        assertTrue(back(third));
        assertTrue(third.isFinishing());
    }
}
