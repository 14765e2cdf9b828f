package com.talmeza.sentencemaster.sm.activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.talmeza.sentencemaster.sm.helper.SharedPreferencesUtils;

/**
 * The launcher. It only routes: the first run goes to the onboarding cards, whose setup writes
 * "pref key select theme at beginning"; every later run goes straight to the home screen.
 */
public class ActivityWelcome extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The flag stays false until onboarding writes it, so a fresh install or cleared data
        // lands on the cards.
        if (SharedPreferencesUtils.getBoolean(this, "pref key select theme at beginning", false)) {
            startActivity(new Intent(this, ActivityMain.class));
        } else {
            startActivity(new Intent(this, ActivityOnBoarding.class));
        }
        // Finishing takes the launcher off the back stack, so Back from either screen leaves the
        // app.
        finish();
    }
}
