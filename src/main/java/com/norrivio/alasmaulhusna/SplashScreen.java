/*
 * Shows the splash layout without an action bar. After a one-second delay it hands control to
 * SplashStartRunnable, which is given this activity.
 */
package com.norrivio.alasmaulhusna;

import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import app.ui.handlers.SplashStartRunnable;

public class SplashScreen extends AppCompatActivity {
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_splash_screen);
        ActionBar actionBar = getSupportActionBar();
        // Hide the action bar
        if (actionBar.isShowing()) {
            actionBar.hide();
        }
        // The no-argument Handler posts to the looper of the creating thread, which is the main
        // thread in onCreate.
        new Handler().postDelayed(new SplashStartRunnable(this), 1000L);
    }
}
