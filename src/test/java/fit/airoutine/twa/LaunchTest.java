/*
 * Robolectric tests of the launch path. App start stores a push token in shared preferences, and
 * each launch opens the web app in the browser with that token appended as a query parameter. A
 * rotated token reaches the next launch without a restart, and the manifest routes the
 * trusted-web-activity bind to DelegationService.
 */
package fit.airoutine.twa;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.net.Uri;

import com.google.firebase.messaging.FirebaseMessaging;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    private final android.app.Application app = RuntimeEnvironment.getApplication();
    /**
     * Uses the same preferences file and key that the app uses, read and written directly to
     * arrange and check the token.
     */
    private final SharedPreferences prefs = app.getSharedPreferences("airoutine_fcm", android.content.Context.MODE_PRIVATE);

    private static Intent launcherIntent() {
        return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
    }

    private LauncherActivity launch(Intent intent) {
        // Starting an activity from outside an activity needs FLAG_ACTIVITY_NEW_TASK, just as a
        // launcher's start does.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return Robolectric.buildActivity(LauncherActivity.class, intent).setup().get();
    }

    /** The URL that the launch hands to the browser. */
    private String browserUrl(Intent intent) {
        // The launch's next started activity is the browser view, and its data is the URL.
        return shadowOf(launch(intent)).getNextStartedActivity().getDataString();
    }

    @Test
    public void appStartStoresThePushToken() {
        // Running the pending main-looper work lets the token request made at app start finish and
        // be stored.
        shadowOf(getMainLooper()).idle();
        assertEquals(FirebaseMessaging.getInstance().getToken().getResult(),
                prefs.getString("native_fcm_token", null));
    }

    @Test
    public void launchOpensTheWebAppWithTheStoredToken() {
        shadowOf(getMainLooper()).idle();
        // With the stored token cleared, the launch URL must carry no query.
        prefs.edit().clear().commit();
        assertEquals("https://trainer.example/", browserUrl(launcherIntent()));

        // commit writes synchronously, so the launch that follows reads the token.
        prefs.edit().putString("native_fcm_token", "tok").commit();
        LauncherActivity activity = launch(launcherIntent());
        assertEquals("https://trainer.example/?native_fcm_token=tok",
                shadowOf(activity).getNextStartedActivity().getDataString());
        // The launch must also request user portrait orientation.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT, activity.getRequestedOrientation());
        // A view intent keeps its own path, and the token is appended to it.
        assertEquals("https://trainer.example/workout?native_fcm_token=tok",
                browserUrl(new Intent(Intent.ACTION_VIEW, Uri.parse("https://trainer.example/workout"))));
    }

    @Test
    public void rotatedTokenGoesToTheNextLaunch() {
        shadowOf(getMainLooper()).idle();
        // onNewToken stores the rotated value, so the next launch uses it.
        Robolectric.setupService(RestTimerFcmService.class).onNewToken("rotated");
        assertEquals("https://trainer.example/?native_fcm_token=rotated", browserUrl(launcherIntent()));
    }

    @Test
    public void delegationServiceBindsForTheBrowser() {
        // This is the action the browser binds with, and setPackage limits resolution to this app.
        Intent bind = new Intent("android.support.customtabs.trusted.TRUSTED_WEB_ACTIVITY_SERVICE")
                .setPackage(app.getPackageName());
        assertEquals(DelegationService.class.getName(),
                app.getPackageManager().resolveService(bind, 0).serviceInfo.name);
        // onBind must return a binder rather than null, or the browser gets no connection.
        assertNotNull(Robolectric.buildService(DelegationService.class, bind).create().get().onBind(bind));
    }
}
