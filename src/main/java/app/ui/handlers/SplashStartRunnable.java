package app.ui.handlers;

import android.content.Intent;

import com.norrivio.alasmaulhusna.SplashScreen;
import com.norrivio.alasmaulhusna.activities.MainActivity;

/// Opens the names list after the splash delay and closes the splash
public final class SplashStartRunnable implements Runnable {
    public final SplashScreen splashScreen;

    public SplashStartRunnable(SplashScreen splashScreen) {
        this.splashScreen = splashScreen;
    }

    @Override
    public final void run() {
        splashScreen.startActivity(new Intent(splashScreen, MainActivity.class));
        // Finishing the splash keeps Back on the names list from returning to it.
        splashScreen.finish();
    }
}
