/*
 * Closes itself as soon as it is created, so starting it shows nothing and returns to the previous
 * screen.
 */
package com.talmeza.sentencemaster.sm.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class ActivityFinish extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        finish();

    }
}
