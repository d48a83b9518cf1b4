/*
 * Robolectric tests for the Info screen's buttons and references text, and for the in-app review
 * and update flows MainActivity runs with the Play libraries. Their fake managers stand in where a
 * test needs a granted review or a found update. The Play libraries answer from their own threads,
 * so checks go through eventually, which polls the main looper. shows looks for a TextView with
 * exactly the given text anywhere in the window, and logged scans the log for a tag and message
 * prefix. useFake puts a FakeAppUpdateManager into MainActivity's update fields, and downloading
 * then drives that fake from an available flexible update to a started download.
 */
package com.norrivio.alasmaulhusna.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.core.ReviewFlowListener;
import app.ui.handlers.MainUpdateHandler;
import app.ui.handlers.UpdateCheckListener;

import com.google.android.gms.tasks.Tasks;
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.review.testing.FakeReviewManager;

import java.util.TimeZone;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.concurrent.locks.LockSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The info screen, and the Play review and update libraries as MainActivity joins them. */
@RunWith(RobolectricTestRunner.class)
public class InfoAndPlayTest {
    /**
     * Both the Info button check and MainActivity's start check end with this text in these tests,
     * where no fake update manager is installed.
     */
    private static final String CHECK_FAILED = "Failed to check for updates. Please try again later.";

    @Test
    public void infoButtonsStartTheirIntentsAndUpdateCheckAnswers() {
        Info info = Robolectric.buildActivity(Info.class).setup().get();
        // Ordered to match icons below: each icon must open the link at the same index.
        String[] links = {"https://www.instagram.com/sample_studio", "https://www.google.com",
                "https://www.linkedin.com/in/samplestudio", "https://linktr.ee/sample_studio",
                "https://play.google.com/store/apps/dev?id=YOUR_DEVELOPER_ID"};
        View[] icons = {info.instagramIcon, info.websiteIcon, info.linkedinIcon, info.linktreeIcon, info.playStoreIcon};
        for (int i = 0; i < icons.length; i++) {
            icons[i].performClick();
            Intent started = shadowOf(info).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, started.getAction());
            assertEquals(links[i], started.getDataString());
        }
        info.shareButton.performClick();
        Intent share = shadowOf(info).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)
                .endsWith("https://play.google.com/store/apps/details?id=com.norrivio.alasmaulhusna"));
        info.feedbackButton.performClick();
        Intent email = shadowOf(info).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // The feedback intent has no recipient, and its body ends with the time zone id and a
        // current time; (?s) lets .* span the body's earlier lines.
        assertEquals("mailto:", email.getDataString());
        assertTrue(email.getStringExtra(Intent.EXTRA_TEXT).matches(
                "(?s).*Timezone: " + TimeZone.getDefault().getID() + "\nCurrent Time: \\d\\d:\\d\\d \\S+"));

        URLSpan[] references = info.referencesText.getUrls();
        assertEquals("https://en.wikipedia.org/wiki/Names_of_God_in_Islam", references[0].getURL());
        assertEquals("https://quran.com", references[1].getURL());
        assertTrue(info.referencesText.getMovementMethod() instanceof LinkMovementMethod);

        info.updateButton.performClick();
        // Clicking the update button with the real manager ends in the same failure text as the
        // start check.
        assertTrue(shows(info, CHECK_FAILED));
    }

    @Test
    public void linksFallBackToTheWebAndUpdateCheckAnswersEachResult() {
        Info info = Robolectric.buildActivity(Info.class).setup().get();
        // With activity checking on, starting an intent that nothing resolves throws, so handles
        // registers a handler before each click.
        shadowOf(info.getApplication()).checkActivities(true);
        handles(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.instagram.com/sample_studio")));
        info.instagramIcon.performClick();
        // Only a web handler is known, so the link is started without a package.
        assertNull(shadowOf(info).getNextStartedActivity().getPackage());
        handles(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.instagram.com/sample_studio"))
                .setPackage("com.instagram.android"));
        info.instagramIcon.performClick();
        // Once the app's own package resolves the link, the intent is sent to that package.
        assertEquals("com.instagram.android", shadowOf(info).getNextStartedActivity().getPackage());

        FakeAppUpdateManager store = new FakeAppUpdateManager(info);
        // A fresh fake reports no update, which gives the already-installed message.
        new UpdateCheckListener(info).onSuccess(store.getAppUpdateInfo().getResult());
        assertTrue(shows(info, "Latest version already installed"));
        store.setUpdateAvailable(2);
        String webPage = "https://play.google.com/store/apps/details?id=com.norrivio.alasmaulhusna";
        handles(new Intent(Intent.ACTION_VIEW, Uri.parse(webPage)));
        new UpdateCheckListener(info).onSuccess(store.getAppUpdateInfo().getResult());
        // With an update and only the web page resolvable, the web page is opened.
        assertEquals(webPage, shadowOf(info).getNextStartedActivity().getDataString());
        handles(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.norrivio.alasmaulhusna")));
        new UpdateCheckListener(info).onSuccess(store.getAppUpdateInfo().getResult());
        // Registered handlers add up, so the web page still resolves, yet the market link is
        // chosen once it resolves too.
        assertEquals("market", shadowOf(info).getNextStartedActivity().getData().getScheme());
    }

    @Test
    public void reviewRequestedAtStartEndsInItsLoggedFailure() {
        Robolectric.buildActivity(MainActivity.class).setup();
        // The review request made during setup fails and is only logged.
        assertTrue(logged("Review Dialog", "Error requesting review flow: com.google.android.play.core.review.ReviewException: -1"));
    }

    @Test
    public void grantedReviewIsLaunchedAndItsCompletionLogged() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        FakeReviewManager reviewManager = new FakeReviewManager(main);
        // The fake grants a review flow; the listener logs the grant, launches the flow and its
        // completion is logged too.
        reviewManager.requestReviewFlow().addOnCompleteListener(new ReviewFlowListener(main, reviewManager));
        assertTrue(logged("Review Dialog", "Review flow request successful"));
        assertTrue(logged("Review Dialog", "Review flow completed successfully"));
        // The completion listener is fed a failed task directly to reach its error branch.
        new app.ui.handlers.ReviewCompleteListener().onComplete(Tasks.forException(new IllegalStateException("closed")));
        assertTrue(logged("Review Dialog", "Error during review flow: java.lang.IllegalStateException: closed"));
    }

    @Test
    public void updateCheckAtStartFailsWithASnackbarAndFlowResultIsToasted() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(shows(main, CHECK_FAILED));
        // Request code 7 is not the update flow's, so no toast is shown; code 123 toasts by
        // result, OK and canceled alike.
        main.onActivityResult(7, Activity.RESULT_OK, null);
        assertEquals(0, ShadowToast.shownToastCount());
        main.onActivityResult(123, Activity.RESULT_OK, null);
        assertEquals("App Updated", ShadowToast.getTextOfLatestToast());
        main.onActivityResult(123, Activity.RESULT_CANCELED, null);
        assertEquals("Not Updated. Please try again", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void flexibleUpdateDownloadsRestartsAndReportsInstallStates() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        FakeAppUpdateManager store = useFake(main);
        downloading(main, store);
        // A finished download shows the snackbar whose RESTART action completes the update.
        store.downloadCompletes();
        assertTrue(shows(main, "An update has just been downloaded."));
        find(main.getWindow().getDecorView(), "RESTART").performClick();
        assertTrue(store.isInstallSplashScreenVisible());
        store.installCompletes();
        assertTrue(shows(main, "App has been updated."));

        // The same fake is driven to a new download, once to fail and once to be cancelled.
        downloading(main, store);
        store.downloadFails();
        assertEquals("Update Failed", ShadowToast.getTextOfLatestToast());
        downloading(main, store);
        store.userCancelsDownload();
        assertEquals("Update Cancelled", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void listenerIsRemovedOnStopAndResumeShowsTheDownloadedUpdate() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        FakeAppUpdateManager store = useFake(main);
        downloading(main, store);
        // After stop the listener is removed, so the finished download shows no snackbar while the
        // activity is away.
        controller.pause().stop();
        store.downloadCompletes();
        assertFalse(shows(main, "An update has just been downloaded."));
        controller.restart().start().resume();
        // Resuming checks the update state again and shows the downloaded update.
        assertTrue(shows(main, "An update has just been downloaded."));
        find(main.getWindow().getDecorView(), "RESTART").performClick();
        assertTrue(store.isInstallSplashScreenVisible());
    }

    private static FakeAppUpdateManager useFake(MainActivity main) {
        FakeAppUpdateManager store = new FakeAppUpdateManager(main);
        // The activity holds its manager in two fields; both point at the fake so every call
        // reaches it.
        main.updateManager = store;
        main.appUpdateManager = store;
        // Registers the activity's install listener with the fake so its download and install
        // states reach the activity.
        store.registerListener(main.updateListener);
        return store;
    }

    /** An update found as the start check finds it: the app starts the flexible flow, the user accepts. */
    private static void downloading(MainActivity main, FakeAppUpdateManager store) {
        store.setUpdateAvailable(2, AppUpdateType.FLEXIBLE);
        store.getAppUpdateInfo().addOnSuccessListener(new MainUpdateHandler(main, 2));
        // Lets the handler's posted work run so the fake's confirmation dialog is showing.
        ShadowLooper.idleMainLooper();
        assertTrue(store.isConfirmationDialogVisible());
        store.userAcceptsUpdate();
        store.downloadStarts();
    }

    private static void handles(Intent intent) {
        ResolveInfo handler = new ResolveInfo();
        handler.activityInfo = new ActivityInfo();
        // A handler needs a package; intents without one get a generic viewer package.
        handler.activityInfo.packageName = intent.getPackage() == null ? "browser" : intent.getPackage();
        handler.activityInfo.name = "Viewer";
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(intent, handler);
    }

    /** The Play libraries answer from their own threads: runs the main looper until the condition holds, within ~1 s. */
    private static boolean eventually(BooleanSupplier condition) {
        // Up to 50 rounds of 100 ms of looper time plus a 20 ms real wait, so the libraries'
        // threads have about a second to post their answers.
        for (int i = 0; i < 50 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            LockSupport.parkNanos(20_000_000);
        }
        return condition.getAsBoolean();
    }

    private static boolean logged(String tag, String message) {
        // A prefix match, so text after the given message, such as exception detail, is ignored.
        return eventually(() -> ShadowLog.getLogsForTag(tag).stream().anyMatch(item -> item.msg.startsWith(message)));
    }

    private static boolean shows(Activity activity, String text) {
        return eventually(() -> find(activity.getWindow().getDecorView(), text) != null);
    }

    private static View find(View view, String text) {
        // Depth-first search over the view tree for the first TextView whose whole text equals the
        // given text; it returns null if none matches, and since a button is a TextView, a RESTART
        // action can be found this way.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
