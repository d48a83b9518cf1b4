package com.norrivio.alasmaulhusna;

import android.os.Bundle;
import android.os.Handler;

import androidx.activity.i_2;

import compat.ActionBarImpl;
import compat.BaseActivity;

public class SplashScreen extends BaseActivity {
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_splash_screen);
        ActionBarImpl actionBar = getActionBarImpl();
        // Hide the action bar
        if (!actionBar.hidden) {
            actionBar.hidden = true;
            actionBar.updateVisibility(false);
        }
        // Handler() binds to the looper of the calling thread, here the main thread that runs
        // onCreate. The task runs after 1000 ms.
        new Handler().postDelayed(new i_2(9, this), 1000L);
    }
}
