/*
 * Launcher that opens the web app with the FCM token from the "airoutine_fcm" preferences appended
 * as a query parameter, and sets the screen orientation once it is created.
 */
package fit.airoutine.twa;

import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

public class LauncherActivity extends com.google.androidbrowserhelper.trusted.LauncherActivity {
    @Override
    protected Uri getLaunchingUrl() {
        Uri uri = super.getLaunchingUrl();
        android.content.SharedPreferences prefs =
                getSharedPreferences("airoutine_fcm", MODE_PRIVATE);
        String token = prefs.getString("native_fcm_token", null);
        // Until a token has been saved the launch URL goes out unchanged; afterwards
        // native_fcm_token is added to its query.
        if (token != null) {
            uri = uri.buildUpon().appendQueryParameter("native_fcm_token", token).build();
        }
        return uri;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Only API 27 and up request user-controlled portrait; API 26 and lower leave orientation
        // unspecified.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        }


    }
}
