package fit.airoutine.twa;

import com.google.firebase.messaging.FirebaseMessaging;

// Guarda el token FCM nativo en SharedPreferences para adjuntarlo a la URL
// con la que se abre la app web.
public class Application extends android.app.Application {

    @Override
    public void onCreate() {
        // The token arrives asynchronously, so the first launch may build its URL before anything
        // is stored. Only a successful non-null result is saved.
        super.onCreate();
        FirebaseMessaging.getInstance().getToken()
                .addOnCompleteListener(task -> {
                    if (task.isSuccessful() && task.getResult() != null) {
                        // File and key names must match those read by LauncherActivity and written
                        // by RestTimerFcmService.
                        getSharedPreferences("airoutine_fcm", MODE_PRIVATE)
                                .edit()
                                .putString("native_fcm_token", task.getResult())
                                .apply();
                    }
                });
    }
}
