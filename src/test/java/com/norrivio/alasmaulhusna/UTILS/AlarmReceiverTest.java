/*
 * Drives the notification path under Robolectric: MainActivity's permission request and daily
 * alarm, AlarmReceiver's daily and random notifications and where a tap on them leads,
 * rescheduling after each, restore after boot, and the local times alarms are set for. Alarms are
 * found among the shadow AlarmManager's scheduled alarms by the request code of their
 * PendingIntent, and each notification is read back as id 1 from the shadow NotificationManager.
 * The static holders are cleared before each test because MainActivity fills them and a later test
 * would otherwise start from an earlier one's state.
 */
package com.norrivio.alasmaulhusna.UTILS;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.provider.Settings;

import app.core.NameReadStore;
import app.core.TypedHolder;

import com.norrivio.alasmaulhusna.activities.DetailedViewActivity;
import com.norrivio.alasmaulhusna.activities.MainActivity;
import com.norrivio.alasmaulhusna.activities.QuizActivity;

import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.TimeZone;

import model.NameEntry;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

@RunWith(RobolectricTestRunner.class)
public class AlarmReceiverTest {
    /**
     * The runtime permission MainActivity asks for before its reminders can be shown.
     */
    private static final String PERMISSION = Manifest.permission.POST_NOTIFICATIONS;
    private final Application context = RuntimeEnvironment.getApplication();
    private final AlarmManager alarmManager = context.getSystemService(AlarmManager.class);
    private final NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
    /**
     * The same preferences file MainActivity writes the names into and AlarmReceiver reads its
     * daily draw from.
     */
    private final SharedPreferences prefs = context.getSharedPreferences("MyAppPreferences", 0);

    @Before
    public void resetSharedState() {
        // Both TypedHolder fields and the read store are static; without this reset the names
        // loaded in one test would still be there in the next.
        TypedHolder.sharedInstance = null;
        TypedHolder.instance = null;
        NameReadStore.instance = null;
    }

    /** Request codes: 0 MainActivity's daily alarm, 2 AlarmReceiver's daily alarm, 1 its random alarm. */
    private ScheduledAlarm alarm(int requestCode) {
        // Gives the first scheduled alarm whose PendingIntent has this request code, or null if
        // none is scheduled.
        for (ScheduledAlarm alarm : shadowOf(alarmManager).getScheduledAlarms()) {
            if (shadowOf(alarm.operation).getRequestCode() == requestCode) {
                return alarm;
            }
        }
        return null;
    }

    private Notification receive(String type) {
        // Calls onReceive directly, without going through the broadcast system, with only the
        // notification_type extra set.
        new AlarmReceiver().onReceive(context, new Intent(context, AlarmReceiver.class).putExtra("notification_type", type));
        // The receiver posts under id 1, and posting again with the same id replaces the earlier
        // notification, so each call reads the newest one.
        return shadowOf(notificationManager).getNotification(1);
    }

    private String title(Notification notification) {
        return notification.extras.getString(Notification.EXTRA_TITLE);
    }

    private String tapTarget(Notification notification) {
        // The saved intent is the one the PendingIntent wraps; its component names the activity a
        // tap would open.
        return shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName();
    }

    private void assertBothAlarmsRescheduled() {
        // Request codes 2 and 1 each must hold an alarm again after a notification, carrying the
        // type it will post.
        assertEquals("daily", shadowOf(alarm(2).operation).getSavedIntent().getStringExtra("notification_type"));
        assertEquals("random", shadowOf(alarm(1).operation).getSavedIntent().getStringExtra("notification_type"));
    }

    @Test
    public void grantedPermissionOnTheListSchedulesTheDailyAlarm() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // onCreate asks for the permission; the recorded request supplies the code and names to
        // answer with.
        PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(PERMISSION, request.requestedPermissions[0]);
        // onCreate sets the alarm whatever the answer; drop it to see what the answer does
        alarmManager.cancel(alarm(0).operation);

        // The shadow application is granted the permission too, matching the GRANTED result passed
        // next.
        shadowOf(context).grantPermissions(PERMISSION);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[] {PackageManager.PERMISSION_GRANTED});

        assertTrue(activity.notificationPermissionGranted);
        assertEquals("daily", shadowOf(alarm(0).operation).getSavedIntent().getStringExtra("notification_type"));
        // The daily alarm repeats once a day.
        assertEquals(AlarmManager.INTERVAL_DAY, alarm(0).interval);
    }

    @Test
    public void dailyAlarmPostsTheNameOfTheDayWhoseTapOpensThatName() throws Exception {
        Robolectric.buildActivity(MainActivity.class).setup();
        // Sending the PendingIntent queues the broadcast; idling the main looper delivers it to
        // AlarmReceiver.
        alarm(0).operation.send();
        shadowOf(Looper.getMainLooper()).idle();

        Notification notification = shadowOf(notificationManager).getNotification(1);
        // The id drawn for the day is stored here; ids run 1 to 99 in list order, so id 5 sits at
        // index 4.
        int nameId = prefs.getInt("idfromsharedpref", 0);
        NameEntry name = (NameEntry) ((List) TypedHolder.sharedInstance.primary).get(nameId - 1);
        assertEquals(nameId, name.id);
        // The title joins the Arabic name and its English translation with " - ".
        assertEquals(name.arabicName + " - " + name.englishTranslation, title(notification));
        assertEquals("daily_notification_channel", notification.getChannelId());
        // The channel must exist on the manager, not only be named by the notification.
        assertNotNull(notificationManager.getNotificationChannel("daily_notification_channel"));
        assertBothAlarmsRescheduled();

        // Firing the tap intent records the activity it starts on the application's shadow.
        notification.contentIntent.send();
        Intent tap = shadowOf(context).getNextStartedActivity();
        assertEquals(DetailedViewActivity.class.getName(), tap.getComponent().getClassName());
        DetailedViewActivity detail = Robolectric.buildActivity(DetailedViewActivity.class, tap).setup().get();
        // The detail pager opens on the page of that id, and the selected tab shows the same
        // Arabic name.
        assertEquals(nameId, ((NameEntry) detail.names.get(detail.viewPager.getCurrentItem())).id);
        assertEquals(name.arabicName, detail.tabLayout.getTabAt(detail.tabLayout.getSelectedTabPosition()).getText());
    }

    @Test
    public void randomAlarmPostsAReminderOpeningTheQuizForQuizOnesElseTheList() {
        Set<String> targets = new HashSet<>();
        // 5 of the 20 reminders name the quiz; draw until both kinds have been posted
        for (int draw = 0; draw < 500 && targets.size() < 2; draw++) {
            // Each draw checks the fixed title, the channel, that the expanded text equals the
            // short text, and the tap target.
            Notification notification = receive("random");
            String text = notification.extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString();
            assertEquals(text, notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
            assertEquals("Al Asma ul Husna", title(notification));
            assertEquals("daily_notification_channel", notification.getChannelId());
            // Lowercasing first makes "Quiz" and "quiz" both count as a quiz reminder.
            String target = text.toLowerCase().contains("quiz") ? QuizActivity.class.getName() : MainActivity.class.getName();
            assertEquals(target, tapTarget(notification));
            targets.add(target);
        }
        // Both kinds of tap target must have been seen within the 500 draws.
        assertEquals(2, targets.size());
        assertBothAlarmsRescheduled();
    }

    @Test
    public void bootCompletedReachesTheReceiverThroughTheManifestAndRestoresTheAlarms() {
        Intent boot = new Intent(Intent.ACTION_BOOT_COMPLETED);
        // Resolving the manifest's receivers for the boot action must find AlarmReceiver first.
        List<ResolveInfo> receivers = context.getPackageManager().queryBroadcastReceivers(boot, 0);
        assertEquals(AlarmReceiver.class.getName(), receivers.get(0).activityInfo.name);

        // Unlike receive, this goes through the broadcast system, so the manifest registration is
        // what delivers it.
        context.sendBroadcast(boot);
        shadowOf(Looper.getMainLooper()).idle();

        assertBothAlarmsRescheduled();
        // A boot restores both alarms and posts nothing.
        assertTrue(shadowOf(notificationManager).getAllNotifications().isEmpty());
    }

    @Test
    public void refusedPermissionIsCheckedAgainWhenTheUserComesBack() {
        // The controller is kept so the activity can later be paused and resumed.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // The alarm onCreate set is dropped so that alarm(0) below shows only what the answer and
        // the return do.
        alarmManager.cancel(alarm(0).operation);

        // Refused with "don't ask again" (no rationale): nothing is scheduled yet
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[] {PackageManager.PERMISSION_DENIED});
        // A refusal schedules nothing.
        assertNull(alarm(0));
        // The flag tells the activity to check the permission again when it resumes.
        assertTrue(activity.awaitingPermissionResult);
        // and is asked to allow it in the app's notification settings
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Please allow notification permission for receiving reminders.", shadowOf(prompt).getTitle());
        // Earlier started activities are cleared so the next one read is the one the button
        // starts.
        shadowOf(activity).clearNextStartedActivities();
        // The positive button starts the same settings intent QuitDialogListener builds for mode
        // 3.
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, settings.getAction());
        assertEquals(context.getPackageName(), settings.getStringExtra(Settings.EXTRA_APP_PACKAGE));

        // The user allows it in the settings and comes back
        shadowOf(context).grantPermissions(PERMISSION);
        // Pausing and resuming runs onResume, which now finds the permission granted, schedules
        // alarm 0 and clears the waiting flag.
        controller.pause().resume();
        assertTrue(activity.notificationPermissionGranted);
        assertNotNull(alarm(0));
        assertFalse(activity.awaitingPermissionResult);

        // Once granted, the list asks no more
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A new list activity finds the permission already granted and requests nothing.
        assertNull(shadowOf(again).getLastRequestedPermission());
        assertTrue(again.notificationPermissionGranted);
    }

    @Test
    public void nextAlarmTimesAreTodayBeforeTheHourAndTomorrowAfterIt() {
        // The default time zone is global to the JVM, so it is saved and restored in finally for
        // the tests that run after.
        TimeZone saved = TimeZone.getDefault();
        try {
            // Local 01:xx is before every alarm hour, local 20:xx after every one
            for (int localHour : new int[] {1, 20}) {
                // The offset moves local time to the wanted hour: at UTC 14, local 20 needs (20 -
                // 14 + 24) % 24 = 6, so GMT+06:00, and local 1 needs (1 - 14 + 24) % 24 = 11, so
                // GMT+11:00, where 14 + 11 = 25 wraps to 1.
                int utcHour = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY);
                TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT+%02d:00", (localHour - utcHour + 24) % 24)));
                long now = System.currentTimeMillis();
                // Request code 0 comes from MainActivity's call, 2 and 1 from AlarmReceiver's two
                // calls.
                MainActivity.scheduleDailyAlarm(context);
                AlarmReceiver.scheduleDailyAlarm(context);
                AlarmReceiver.scheduleRandomAlarm(context);

                // MainActivity's alarm is due at 08:50 and AlarmReceiver's daily one at 09:00,
                // each repeating daily.
                assertNextAt(alarm(0), now, 8, 50, AlarmManager.INTERVAL_DAY);
                assertNextAt(alarm(2), now, 9, 0, AlarmManager.INTERVAL_DAY);
                Calendar random = Calendar.getInstance();
                random.setTimeInMillis(alarm(1).triggerAtTime);
                // The random alarm may land on any whole hour from 10 to 17 and repeats every half
                // day.
                int hour = random.get(Calendar.HOUR_OF_DAY);
                assertTrue(hour >= 10 && hour <= 17);
                assertNextAt(alarm(1), now, hour, 0, AlarmManager.INTERVAL_HALF_DAY);
            }
        } finally {
            TimeZone.setDefault(saved);
        }
    }

    private void assertNextAt(ScheduledAlarm alarm, long now, int hour, int minute, long interval) {
        // The Calendar uses the default time zone set above, so the hour and minute compared are
        // local.
        Calendar trigger = Calendar.getInstance();
        trigger.setTimeInMillis(alarm.triggerAtTime);
        assertEquals(hour, trigger.get(Calendar.HOUR_OF_DAY));
        assertEquals(minute, trigger.get(Calendar.MINUTE));
        assertEquals(0, trigger.get(Calendar.SECOND));
        // The next such time: still ahead, and less than a day away
        assertTrue(alarm.triggerAtTime > now && alarm.triggerAtTime - now < AlarmManager.INTERVAL_DAY);
        // RTC_WAKEUP counts wall-clock time and wakes the device when due.
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.type);
        assertEquals(interval, alarm.interval);
    }

    @Test
    public void dailyDrawCoversTheSavedKeysOneToNinetyNine() {
        // No names saved yet (totalCount 0): the fallback name, and no id is stored
        assertEquals("الْمَلِكُ - The King", title(receive("daily")));
        assertFalse(prefs.contains("idfromsharedpref"));

        // Setting up the list saves the names into preferences, so the draws below come from them.
        Robolectric.buildActivity(MainActivity.class).setup();
        List names = (List) TypedHolder.sharedInstance.primary;
        NameEntry first = (NameEntry) names.get(0);
        NameEntry last = (NameEntry) names.get(98);
        assertEquals(99, prefs.getInt("totalCount", 0));
        assertEquals(first.arabicName, prefs.getString("arabicName_1", null));
        assertEquals(first.englishTranslation, prefs.getString("englishName_1", null));
        // The last name's id is stored under suffix 99, and no key exists for 100, so the keys run
        // from 1 to 99.
        assertEquals(last.id, prefs.getInt("id_99", 0));
        assertFalse(prefs.contains("arabicName_100"));

        // Every draw shows the saved name of the id it stores, and the first and last keys are drawn
        Set<Integer> drawn = new HashSet<>();
        // The loop ends once both the first and the last name have been drawn, or after 5000
        // draws.
        for (int draw = 0; draw < 5000 && !(drawn.contains(first.id) && drawn.contains(last.id)); draw++) {
            String title = title(receive("daily"));
            // The stored id picks the expected name, again at index id - 1.
            NameEntry name = (NameEntry) names.get(prefs.getInt("idfromsharedpref", 0) - 1);
            assertEquals(name.arabicName + " - " + name.englishTranslation, title);
            drawn.add(name.id);
        }
        // Drawing both ends shows the draw reaches key 1 and key 99, not just the keys between.
        assertTrue(drawn.contains(first.id) && drawn.contains(last.id));
    }
}
