package compat;

import android.app.NotificationChannel;
import android.app.NotificationManager;

/**
 * The notification channel AlarmReceiver posts its daily and random notifications on.
 */
public final class NotificationChannels {
    public static NotificationChannel dailyChannel() {
        // A new object on each call; creating a channel whose id already exists updates it rather
        // than adding a second one.
        return new NotificationChannel("daily_notification_channel", "Daily Notification", NotificationManager.IMPORTANCE_HIGH);
    }
}
