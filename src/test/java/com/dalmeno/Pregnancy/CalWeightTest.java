/*
 * Drives the weight-gain page under Robolectric by typing into its three inputs and clicking its
 * unit, twin and button views, then reads the four result TextViews back as strings. Every
 * expected figure is what the page itself computes after each change. Robolectric builds a fresh
 * application for each test, so stored inputs never pass from one test to the next. Within a test
 * they do carry over from one page instance to the next.
 */
package com.dalmeno.Pregnancy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CalWeightTest {

    /**
     * Sets the earlier weight, the current weight and the height, in that order. The figures read
     * afterwards are those left after the last field is set.
     */
    private static void type(Activity page, String weight, String nowWeight, String height) {
        ((EditText) page.findViewById(R.id.edittext_weight)).setText(weight);
        ((EditText) page.findViewById(R.id.edittext_nowweight)).setText(nowWeight);
        ((EditText) page.findViewById(R.id.edittext_height)).setText(height);
    }

    private static String text(Activity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    /** BMI, suggested gain, weekly gain and difference, in that order. */
    private static void assertFigures(Activity page, String bmi, String suggestion, String increments, String difference) {
        assertEquals(bmi, text(page, R.id.textview_bmi));
        assertEquals(suggestion, text(page, R.id.textview_suggestion));
        assertEquals(increments, text(page, R.id.textview_increments));
        assertEquals(difference, text(page, R.id.textview_difference));
    }

    @Test
    public void figuresFollowTheUnitsAndTwins() throws Exception {
        Activity home = PregnancyTest.launch();
        home.findViewById(R.id.bn0_07).performClick();
        Activity page = PregnancyTest.follow(home);
        assertTrue(page instanceof pageCalWeight);

        // 60 kg before, 66 kg now, 160 cm: BMI 25.8 now and 23.4 before, the normal band.
        type(page, "60", "66", "160");
        // The difference is the current weight minus the earlier one, 66 − 60 = 6, and a whole
        // number is shown with no decimals.
        assertFigures(page, "25.8 / 23.4", "11.5 ~ 16公斤", "0.4 ~ 0.5公斤", "6公斤");

        // 180 lb before, 190 lb now, 63 inch: BMI 31.9 before, the top band, shown in pounds.
        page.findViewById(R.id.radio_lb).performClick();
        page.findViewById(R.id.radio_inch).performClick();
        type(page, "180", "190", "63");
        // The units are switched before typing, so these numbers are read as pounds and inches.
        // 703 × 190 / 63² = 33.65 is shown as 33.7, and 703 × 180 / 3969 = 31.88 as 31.9.
        assertFigures(page, "33.7 / 31.9", "11 ~ 20磅", "0.5 ~ 0.7磅", "10磅");

        // Twins have their own range and a single weekly figure.
        page.findViewById(R.id.radio_twin).performClick();
        // Clicking the twin radio alone refreshes the figures without new typing. Only the range
        // and the weekly line change.
        assertFigures(page, "33.7 / 31.9", "35 ~ 45磅", "1.5磅", "10磅");
        page.findViewById(R.id.radio_kg).performClick();
        page.findViewById(R.id.radio_cm).performClick();
        type(page, "45", "50", "160");
        // In kilograms the twin figures are the pound ones converted: 35 × 0.4536 = 15.9, 45 ×
        // 0.4536 = 20.4 and 1.5 × 0.4536 = 0.7. BMI is 50 / 1.6² = 19.5 and 45 / 1.6² = 17.6. The
        // twin range is the same for an earlier BMI of 17.6 as for 31.9.
        assertFigures(page, "19.5 / 17.6", "15.9 ~ 20.4公斤", "0.7公斤", "5公斤");
    }

    @Test
    public void emptyOrPartialInputShowsNothing() {
        // The page is built directly rather than through the home page, and nothing is stored yet,
        // so every figure starts empty.
        Activity page = Robolectric.buildActivity(pageCalWeight.class).setup().get();
        // Each field is set in turn, and none of the steps completes the input.
        type(page, ".", "66", "160");
        // "." and "-" are not numbers, and an empty earlier weight leaves the input incomplete.
        type(page, "", "66", "-");
        assertFigures(page, "", "", "", "");
        // A zero height is saved but gives no figures.
        type(page, "60", "66", "0");
        assertFigures(page, "", "", "", "");
    }

    @Test
    public void inputsComeBackOnReopeningAndOkCloses() {
        Activity page = Robolectric.buildActivity(pageCalWeight.class).setup().get();
        page.findViewById(R.id.radio_lb).performClick();
        page.findViewById(R.id.radio_inch).performClick();
        page.findViewById(R.id.radio_twin).performClick();
        type(page, "130.25", "141", "64.5");
        page.findViewById(R.id.bn_ok).performClick();
        assertTrue(page.isFinishing());

        Activity again = Robolectric.buildActivity(pageCalWeight.class).setup().get();
        // The saved weight comes back with one decimal, 130.25 as 130.3, while 141 comes back with
        // no decimal point.
        assertEquals("130.3", text(again, R.id.edittext_weight));
        assertEquals("141", text(again, R.id.edittext_nowweight));
        assertEquals("64.5", text(again, R.id.edittext_height));
        assertTrue(((RadioButton) again.findViewById(R.id.radio_lb)).isChecked());
        assertFalse(((RadioButton) again.findViewById(R.id.radio_kg)).isChecked());
        assertTrue(((RadioButton) again.findViewById(R.id.radio_inch)).isChecked());
        assertTrue(((RadioButton) again.findViewById(R.id.radio_twin)).isChecked());
        // The twin weekly figure is shown on reopening before anything is typed, so the figures
        // come from the restored inputs and choices.
        assertEquals("1.5磅", text(again, R.id.textview_increments));
    }

    @Test
    public void introOpensItsPageAndTheKeyboardButtonHidesTheKeyboard() {
        Activity page = Robolectric.buildActivity(pageCalWeight.class).setup().get();
        page.findViewById(R.id.bn_intro).performClick();
        // The intro button starts a VIEW intent for a web address, not one of the app's
        // activities.
        Intent intro = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intro.getAction());
        assertEquals("https://blog.example/2018/02/blog-post.html", intro.getDataString());

        InputMethodManager imm = (InputMethodManager) page.getSystemService(Context.INPUT_METHOD_SERVICE);
        EditText weight = page.findViewById(R.id.edittext_weight);
        weight.requestFocus();
        // The keyboard is shown first so that the button's effect can be seen as a change from
        // visible to hidden.
        imm.showSoftInput(weight, 0);
        assertTrue(shadowOf(imm).isSoftInputVisible());
        page.findViewById(R.id.bn_keyboard).performClick();
        assertFalse(shadowOf(imm).isSoftInputVisible());
    }
}
