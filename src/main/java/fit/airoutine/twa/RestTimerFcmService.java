/*
 * Turns incoming FCM data messages into commands for RestTimerService: a start message becomes an
 * intent with action start plus seconds, exercise and pending sets, a cancel message becomes
 * action stop, and any other type is dropped. The intent goes out through startForegroundService.
 * New tokens are written to the same preference key that LauncherActivity reads.
 */
package fit.airoutine.twa;

import android.content.Intent;

import androidx.core.content.ContextCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

// Recibe mensajes de datos FCM y arranca o detiene el temporizador nativo
// del descanso.
public class RestTimerFcmService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage message) {
        super.onMessageReceived(message);
        java.util.Map<String, String> data = message.getData();
        String type = data.get("type");
        if (type == null) return;

        Intent svc = new Intent(this, RestTimerService.class);
        if ("start_rest_timer".equals(type)) {
            svc.putExtra("action", "start");
            try {
                // A missing or non-numeric seconds value makes parseInt throw, so the timer falls
                // back to 90 seconds.
                svc.putExtra("seconds", Integer.parseInt(data.get("seconds")));
            } catch (Exception ignored) {
                svc.putExtra("seconds", 90);
            }
            svc.putExtra("exercise", data.get("exercise"));
            svc.putExtra("pendingSets", data.get("pendingSets"));
        } else if ("cancel_rest_timer".equals(type)) {
            svc.putExtra("action", "stop");
        } else {
            return;
        }
        // Si el servicio no puede arrancar se registra el fallo sin tumbar el proceso.
        try {
            ContextCompat.startForegroundService(this, svc);
        } catch (Exception e) {
            android.util.Log.w("RestTimerFcm", "No se pudo arrancar RestTimerService: " + e.getMessage());
        }
    }

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        // Overwrites the stored token so the next launch URL carries the new one.
        getSharedPreferences("airoutine_fcm", MODE_PRIVATE).edit()
                .putString("native_fcm_token", token).apply();
    }
}
