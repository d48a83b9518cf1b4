/*
 * Schedules and handles two repeating alarms whose notification_type extra is "daily" or "random".
 * The scheduling methods register inexact RTC_WAKEUP alarms, and onReceive shows a notification
 * for the type it is given. The daily branch picks a name stored in the "MyAppPreferences"
 * preferences and links to DetailedViewActivity. The random branch picks one of twenty reminder
 * texts and links to QuizActivity or MainActivity. Every broadcast then registers both alarms
 * again, and because the request codes match, each registration replaces the earlier one.
 */
package com.norrivio.alasmaulhusna.UTILS;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.util.Log;

import com.norrivio.alasmaulhusna.R;
import com.norrivio.alasmaulhusna.activities.DetailedViewActivity;
import com.norrivio.alasmaulhusna.activities.MainActivity;
import com.norrivio.alasmaulhusna.activities.QuizActivity;

import compat.NotificationChannels;

import java.util.Calendar;
import java.util.Random;
import java.util.TimeZone;

import app.core.TypedHolder;

import androidx.core.app.NotificationCompat;

public class AlarmReceiver extends BroadcastReceiver {
    /**
     * arabicName, englishName and nameId are set only by the daily branch of onReceive, which uses
     * them to build the notification title.
     */
    public String arabicName;
    public String englishName;
    public int nameId;

    /**
     * Fires first at the next 9:00:00 local time and then about once a day. The start time is
     * inexact because setInexactRepeating is used.
     */
    public static void scheduleDailyAlarm(Context context) {
        Intent intent = new Intent(context, AlarmReceiver.class);
        intent.putExtra("notification_type", "daily");
        // Request codes 2 and 1 keep the daily and random alarms apart. The intents differ only in
        // extras, and extras do not count when PendingIntents are matched.
        PendingIntent alarmIntent = PendingIntent.getBroadcast(context, 2, intent, PendingIntent.FLAG_IMMUTABLE);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeZone(TimeZone.getDefault());
        // 9:00:00 local time. Milliseconds are left as they were.
        calendar.set(Calendar.HOUR_OF_DAY, 9);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        // If 9:00 today has already passed, the alarm moves to tomorrow. For example, a call at
        // 10:30 gives tomorrow at 9:00, while a call at 8:15 gives today at 9:00.
        if (calendar.getTimeInMillis() < System.currentTimeMillis()) {
            calendar.add(Calendar.DAY_OF_YEAR, 1);
        }
        // Setting an alarm again with a matching PendingIntent replaces the earlier alarm rather than
        // adding one.
        alarmManager.setInexactRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), AlarmManager.INTERVAL_DAY, alarmIntent);
        Log.d("AlarmDebug", "Next alarm inside set for: " + calendar.getTime());
    }

    /**
     * Uses request code 1, so it replaces only the previous random alarm, and repeats about every
     * half day from its first firing.
     */
    public static void scheduleRandomAlarm(Context context) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(context, AlarmReceiver.class);
        intent.putExtra("notification_type", "random");
        PendingIntent alarmIntent = PendingIntent.getBroadcast(context, 1, intent, PendingIntent.FLAG_IMMUTABLE);
        Log.d("AlarmDebug", "Random notification called ");
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeZone(TimeZone.getDefault());
        // Math.random()*8 lies in [0, 8) and the cast truncates, so the hour is 10 to 17. For
        // example, 0.99 gives 7.92, then 7, then 17:00.
        calendar.set(Calendar.HOUR_OF_DAY, (int) (Math.random() * 8.0d) + 10);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        // A start hour already past today moves to the same hour tomorrow.
        if (calendar.getTimeInMillis() < System.currentTimeMillis()) {
            calendar.add(Calendar.DAY_OF_YEAR, 1);
        }
        if (alarmManager != null) {
            alarmManager.setInexactRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), AlarmManager.INTERVAL_HALF_DAY, alarmIntent);
            Log.d("AlarmDebug", "Random notification scheduled for: " + calendar.getTime());
        }
    }

    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        String notificationType = intent.getStringExtra("notification_type");
        Log.d("AlarmReceiverDebug", "Received notification type: " + notificationType);
        if ("daily".equals(notificationType)) {
            Log.d("AlarmReceiverDebug", "Creating daily notification.");
            SharedPreferences sharedPreferences = context.getSharedPreferences("MyAppPreferences", Context.MODE_PRIVATE);
            // totalCount is 0 when the key is absent, and the fixed fallback name below is used.
            int totalCount = sharedPreferences.getInt("totalCount", 0);
            if (totalCount > 0) {
                // nextInt(totalCount) gives 0 to totalCount-1, so the key is 1 to totalCount. For
                // example, totalCount 99 gives keys 1 to 99. A missing key for that number falls
                // back to the defaults.
                int key = new Random().nextInt(totalCount) + 1;
                this.arabicName = sharedPreferences.getString("arabicName_" + key, "الْمَلِكُ");
                this.englishName = sharedPreferences.getString("englishName_" + key, "The King");
                this.nameId = sharedPreferences.getInt("id_" + key, 3);
                // The detail intent carries no extras, so the chosen id is recorded under this
                // preference key. apply() writes it asynchronously.
                SharedPreferences.Editor editor = context.getSharedPreferences("MyAppPreferences", Context.MODE_PRIVATE).edit();
                editor.putInt("idfromsharedpref", this.nameId);
                editor.apply();
            } else {
                this.arabicName = "الْمَلِكُ";
                this.englishName = "The King";
                this.nameId = 3;
            }
            Log.d("NotificationDebug", "Preparing to create notification with ID: " + this.nameId);
            Intent detailIntent = new Intent(context, DetailedViewActivity.class);
            // NEW_TASK is required when starting an activity from a receiver.
            detailIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            Log.d("NotificationDebug", "ID being set: " + this.nameId);
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // Notification channels exist only on API 26 and above. Creating a channel whose id
            // already exists does not add a second channel.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                notificationManager.createNotificationChannel(NotificationChannels.dailyChannel());
                Log.d("NotificationDebug", "Notification channel created with ID: daily_notification_channel");
            }
            // Both branches use request code 0. Their intents target different activities, so they
            // resolve to separate PendingIntents. FLAG_UPDATE_CURRENT refreshes an existing one
            // for the same target.
            PendingIntent contentIntent = PendingIntent.getActivity(context, 0, detailIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "daily_notification_channel");
            builder.setSmallIcon(R.mipmap.ic_launcher);
            builder.setContentTitle(this.arabicName + " - " + this.englishName);
            builder.setContentText("Al Asma ul Husna of the day");
            // Auto-cancel removes the notification when it is tapped.
            builder.setAutoCancel(true);
            builder.setPriority(NotificationCompat.PRIORITY_HIGH);
            builder.setContentIntent(contentIntent);
            // Both branches post with notification id 1, so a new daily or random notification
            // replaces whichever one is showing.
            notificationManager.notify(1, builder.build());
            Log.d("NotificationDebug", "Notification sent with title: " + this.arabicName + " - " + this.englishName);
        } else if ("random".equals(notificationType)) {
            Log.d("AlarmReceiverDebug", "Creating random notification.");
            NotificationManager randomNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            String[] reminders = {"Feeling lost? Find your path by exploring the Names of Allah. Start now and discover guidance. Hint: Hadi.", "Feeling tired or anxious? Take a moment to connect with the Names of Allah and find peace. Open the app for some calm.", "Need a boost of inspiration? Discover the Names of Allah and enrich your day with spiritual insights. Tap here to explore!", "Searching for inner peace? Explore the beauty of Allah's Names and find solace. Open the app to start your journey.", "Feeling overwhelmed? Take a breather and connect with the Names of Allah for tranquility and strength. Check out the app for more.", "Looking for clarity? Let the Names of Allah guide you towards calm and understanding. Open the app to find your way.", "In need of encouragement? Discover the wisdom of Allah's Names and uplift your spirit. Tap here to learn more!", "Feeling lost or uncertain? Let the Names of Allah provide the guidance you seek. Open the app for inspiration and support.", "Struggling with stress? Discover how the Names of Allah can bring you peace and comfort. Open the app to find your calm.", "Need a moment of reflection? Dive into the Names of Allah for spiritual clarity and reassurance. Tap here to explore.", "Feeling disheartened? Allow the Names of Allah to inspire and uplift you. Check out the app for a spiritual boost.", "Looking for direction? Connect with the Names of Allah and find the guidance you need. Open the app for insights and inspiration.", "Seeking comfort? The Names of Allah offer solace and strength. Tap here to open the app and find your peace.", "Need to unwind? Explore the Names of Allah to soothe your mind and spirit. Open the app for a calming experience.", "Feeling disconnected? Reconnect with the Names of Allah for spiritual growth and understanding. Check out the app to learn more.", "Ready for a challenge? Test your knowledge about the Names of Allah with our interactive quiz. Tap to Play now", "Think you know the Names of Allah? Put your knowledge to the test with our fun quiz. Open the app and challenge yourself!", "Love quizzes? Explore our latest quiz on the Names of Allah and see how much you really know. Check it out now!", "Want to learn and have fun? Try our quiz on the Names of Allah and discover new insights. Tap here to begin!", "Looking for a quick mental exercise? Take our quiz on the Names of Allah and boost your knowledge. Open the app to play!"};
            // nextInt(20) gives indexes 0 to 19, which cover all twenty reminders. The bound must
            // change if the array does.
            String reminder = reminders[new Random().nextInt(20)];
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                randomNotificationManager.createNotificationChannel(NotificationChannels.dailyChannel());
                Log.d("AlarmReceiverDebug", "Notification channel created with ID: daily_notification_channel");
            }
            // The lower-cased text is checked, so "quizzes" and any capitalisation also send the
            // tap to QuizActivity.
            Intent reminderIntent = reminder.toLowerCase().contains("quiz") ? new Intent(context, QuizActivity.class) : new Intent(context, MainActivity.class);
            reminderIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            PendingIntent reminderContentIntent = PendingIntent.getActivity(context, 0, reminderIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
            NotificationCompat.Builder reminderBuilder = new NotificationCompat.Builder(context, "daily_notification_channel");
            reminderBuilder.setSmallIcon(R.mipmap.ic_launcher);
            reminderBuilder.setContentTitle("Al Asma ul Husna");
            reminderBuilder.setContentText(reminder);
            NotificationCompat.BigTextStyle textStyle = new NotificationCompat.BigTextStyle();
            textStyle.bigText(reminder);
            reminderBuilder.setStyle(textStyle);
            reminderBuilder.setAutoCancel(true);
            reminderBuilder.setPriority(NotificationCompat.PRIORITY_HIGH);
            reminderBuilder.setContentIntent(reminderContentIntent);
            randomNotificationManager.notify(1, reminderBuilder.build());
            // Picks a new random hour. The call after the branch replaces it again with another
            // roll.
            scheduleRandomAlarm(context);
        }
        // This is reached for every broadcast, including a boot broadcast that has no type extra,
        // so alarms are restored after a restart.
        scheduleDailyAlarm(context);
        scheduleRandomAlarm(context);
        if ("android.intent.action.BOOT_COMPLETED".equals(intent.getAction())) {
            scheduleDailyAlarm(context);
            scheduleRandomAlarm(context);
        }
    }

    /**
     * The system creates a new receiver instance for each broadcast, so this constructor runs on
     * every delivery.
     */
    public AlarmReceiver() {
        TypedHolder.obtainSharedInstance();
    }
}
