/*
 * Persists the app's user settings (weights, height, type codes, a stored date, an HTML string and
 * a view flag) in one private SharedPreferences file, and also carries a shared button animation.
 * Every getter and setter reopens the same file by name, so all instances read and write one
 * common store. Numbers are kept as decimal strings: setters convert with String.valueOf, and
 * getters parse with Double.valueOf or Integer.valueOf, returning a fixed default when the key is
 * absent. A getter sees a value once its setter's commit has run.
 */
package com.dalmeno.Pregnancy;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

public class Preference {

    /**
     * Name of the SharedPreferences file; every accessor opens this same file, and the keys below
     * are its entries.
     */
    private static final String PREF = "Pregnancy";
    private static final String PREF_WEIGHT = "Pregnancy_Weight";
    private static final String PREF_NOWWEIGHT = "Pregnancy_NowWeight";
    private static final String PREF_WEIGHTTYPE = "Pregnancy_WeightType";
    private static final String PREF_HEIGHT = "Pregnancy_Height";
    private static final String PREF_HEIGHTTYPE = "Pregnancy_HeightType";
    private static final String PREF_PREGNANCYTYPE = "Pregnancy_PregnancyType";
    private static final String PREF_YEAR = "Pregnancy_Year";
    private static final String PREF_MONTH = "Pregnancy_Month";
    private static final String PREF_DATE = "Pregnancy_Date";
    private static final String PREF_DATETYPE = "Pregnancy_DateType";
    private static final String PREF_HTMLSTR = "Pregnancy_HtmlStr";
    private static final String PREF_VIEWHTML = "Pregnancy_ViewHtml";

    /**
     * Ad unit ID that the activities read when they build their banner AdView.
     */
    public String adview = "YOUR_BANNER_AD_UNIT_ID";

    /**
     * Shared pop animation: grows a view from 100% to 120% on both axes around its centre over 100
     * ms; one instance is reused by every button that plays it.
     */
    public ScaleAnimation scaleAnimation;

    private Context context;



    /**
     * Keeps the Context for every later getSharedPreferences call and builds the animation once,
     * so callers can share it.
     */
    public Preference(Context cnt) {
        context = cnt;

        scaleAnimation = new ScaleAnimation(1.0f, 1.2f, 1.0f, 1.2f,
                Animation.RELATIVE_TO_SELF, 0.5f ,
                Animation.RELATIVE_TO_SELF, 0.5f);

        scaleAnimation.setDuration(100);
    }

    /**
     * Parses the stored string as a double; after setWeight(60) the string is "60.0" and this
     * returns 60.0, while a stored non-numeric string makes Double.valueOf throw
     * NumberFormatException.
     */
    public double getWeight() {
        // An unset value reads as 0.
        SharedPreferences settings = context.getSharedPreferences(PREF, Context.MODE_PRIVATE);

        return Double.valueOf( settings.getString(PREF_WEIGHT, "0") );
    }

    public double getNowWeight() {
        SharedPreferences settings = context.getSharedPreferences(PREF, Context.MODE_PRIVATE);

        return Double.valueOf( settings.getString(PREF_NOWWEIGHT, "0") );
    }

    /**
     * Integer codes are stored as strings like "2" and parsed back with Integer.valueOf; an absent
     * key yields 0.
     */
    public int getWeightType() {
        SharedPreferences settings = context.getSharedPreferences(PREF, Context.MODE_PRIVATE);

        return Integer.valueOf( settings.getString(PREF_WEIGHTTYPE, "0") );
    }

    public double getHeight() {
        SharedPreferences settings = context.getSharedPreferences(PREF, Context.MODE_PRIVATE);

        return Double.valueOf( settings.getString(PREF_HEIGHT, "0") );
    }

    public int getHeightType() {
        SharedPreferences settings = context.getSharedPreferences(PREF, Context.MODE_PRIVATE);

        return Integer.valueOf( settings.getString(PREF_HEIGHTTYPE, "0") );
    }

    public int getPregnancyType() {
        SharedPreferences settings = context.getSharedPreferences(PREF, Context.MODE_PRIVATE);

        return Integer.valueOf( settings.getString(PREF_PREGNANCYTYPE, "0") );
    }

    /**
     * commit() writes synchronously before returning; the double goes through String.valueOf, so
     * setWeight(55.5) stores "55.5".
     */
    public void setWeight(double weight) {
        SharedPreferences settings = context.getSharedPreferences(PREF, Context.MODE_PRIVATE);

        settings.edit().putString(PREF_WEIGHT, String.valueOf(weight)).commit();
    }

    public void setNowWeight(double weight) {
        SharedPreferences settings = context.getSharedPreferences(PREF, Context.MODE_PRIVATE);

        settings.edit().putString(PREF_NOWWEIGHT, String.valueOf(weight)).commit();
    }

    public void setWeightType(int weightType) {
        SharedPreferences settings = context.getSharedPreferences(PREF, Context.MODE_PRIVATE);

        settings.edit().putString(PREF_WEIGHTTYPE, String.valueOf(weightType)).commit();
    }

    public void setHeight(double height) {
        SharedPreferences settings = context.getSharedPreferences(PREF, Context.MODE_PRIVATE);

        settings.edit().putString(PREF_HEIGHT, String.valueOf(height)).commit();
    }

    public void setHeightType(int heightType) {
        SharedPreferences settings = context.getSharedPreferences(PREF, Context.MODE_PRIVATE);

        settings.edit().putString(PREF_HEIGHTTYPE, String.valueOf(heightType)).commit();
    }

    public void setPregnancyType(int type) {
        SharedPreferences settings = context.getSharedPreferences(PREF, Context.MODE_PRIVATE);

        settings.edit().putString(PREF_PREGNANCYTYPE, String.valueOf(type)).commit();
    }

    public int getYear() {
        SharedPreferences settings = context.getSharedPreferences(PREF, Context.MODE_PRIVATE);

        return Integer.valueOf( settings.getString(PREF_YEAR, "0") );
    }

    public int getMonth() {
        SharedPreferences settings = context.getSharedPreferences(PREF, Context.MODE_PRIVATE);

        return Integer.valueOf( settings.getString(PREF_MONTH, "0") );
    }

    public int getDate() {
        SharedPreferences settings = context.getSharedPreferences(PREF, Context.MODE_PRIVATE);

        return Integer.valueOf( settings.getString(PREF_DATE, "0") );
    }

    /**
     * Stores year, month and day under three separate keys, each in its own commit, read back by
     * getYear, getMonth and getDate; values are kept exactly as passed, with no range check.
     */
    public void setDate(int year, int month, int date) {
        SharedPreferences settings = context.getSharedPreferences(PREF, Context.MODE_PRIVATE);

        settings.edit().putString(PREF_YEAR, String.valueOf(year)).commit();
        settings.edit().putString(PREF_MONTH, String.valueOf(month)).commit();
        settings.edit().putString(PREF_DATE, String.valueOf(date)).commit();
    }

    /**
     * Defaults to -1 rather than 0, so a caller can tell "no date type saved yet" apart from a
     * saved 0.
     */
    public int getDateType() {
        SharedPreferences settings = context.getSharedPreferences(PREF, Context.MODE_PRIVATE);

        return Integer.valueOf( settings.getString(PREF_DATETYPE, "-1") );
    }

    public void setDateType(int type) {
        SharedPreferences settings = context.getSharedPreferences(PREF, Context.MODE_PRIVATE);

        settings.edit().putString(PREF_DATETYPE, String.valueOf(type)).commit();
    }

    /**
     * Returns the HTML last saved by setHtmlStr, or an empty string if none was saved; WebContent
     * loads this text into its WebView.
     */
    public String getHtmlStr() {
        SharedPreferences settings = context.getSharedPreferences(PREF, Context.MODE_PRIVATE);

        return settings.getString(PREF_HTMLSTR, "");
    }

    public void setHtmlStr(String html) {
        SharedPreferences settings = context.getSharedPreferences(PREF, Context.MODE_PRIVATE);

        settings.edit().putString(PREF_HTMLSTR, html).commit();
    }

    /**
     * Only the exact stored string "1" reads as true; the default "0" and any other content read
     * as false.
     */
    public boolean getViewHtml() {
        SharedPreferences settings = context.getSharedPreferences(PREF, Context.MODE_PRIVATE);
        String str = settings.getString(PREF_VIEWHTML, "0");

        boolean retVal;
        if( str.equals("1") )
            retVal = true;
        else
            retVal = false;

        return retVal;
    }

    /**
     * Encodes the flag as "1" or "0" so that getViewHtml can compare against "1".
     */
    public void setViewHtml(boolean check) {
        SharedPreferences settings = context.getSharedPreferences(PREF, Context.MODE_PRIVATE);

        if(check)
            settings.edit().putString(PREF_VIEWHTML, "1").commit();
        else
            settings.edit().putString(PREF_VIEWHTML, "0").commit();
    }
}
