/*
 * Collects two scores, SSC and HSC, each held while typing to the form digit, point, two digits,
 * and opens FinalEligeblity with them. One InputFilter rejects any keystroke or deletion that
 * would leave text outside that pattern. The button's click handler then demands exactly four
 * characters in each field, checking SSC before HSC and stopping at the first problem with an
 * error on that field. Only when both pass are the texts put into the "ValueSSC" and "ValueHSC"
 * extras.
 */
package com.renvinia.renvinia.Star.Activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import com.renvinia.renvinia.R;
import com.facebook.ads.AdSize;
import com.facebook.ads.AudienceNetworkAds;

public class MarksEligeblity extends AppCompatActivity {


    private Toolbar toolbar;


    /**
     * Both fields use the one scoreFilter instance, which keeps no state between calls.
     */
    EditText sscInput, hscInput;

    CardView checkButton;

    private com.facebook.ads.AdView bannerAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_marks_eligeblity);


        AudienceNetworkAds.initialize(this);

        bannerAd =
                new com.facebook.ads.AdView(this, getString(R.string.bannerad), AdSize.BANNER_HEIGHT_50);

        // Find the Ad Container

        LinearLayout adContainer = findViewById(R.id.banner_container);

        // Add the ad view to your activity layout
        adContainer.addView(bannerAd);

        // Request an ad
        bannerAd.loadAd();



        toolbar=findViewById(R.id.include3);
        toolbar.setTitle("Eligibility By Results");
        toolbar.setTitleTextColor(Color.WHITE);
        toolbar.setBackgroundColor(Color.parseColor("#00a2c8"));



        sscInput=findViewById(R.id.sscinputid);
        hscInput=findViewById(R.id.hscinputid);



        // setFilters replaces any filters set in the layout, so scoreFilter is the only one on
        // each field.
        sscInput.setFilters(new InputFilter[]{scoreFilter});
        hscInput.setFilters(new InputFilter[]{scoreFilter});


        checkButton=findViewById(R.id.elegbcheckbuton);


        checkButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The trimmed copies are used only for the checks; the filter keeps spaces out, so
                // they equal the raw text.
                String ssc = sscInput.getText().toString().trim();
                String hsc = hscInput.getText().toString().trim();

                if(ssc.isEmpty()){
                    sscInput.setError("Enter SSC Score");
                    sscInput.requestFocus();
                    return;
                }else if(ssc.length()> 4|| ssc.length()<4){
                    sscInput.setError("Invalid Input! Correct(ie.4.81)");
                    sscInput.requestFocus();
                    return;
                }
                else if(hsc.isEmpty()){
                    hscInput.setError("Enter HSC Score");
                    hscInput.requestFocus();
                    return;
                }else if(hsc.length()>4||hsc.length()<4){
                    hscInput.setError("Invalid Input! Correct(ie.5.00");
                    hscInput.requestFocus();
                    return;
                }else{
                    // Keys must match what FinalEligeblity reads; the raw field text is sent,
                    // which equals the checked text.
                    Intent intent=new Intent(MarksEligeblity.this,FinalEligeblity.class);
                    intent.putExtra("ValueSSC",sscInput.getText().toString());
                    intent.putExtra("ValueHSC",hscInput.getText().toString());

                    startActivity(intent);
                }

            }
        });








    }

    /**
     * Accepts an edit by returning null and rejects it by returning the text it would replace, so
     * the field keeps its old content.
     */
    InputFilter scoreFilter = new InputFilter() {
        final int firstValue = 1, secondValue = 2;


        @Override
        public CharSequence filter(CharSequence source, int start, int end,
                                   Spanned dest, int dstart, int dend) {

            // Builds the text as it would be after the edit: source[start, end) replaces
            // dest[dstart, dend).
            StringBuilder stringBuilder = new StringBuilder(dest);
            stringBuilder.replace(dstart, dend, source
                    .subSequence(start, end).toString());

            // With firstValue 1 the pattern is an optional digit 1 to 5, then an optional point
            // with up to two digits: "4.81" and ".5" pass, while "6", "48" and "4.812" fail; the
            // empty string passes so the field can be cleared.
            if (!stringBuilder.toString().matches(
                    "(([1-5]{" + (firstValue) + "})([0-9]{0,"
                            + (firstValue - 1) + "})?)?(\\.[0-9]{0,2})?"

            )) {

                // Deletions are checked too: removing the point from "4.81" would leave "481",
                // which fails, so the deleted point is put back.
                if (source.length() == 0)
                    return dest.subSequence(dstart, dend);

                // A rejected keystroke also returns the span it would replace, so the typed
                // characters are dropped and the score stays as it was.
                return dest.subSequence(dstart, dend);
            }

            return null;
        }
    };



}
