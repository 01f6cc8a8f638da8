/*
 * Checks the calendar page and its setting page by reading which drawable each view shows. Digits
 * are pictures from the green and black sets, indexed by digit value, and resourceOf turns a
 * drawable back into its resource id. The last period reaches Preference either through the
 * setting page or directly through storeLastPeriod. The calendar shows a changed date after
 * pause() then resume() on its controller. Expected values are worked out from today's date with
 * java.util.Calendar, so the tests hold on whatever day they run.
 */
package com.dalmeno.Pregnancy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.widget.DatePicker;
import android.widget.ImageButton;
import android.widget.RadioButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Calendar;
import java.util.GregorianCalendar;

@RunWith(RobolectricTestRunner.class)
public class CalendarTest {

    /**
     * Indexed by digit: GREEN[7] is the 7 drawn in the progress row, and BLACK holds the digits of
     * the year and month title.
     */
    private static final int[] GREEN = {R.drawable.green0, R.drawable.green1, R.drawable.green2, R.drawable.green3,
            R.drawable.green4, R.drawable.green5, R.drawable.green6, R.drawable.green7, R.drawable.green8, R.drawable.green9};
    private static final int[] BLACK = {R.drawable.black0, R.drawable.black1, R.drawable.black2, R.drawable.black3,
            R.drawable.black4, R.drawable.black5, R.drawable.black6, R.drawable.black7, R.drawable.black8, R.drawable.black9};

    /** The resource a drawable was loaded from: 0 when there is none, -1 when it was drawn at run time. */
    private static int resourceOf(Drawable drawable) {
        return drawable == null ? 0 : shadowOf(drawable).getCreatedFromResId();
    }

    private static int background(Activity activity, int id) {
        return resourceOf(activity.findViewById(id).getBackground());
    }

    /**
     * Reads the clock on each call. add rolls over month and year ends, so −75 days can land
     * several months back.
     */
    private static Calendar daysFromToday(int days) {
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DATE, days);
        return cal;
    }

    /**
     * Writes straight to Preference, bypassing the setting page. The month is Calendar's 0-based
     * value. Date type 0 is what the setting page saves for a last-period pick, with no offset.
     */
    private static void storeLastPeriod(Calendar lastPeriod) {
        Preference pref = new Preference(RuntimeEnvironment.getApplication());
        pref.setDate(lastPeriod.get(Calendar.YEAR), lastPeriod.get(Calendar.MONTH), lastPeriod.get(Calendar.DAY_OF_MONTH));
        pref.setDateType(0);
    }

    private static ImageButton dayCell(Activity calendar, Calendar day) {
        Calendar first = (Calendar) day.clone();
        first.set(Calendar.DAY_OF_MONTH, 1);
        // The grid starts on Sunday: DAY_OF_WEEK is 1 for Sunday, so the 1st sits in cell
        // DAY_OF_WEEK − 1 and each later day follows it. A month starting on Wednesday (4) puts
        // day 10 in cell 3 + 9 = 12, bn_day12. This holds only while the calendar shows that day's
        // month.
        int cell = first.get(Calendar.DAY_OF_WEEK) - 1 + day.get(Calendar.DAY_OF_MONTH) - 1;
        return calendar.findViewById(calendar.getResources().getIdentifier("bn_day" + cell, "id", calendar.getPackageName()));
    }

    /**
     * In order: week tens and units, day within the week, due month tens and units, due day tens
     * and units, then the hundreds, tens and units of the days remaining.
     */
    private static final int[] PROGRESS = {R.id.bn_nowweek1, R.id.bn_nowweek2, R.id.bn_nowday1, R.id.bn_expectedmonth1,
            R.id.bn_expectedmonth2, R.id.bn_expectedday1, R.id.bn_expectedday2, R.id.bn_remain1, R.id.bn_remain2, R.id.bn_remain3};

    /** Week, day and days remaining as digits (-1 for a cleared one); the due date's come from {@code due}. */
    private static void assertProgress(Activity calendar, int week1, int week2, int day, Calendar due,
                                       int remain1, int remain2, int remain3) {
        int dueMonth = due.get(Calendar.MONTH) + 1, dueDay = due.get(Calendar.DAY_OF_MONTH);
        // The month is made 1-based. The tens digit of a month or day below 10 is −1, which
        // expects no background. A due month of 3 gives −1 and 3, and a due day of 25 gives 2 and
        // 5.
        int[] digits = {week1, week2, day, dueMonth >= 10 ? dueMonth / 10 : -1, dueMonth % 10,
                dueDay >= 10 ? dueDay / 10 : -1, dueDay % 10, remain1, remain2, remain3};
        for (int i = 0; i < PROGRESS.length; i++)
            assertEquals("digit " + i, digits[i] < 0 ? 0 : GREEN[digits[i]], background(calendar, PROGRESS[i]));
    }

    private static void assertProgressCleared(Activity calendar) {
        for (int id : PROGRESS)
            assertEquals(0, background(calendar, id));
    }

    private static void assertYearMonth(Activity calendar, int year, int month) {
        assertEquals(BLACK[year / 1000], background(calendar, R.id.bn_year1));
        assertEquals(BLACK[year / 100 % 10], background(calendar, R.id.bn_year2));
        assertEquals(BLACK[year / 10 % 10], background(calendar, R.id.bn_year3));
        assertEquals(BLACK[year % 10], background(calendar, R.id.bn_year4));
        // Months run only to 12, so the tens place is either the 1 picture or empty.
        assertEquals(month >= 10 ? BLACK[1] : 0, background(calendar, R.id.bn_month1));
        assertEquals(BLACK[month % 10], background(calendar, R.id.bn_month2));
    }

    @Test
    public void settingPageStoresEachKindAsTheLastPeriodAndShowsItBack() {
        int[] radios = {R.id.radio_lastperiod, R.id.radio_ovulation, R.id.radio_expectedday};
        // Each offset matches its radio's index. An ovulation day lies 14 days after the last
        // period and a due date 280 days after it, so those picks are stored as a last period 14
        // or 280 days earlier. The saved date type is the radio's index.
        int[] offsets = {0, -14, -280};
        for (int type = 0; type < 3; type++) {
            Activity setting = Robolectric.buildActivity(pageSetting.class).setup().get();
            ((DatePicker) setting.findViewById(R.id.datepicker)).updateDate(2027, Calendar.MARCH, 10);
            setting.findViewById(radios[type]).performClick();
            setting.findViewById(R.id.bn_ok).performClick();
            assertTrue(setting.isFinishing());

            Calendar stored = new GregorianCalendar(2027, Calendar.MARCH, 10);
            stored.add(Calendar.DATE, offsets[type]);
            Preference pref = new Preference(setting);
            assertEquals(type, pref.getDateType());
            assertEquals(stored.get(Calendar.YEAR), pref.getYear());
            assertEquals(stored.get(Calendar.MONTH), pref.getMonth());
            assertEquals(stored.get(Calendar.DAY_OF_MONTH), pref.getDate());

            // The reopened picker shows the date as entered, not the stored last period, so the
            // page converts back by the saved type.
            Activity reopened = Robolectric.buildActivity(pageSetting.class).setup().get();
            DatePicker picker = reopened.findViewById(R.id.datepicker);
            assertEquals(2027, picker.getYear());
            assertEquals(Calendar.MARCH, picker.getMonth());
            assertEquals(10, picker.getDayOfMonth());
            assertTrue(((RadioButton) reopened.findViewById(radios[type])).isChecked());

            // Cancel leaves what was stored as it was.
            picker.updateDate(2030, Calendar.JANUARY, 1);
            reopened.findViewById(R.id.radio_lastperiod).performClick();
            reopened.findViewById(R.id.bn_cancel).performClick();
            assertTrue(reopened.isFinishing());
            assertEquals(type, pref.getDateType());
            assertEquals(stored.get(Calendar.YEAR), pref.getYear());
        }
    }

    @Test
    public void progressFollowsTheDateSetOnTheSettingPage() throws Exception {
        ActivityController<pageCalendar> controller = Robolectric.buildActivity(pageCalendar.class).setup();
        Activity calendar = controller.get();
        // With nothing stored yet, every progress digit is blank.
        assertProgressCleared(calendar);

        calendar.findViewById(R.id.bn_setting).performClick();
        Activity setting = PregnancyTest.follow(calendar);
        assertTrue(setting instanceof pageSetting);
        Calendar lastPeriod = daysFromToday(-75);
        ((DatePicker) setting.findViewById(R.id.datepicker)).updateDate(lastPeriod.get(Calendar.YEAR),
                lastPeriod.get(Calendar.MONTH), lastPeriod.get(Calendar.DAY_OF_MONTH));
        setting.findViewById(R.id.radio_lastperiod).performClick();
        setting.findViewById(R.id.bn_ok).performClick();
        // The setting page is a separate activity, and the calendar shows the new date only once
        // it resumes.
        controller.pause().resume();

        // Day 75: week 10 day 5, 205 days to go, due 280 days after the last period.
        assertProgress(calendar, 1, 0, 5, daysFromToday(205), 2, 0, 5);

        // Day 280 is the last day shown; day 281 clears every digit.
        storeLastPeriod(daysFromToday(-280));
        controller.pause().resume();
        // 280 = 40 × 7 + 0 gives the digits 4, 0 and 0. With 0 days left, only the units digit of
        // the remainder is drawn, and the due date is today.
        assertProgress(calendar, 4, 0, 0, Calendar.getInstance(), -1, -1, 0);
        storeLastPeriod(daysFromToday(-281));
        controller.pause().resume();
        assertProgressCleared(calendar);
    }

    @Test
    public void todayIsFramedYellowAndWholeWeeksFromTheSetDateAreMarked() {
        storeLastPeriod(daysFromToday(-14));
        Activity calendar = Robolectric.buildActivity(pageCalendar.class).setup().get();
        Calendar today = Calendar.getInstance();
        ImageButton todayCell = dayCell(calendar, today);
        assertEquals(R.drawable.yellowframe, resourceOf(todayCell.getBackground()));
        // Day 14 carries the drawn week mark instead of the plain day picture.
        assertEquals(-1, resourceOf(todayCell.getDrawable()));

        // The neighbour is yesterday, or tomorrow when today is the 1st, so it stays in the month
        // on screen. As day 13 or 15 it is not a whole week, so it keeps a packaged picture.
        Calendar neighbour = daysFromToday(today.get(Calendar.DAY_OF_MONTH) > 1 ? -1 : 1);
        ImageButton other = dayCell(calendar, neighbour);
        assertEquals(R.drawable.blueframe, resourceOf(other.getBackground()));
        assertTrue(resourceOf(other.getDrawable()) > 0);
    }

    @Test
    public void monthArrowsCrossTheYearEndAndTheTitleBringsThisMonthBack() {
        Activity calendar = Robolectric.buildActivity(pageCalendar.class).setup().get();
        Calendar today = Calendar.getInstance();
        int year = today.get(Calendar.YEAR), month = today.get(Calendar.MONTH) + 1;
        assertYearMonth(calendar, year, month);

        // 13 − month clicks are made: from month 10, three clicks give 11, then 12, then January
        // of the next year.
        for (int i = month; i <= 12; i++)
            calendar.findViewById(R.id.bn_right).performClick();
        assertYearMonth(calendar, year + 1, 1);
        Calendar newYear = new GregorianCalendar(year + 1, Calendar.JANUARY, 1);
        int firstCell = newYear.get(Calendar.DAY_OF_WEEK) - 1;
        // Cells 0 and 6 are Sunday and Saturday, which take the red digit; the other days take
        // blue.
        assertEquals(firstCell == 0 || firstCell == 6 ? R.drawable.red1 : R.drawable.blue1,
                resourceOf(dayCell(calendar, newYear).getDrawable()));

        calendar.findViewById(R.id.bn_title).performClick();
        assertYearMonth(calendar, year, month);
        assertEquals(R.drawable.yellowframe, resourceOf(dayCell(calendar, today).getBackground()));

        // month clicks are made here: from month 3 they give 2, then 1, then December of the
        // previous year.
        for (int i = month; i >= 1; i--)
            calendar.findViewById(R.id.bn_left).performClick();
        assertYearMonth(calendar, year - 1, 12);

        calendar.findViewById(R.id.bn_back).performClick();
        assertTrue(calendar.isFinishing());
    }

    @Test
    public void daysBetweenCountsWholeDaysAcrossLeapYears() {
        // daysBetween gives the first date minus the second in whole days. It is 252 when the
        // first is later with no leap day between, and −2372 when the first is earlier across a
        // span holding one leap day.
        assertEquals(252, pageCalendar.daysBetween(new GregorianCalendar(2029, Calendar.MARCH, 10),
                new GregorianCalendar(2028, Calendar.JULY, 1)));
        assertEquals(-2372, pageCalendar.daysBetween(new GregorianCalendar(2024, Calendar.DECEMBER, 31),
                new GregorianCalendar(2031, Calendar.JUNE, 30)));
    }
}
