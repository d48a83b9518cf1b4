/*
 * Routes the buttons of the Info screen by an action code fixed at construction. Codes 0 to 4 open
 * web profile or store pages, 5 shares the app's store link through a chooser, and 6 opens a
 * pre-filled feedback email. Any other code asks the Play update service for update info and hands
 * the result to UpdateCheckListener.
 */
package app.ui.handlers;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.norrivio.alasmaulhusna.R;
import com.norrivio.alasmaulhusna.activities.Info;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public final class InfoClickListener implements
        View.OnClickListener {
    public final Info info;

    public final int action;

    public InfoClickListener(Info info, int action) {
        this.action = action;
        this.info = info;
    }

    @Override
    public final void onClick(View button) {
        switch (action) {
        case 0:
            Uri instaUri = Uri.parse("https://www.instagram.com/sample_studio");
            Intent appIntent = new Intent(Intent.ACTION_VIEW, instaUri);
            // Limiting the intent to the Instagram app package opens the profile in that app; when
            // it is not installed, startActivity throws ActivityNotFoundException and the same
            // link is opened by any handler.
            appIntent.setPackage("com.instagram.android");
            try {
                info.startActivity(appIntent);
            } catch (ActivityNotFoundException e) {
                info.startActivity(new Intent(Intent.ACTION_VIEW, instaUri));
            }
            break;
        case 1:
            info.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.google.com")));
            break;
        case 2:
            info.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.linkedin.com/in/samplestudio")));
            break;
        case 3:
            info.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://linktr.ee/sample_studio")));
            break;
        case 4:
            info.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/dev?id=YOUR_DEVELOPER_ID")));
            break;
        case 5:
            // Share the app's store link
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            // The store link is built from the running package name, so it points at whichever app
            // is installed.
            String shareText = info.getString(R.string.share) +
                    "\n\nDownload it here: " +
                    "https://play.google.com/store/apps/details?id=" +
                    info.getPackageName();
            shareIntent.putExtra(Intent.EXTRA_TEXT, shareText);
            info.startActivity(Intent.createChooser(shareIntent, "Share via"));
            break;
        case 6:
            // Pre-filled feedback email intent with timezone
            String timeZone = TimeZone.getDefault().getID();
            Date currentTime = Calendar.getInstance().getTime();
            // The pattern hh:mm a gives a 12-hour clock with an AM/PM marker, for example 03:07
            // PM, in the default locale; the zone is the device's zone ID.
            String timeString = new SimpleDateFormat("hh:mm a").format(currentTime);

            String emailBody = "Feedback/Suggestion for Al Asma Ul Husna App\n" +
                    "Timezone: " + timeZone + "\n" +
                    "Current Time: " + timeString;

            Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
            // ACTION_SENDTO with a bare mailto: URI limits the candidates to email apps; the
            // recipient, subject and body go in as extras.
            emailIntent.setData(Uri.parse("mailto:"));
            emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[] { "contact@samplestudio.example" });
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Al Asma Husna Feedback/Suggestions");
            emailIntent.putExtra(Intent.EXTRA_TEXT, emailBody);
            info.startActivity(Intent.createChooser(emailIntent, "Send Email"));
            break;
        default:
            // Check for an app update and report the result
            Task request = AppUpdateManagerFactory.create(info)
                    .getAppUpdateInfo();
            // A task that already finished still reports to a newly added listener.
            request.addOnFailureListener(
                    new UpdateCheckListener(info));
            // Each listener gets its own UpdateCheckListener, and a task ends either in success or
            // in failure, so only one of them reports.
            request.addOnSuccessListener(
                    new UpdateCheckListener(info));
        }
    }
}
