/*
 * Pass-through entry screen that turns off the title bar, sets no layout and opens ExamDates at
 * once.
 */
package com.renvinia.renvinia.Others;

import android.content.Intent;
import android.os.Bundle;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;

import com.renvinia.renvinia.Star.Activity.ExamDates;

public class MainActivity extends AppCompatActivity {
       @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        Intent intent=new Intent(MainActivity.this, ExamDates.class);
        startActivity(intent);
        // Finishing removes this screen from the back stack.
        finish();


    }
}
