/*
 * Computes pregnancy weight figures from a starting weight, a current weight and a height, in
 * kilograms or pounds and centimetres or inches, for a single or twin pregnancy. onCreate places a
 * banner ad, binds the views, restores saved inputs from Preference and only then attaches
 * listeners. Every text edit, unit toggle or pregnancy-type toggle calls calc. calc parses the
 * three fields, writes them and the selected types back to Preference, and refreshes the BMI,
 * suggested range, increment and difference labels. The ok button recalculates once more and
 * closes the screen.
 */
package com.dalmeno.Pregnancy;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class pageCalWeight extends Activity {

    private Preference pref;
    private AdView adView;
    private Button bn_ok;
    private Button bn_intro;
    private Button bn_keyboard;
    /**
     * Last values read from the inputs or from Preference, in the units selected by weightType and
     * heightType and not converted; calc overwrites them only after all three fields parse.
     */
    double weight,nowweight,height;
    private RadioButton radio_kg,radio_lb, radio_cm,radio_inch,  radio_single,radio_twin;
    private EditText edittext_weight,edittext_nowweight,edittext_height;
    /**
     * 0 selects kilograms, centimetres or single and 1 selects pounds, inches or twin; calc keeps
     * the previous value when neither radio of a pair is checked.
     */
    int weightType,heightType,pregnancyType;
    private TextView textview_bmi,textview_suggestion,textview_increments,textview_difference;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.page_calweight);

        //實體化Preference
        pref = new Preference(this);

        //Admob banner廣告實體化
        adView = new AdView(this);
        adView.setAdUnitId(pref.adview);//設定AdUnitId
        adView.setAdSize(AdSize.SMART_BANNER);//設定廣告大小
        LinearLayout layout = (LinearLayout)findViewById(R.id.AdLayout);
        layout.addView(adView);
        adView.loadAd(new AdRequest.Builder().build());
        // findViews must run before getPref, which writes into the views. setListener runs last so
        // that filling the fields and radios during restore does not fire the watchers; getPref
        // calls calc itself once instead.
        findViews();
        getPref();
        setListener();
    }

    private void findViews(){
        bn_ok = (Button)findViewById(R.id.bn_ok);
        bn_intro =(Button)findViewById(R.id.bn_intro);
        bn_keyboard =(Button)findViewById(R.id.bn_keyboard);
        edittext_weight = (EditText)findViewById(R.id.edittext_weight);
        edittext_nowweight = (EditText)findViewById(R.id.edittext_nowweight);
        edittext_height = (EditText)findViewById(R.id.edittext_height);

        radio_kg = (RadioButton)findViewById(R.id.radio_kg);
        radio_lb = (RadioButton)findViewById(R.id.radio_lb);

        radio_cm = (RadioButton)findViewById(R.id.radio_cm);
        radio_inch = (RadioButton)findViewById(R.id.radio_inch);

        radio_single =(RadioButton)findViewById(R.id.radio_single);
        radio_twin = (RadioButton)findViewById(R.id.radio_twin);
        textview_bmi = (TextView)findViewById(R.id.textview_bmi);
        textview_suggestion = (TextView)findViewById(R.id.textview_suggestion);
        textview_increments = (TextView)findViewById(R.id.textview_increments);
        textview_difference = (TextView)findViewById(R.id.textview_difference);
    }

    /**
     * Copies saved values into the form. A stored zero leaves its field empty, so the closing calc
     * stops at its empty-field check instead of producing output.
     */
    private void getPref(){

        weight = pref.getWeight();
        nowweight = pref.getNowWeight();
        height = pref.getHeight();
        if(weight != 0)
            edittext_weight.setText(formatStr(weight));
        if (nowweight != 0)
            edittext_nowweight.setText(formatStr(nowweight));
        if (height != 0)
            edittext_height.setText(formatStr(height));

        weightType = pref.getWeightType();
        heightType = pref.getHeightType();
        // Any stored type other than 0 selects the second button of its pair; the same holds for
        // height and pregnancy type below.
        if (weightType == 0) {
            radio_kg.setChecked(true);
            radio_lb.setChecked(false);
        } else {
            radio_kg.setChecked(false);
            radio_lb.setChecked(true);
        }
        if (heightType == 0) {
            radio_cm.setChecked(true);
        } else {
            radio_inch.setChecked(true);
        }

        pregnancyType = pref.getPregnancyType();
        if (pregnancyType == 0)
            radio_single.setChecked(true);
        else
            radio_twin.setChecked(true);

        calc();
    }

    /**
     * Passes the HTML to WebContent through Preference rather than through the intent: the string
     * and a false view flag are stored first, then the activity is started.
     */
    private void launchWebContent(String html){
        Intent intent = new Intent();
        pref.setHtmlStr(html);
        pref.setViewHtml(false);
        intent.setClass(pageCalWeight.this, WebContent.class);
        startActivity(intent);
    }



    /**
     * Rounds to one decimal and drops the decimal when it is zero. For 22.857, dd is 229 and 229 %
     * 10 is 9, giving "22.9"; for 16, dd is 160, so the result is "16"; for 18.96, dd is 190, so
     * the result is "19" rather than "19.0".
     */
    private String formatStr(double value){
        double dd = Math.round(value*10);
        if(dd%10 == 0) return String.valueOf(Math.round(value));
        else return String.valueOf(dd/10);
    }

    // Partial input such as "." or "-" cannot be parsed yet
    private boolean isNumber(String s){
        try {
            Double.parseDouble(s);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * Recomputes every label from the current form and saves the inputs. It returns without
     * touching the labels when any field is empty or unparseable, so earlier results stay visible
     * while the user is typing.
     */
    private void calc(){
        if(edittext_weight.getText().toString().matches("")||
                edittext_nowweight.getText().toString().matches("")||
                edittext_height.getText().toString().matches("")) return;
        if(!isNumber(edittext_weight.getText().toString())||
                !isNumber(edittext_nowweight.getText().toString())||
                !isNumber(edittext_height.getText().toString())) return;
        // By this point all three fields have passed the checks above, so a half-typed entry never
        // overwrites a stored value.
        weight = Double.parseDouble(edittext_weight.getText().toString());
        pref.setWeight(weight);

        if(radio_kg.isChecked())weightType = 0;
        else if(radio_lb.isChecked()) weightType = 1;
        pref.setWeightType(weightType);

        nowweight = Double.parseDouble(edittext_nowweight.getText().toString());
        pref.setNowWeight(nowweight);

        height = Double.parseDouble(edittext_height.getText().toString());
        pref.setHeight(height);
        if(radio_cm.isChecked())heightType = 0;
        else if(radio_inch.isChecked()) heightType = 1;
        pref.setHeightType(heightType);

        if(radio_single.isChecked())pregnancyType = 0;
        else if(radio_twin.isChecked()) pregnancyType = 1;
        pref.setPregnancyType(pregnancyType);

        // The inputs are already saved here, so a zero entry is remembered but gives no output. A
        // zero nowweight is still allowed and simply gives a current BMI of 0.
        if (weight == 0 || height == 0) return; //weight / height = 0 返回

        double est_h,est_kg,now_est_kg,bmi,min,max,nowbmi,dMin,dMax;
        String unit;

        // Height is converted to metres for the BMI: 160 cm gives 1.6, and 63 inches gives 63 ×
        // 0.0254 = 1.6002.
        if(heightType == 0) est_h =  height/100;
        else  est_h =  height*0.0254;

        if(weightType == 0) {
            est_kg =  weight;
            // Example: 55 kg at 1.6 m gives 55 / 1.6 / 1.6 ≈ 21.48, which falls in the second
            // band.
            bmi =  est_kg/est_h/est_h;
            now_est_kg = nowweight;
            nowbmi = now_est_kg/est_h/est_h;

            // The band is chosen from the BMI of the starting weight, not the current one. Each
            // band sets the suggested total range (min, max) and the increment range (dMin, dMax),
            // all in the selected weight unit.
            if(bmi < 18.5){min = 12.5; max = 18; dMin= 0.5; dMax=0.6;}
            else if(bmi < 24.9){min = 11.5; max = 16; dMin= 0.4; dMax=0.5;}
            else if(bmi < 29.9){min = 7; max = 11.5; dMin= 0.2; dMax=0.3;}
            else {min = 5; max = 9; dMin= 0.2; dMax=0.3;}

            // Twins replace the range and dMin whatever the band. dMax keeps the band value but is
            // not shown, because the twin branch below prints only dMin.
            if(pregnancyType == 1) { min = 15.9 ; max = 20.4; dMin = 0.7;}

            unit =  "公斤";
        }
        else {
            // Pounds are converted to kilograms only for the BMI; the range figures and the
            // difference label stay in pounds. Example: 121.25 lb × 0.45359237 ≈ 55.0 kg.
            est_kg =  weight*0.45359237;
            bmi =  est_kg/est_h/est_h;
            now_est_kg = nowweight*0.45359237;
            nowbmi = now_est_kg/est_h/est_h;

            if(bmi < 18.5){min = 28; max = 40; dMin= 1; dMax=1.3;}
            else if(bmi < 24.9){min = 25; max = 35; dMin= 0.8; dMax=1;}
            else if(bmi < 29.9){min = 15; max = 25; dMin= 0.5; dMax=0.7;}
            else {min = 11; max = 20; dMin= 0.5; dMax=0.7;}

            if(pregnancyType == 1) { min = 35 ; max = 45; dMin = 1.5;}

            unit =  "磅";
        }

        // Shows the current-weight BMI first and the starting-weight BMI after the slash.
        textview_bmi.setText(formatStr(nowbmi)+ " / "+formatStr(bmi));
        textview_suggestion.setText(formatStr(min)+" ~ " + formatStr(max) + unit);
        // The difference uses the raw entered values, so it is in the selected unit and is
        // negative when the current weight is below the starting one. With 55 and 60.5 kg it shows
        // 5.5 followed by the kilogram label.
        textview_difference.setText(formatStr(nowweight-weight) + unit);
        if (pregnancyType == 0)
            textview_increments.setText(formatStr(dMin)+" ~ " + formatStr(dMax) + unit);
        else
            textview_increments.setText(formatStr(dMin) + unit);
    }

    private void setListener() {

        // The kg and lb buttons are managed by hand: each click checks itself, unchecks the other
        // and recalculates.
        radio_kg.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                radio_kg.setChecked(true);
                radio_lb.setChecked(false);
                calc();
            }
        });

        radio_lb.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                radio_kg.setChecked(false);
                radio_lb.setChecked(true);
                calc();
            }
        });

        // This listener fires both when the button becomes checked and when it becomes unchecked.
        // calc ignores isChecked and reads the radios itself, so either event gives the same
        // result.
        radio_cm.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                calc();
            }
        });

        radio_inch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                calc();
            }
        });

        radio_single.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                calc();
            }
        });

        radio_twin.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                calc();
            }
        });

        // Each of the three fields recalculates after every edit; calc's empty and number checks
        // filter out intermediate text.
        edittext_nowweight.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            public void onTextChanged(CharSequence s, int start, int before, int count) { }
            public void afterTextChanged(Editable s) {
                calc();
            }
        });

        edittext_weight.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            public void onTextChanged(CharSequence s, int start, int before, int count) { }
            public void afterTextChanged(Editable s) {
                calc();
            }
        });

        edittext_height.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            public void onTextChanged(CharSequence s, int start, int before, int count) { }
            public void afterTextChanged(Editable s) {
                calc();
            }
        });

        bn_ok.setOnClickListener(
                new Button.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        bn_ok.startAnimation(pref.scaleAnimation);
                        // calc runs once more before finish so the latest valid inputs are saved
                        // even if no watcher has fired since.
                        calc();
                        finish();
                    }
                }
        );

        bn_intro.setOnClickListener(
                new Button.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        bn_intro.startAnimation(pref.scaleAnimation);
                        String url = "https://blog.example/2018/02/blog-post.html";
                        // Opens the help page in whatever app handles ACTION_VIEW for the link.
                        Intent i = new Intent(Intent.ACTION_VIEW);
                        i.setData(Uri.parse(url));
                        startActivity(i);
                    }
                }
        );

        bn_keyboard.setOnClickListener(
                new Button.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        bn_keyboard.startAnimation(pref.scaleAnimation);
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        // The button's own window token is used to dismiss the soft keyboard for
                        // the window.
                        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    }
                }
        );

    }

    @Override
    public void onDestroy() {
        // The ad view is released before the activity's own teardown.
        adView.destroy();
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }
}
