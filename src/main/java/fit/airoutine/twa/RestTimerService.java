/*
 * Foreground service driven by start and stop intents: onStartCommand cancels any running tick,
 * then either shows and removes a notification and stops, or stores the end time, exercise and
 * pending sets in fields and starts a main-thread tick loop. Each tick recomputes the remaining
 * time from the stored end, rebuilds the notification under one id, and at zero swaps in the
 * finished notification and vibrates. The tick Runnable is the shared handle that cancelTicking
 * clears on every new command and on destroy.
 */
package fit.airoutine.twa;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.SystemClock;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.os.VibratorManager;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

// Temporizador del descanso entre series como servicio en primer plano.
// La cuenta atrás se calcula en nativo con elapsedRealtime y la notificación
// se actualiza cada segundo; al terminar avisa y vibra.
public class RestTimerService extends Service {

    private static final String CHANNEL_ID = "rest_timer";
    /**
     * Running and finished notifications share this id, so each notify replaces the one before
     * instead of stacking.
     */
    private static final int NOTIF_ID = 4200;

    private long endTimeMillis;            // tiempo real (elapsedRealtime) del fin del descanso
    private String exerciseName;
    private String pendingSets;

    /**
     * Bound to the main looper, so ticks run on the same thread as the service callbacks and never
     * interleave with field updates in onStartCommand.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Non-null only while a countdown is scheduled; cancelTicking resets it.
     */
    private Runnable tickRunnable;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String action = intent != null ? intent.getStringExtra("action") : null;
        // Cancelling first means a second start replaces the countdown instead of running two
        // loops against one end time.
        cancelTicking();

        if ("stop".equals(action)) {
            // A start through startForegroundService must reach startForeground, timer or not.
            createChannel();
            startForeground(NOTIF_ID, buildRunningNotification(0));
            // stopForeground(true) removes the notification at once, and because it shares
            // NOTIF_ID this also clears any running or finished notification left from before.
            stopForeground(true);
            stopSelf();
            return START_NOT_STICKY;
        }

        // A null intent or an intent without seconds gives 90 seconds.
        int seconds = intent != null ? intent.getIntExtra("seconds", 90) : 90;
        exerciseName = intent != null ? intent.getStringExtra("exercise") : null;
        pendingSets  = intent != null ? intent.getStringExtra("pendingSets") : null;

        // 1000L keeps the product in long: 90 seconds at elapsedRealtime 5,000,000 ms gives an end
        // of 5,090,000 ms.
        endTimeMillis = SystemClock.elapsedRealtime() + seconds * 1000L;

        createChannel();
        // startForeground runs before ticking starts, and the first notification shows the full
        // seconds value.
        startForeground(NOTIF_ID, buildRunningNotification(seconds));
        startTicking();

        return START_NOT_STICKY; // no reiniciar por sí solo
    }

    // ── Notificaciones ───────────────────────────────────────────────────────

    private Notification buildRunningNotification(int totalSeconds) {
        // Reads the exerciseName and pendingSets fields, so they must be set first; a null or
        // empty pending-sets text hides the subtitle view.
        RemoteViews views = new RemoteViews(getPackageName(), R.layout.notification_rest_timer);
        String title = (exerciseName != null && !exerciseName.isEmpty())
                ? "\uD83D\uDCAA Descanso — " + exerciseName
                : "\uD83D\uDCAA Descanso";
        views.setTextViewText(R.id.timer_title, title);
        views.setTextViewText(R.id.timer_time, formatTime(totalSeconds));
        if (pendingSets != null && !pendingSets.isEmpty()) {
            views.setTextViewText(R.id.timer_subtitle, pendingSets);
            views.setViewVisibility(R.id.timer_subtitle, android.view.View.VISIBLE);
        } else {
            views.setViewVisibility(R.id.timer_subtitle, android.view.View.GONE);
        }

        return new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_notification)
                .setStyle(new NotificationCompat.DecoratedCustomViewStyle())
                .setCustomContentView(views)
                .setCustomBigContentView(views)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setOngoing(false)
                // Las actualizaciones de cada segundo no vuelven a avisar.
                .setOnlyAlertOnce(true)
                .setContentIntent(createContentIntent())
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setCategory(NotificationCompat.CATEGORY_STOPWATCH)
                .build();
    }

    /**
     * Here the subtitle is always visible, with the exercise name appended only when it is
     * non-empty.
     */
    private Notification buildFinishedNotification(String exerciseName) {
        RemoteViews views = new RemoteViews(getPackageName(), R.layout.notification_rest_timer);
        views.setTextViewText(R.id.timer_title, "✅ ¡Descanso terminado!");
        views.setTextViewText(R.id.timer_time, "00:00");
        String body = (exerciseName != null && !exerciseName.isEmpty())
                ? "A por la siguiente serie — " + exerciseName
                : "A por la siguiente serie";
        views.setTextViewText(R.id.timer_subtitle, body);
        views.setViewVisibility(R.id.timer_subtitle, android.view.View.VISIBLE);

        return new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_notification)
                .setStyle(new NotificationCompat.DecoratedCustomViewStyle())
                .setCustomContentView(views)
                .setCustomBigContentView(views)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setOngoing(false)
                .setOnlyAlertOnce(false) // el aviso final sí suena
                .setContentIntent(createContentIntent())
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setCategory(NotificationCompat.CATEGORY_STOPWATCH)
                .build();
    }

    private void createChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager nm = getSystemService(NotificationManager.class);
            // The channel is created once and reused by every later start and stop.
            if (nm.getNotificationChannel(CHANNEL_ID) == null) {
                NotificationChannel ch = new NotificationChannel(
                        CHANNEL_ID, "Descanso entre series", NotificationManager.IMPORTANCE_HIGH);
                ch.setDescription("Cuenta atrás del descanso entre series, incluso con la pantalla bloqueada.");
                nm.createNotificationChannel(ch);
            }
        }
    }

    private static String formatTime(int totalSeconds) {
        // 125 seconds gives m 2 and s 5, shown as 02:05; minutes are not capped, so 6000 seconds
        // shows 100:00.
        int m = totalSeconds / 60;
        int s = totalSeconds % 60;
        return String.format(java.util.Locale.getDefault(), "%02d:%02d", m, s);
    }

    private android.app.PendingIntent createContentIntent() {
        // Al pulsar la notificación se abre la rutina dentro de la app.
        Intent intent = new Intent(
                Intent.ACTION_VIEW,
                android.net.Uri.parse("https://trainer.example/workout")
        );
        // setPackage keeps the view intent inside this app rather than offering it to other
        // handlers.
        intent.setPackage(getPackageName());
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // FLAG_UPDATE_CURRENT with request code 0 lets each rebuilt notification reuse one
        // PendingIntent; from API 31 a mutability flag is required, hence FLAG_IMMUTABLE.
        int flags = android.app.PendingIntent.FLAG_UPDATE_CURRENT;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            flags |= android.app.PendingIntent.FLAG_IMMUTABLE;
        }

        return android.app.PendingIntent.getActivity(this, 0, intent, flags);
    }

    // ── Ticker: actualiza la notificación cada segundo hasta el final ────────

    private void startTicking() {
        tickRunnable = () -> {
            // Remaining time is measured from the end time on each tick, so a late post does not
            // make the display drift.
            long remaining = endTimeMillis - SystemClock.elapsedRealtime();
            if (remaining <= 0) {
                onTimerFinished();
                return;
            }
            // Rounds up so 00:00 appears only at the end: 1,250 ms left shows 2 seconds and 1 ms
            // left still shows 1.
            int secs = (int) Math.ceil(remaining / 1000.0);
            NotificationManagerCompat.from(this).notify(NOTIF_ID, buildRunningNotification(secs));
            // Each tick schedules the next one a second later; removeCallbacks on this same
            // Runnable in cancelTicking ends the chain.
            handler.postDelayed(tickRunnable, 1000);
        };
        handler.post(tickRunnable);
    }

    private void onTimerFinished() {
        cancelTicking();
        NotificationManagerCompat.from(this).notify(NOTIF_ID, buildFinishedNotification(exerciseName));
        vibrate();
    }

    private void cancelTicking() {
        if (tickRunnable != null) {
            handler.removeCallbacks(tickRunnable);
            tickRunnable = null;
        }
    }

    private void vibrate() {
        // Waits 0 ms, buzzes 400, pauses 200, buzzes 400; repeat index -1 plays it once.
        long[] pattern = {0, 400, 200, 400};
        // Any exception while vibrating is caught, so a vibration failure cannot bring down the
        // service once the finished notification is posted.
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                VibratorManager vm = (VibratorManager) getSystemService(VIBRATOR_MANAGER_SERVICE);
                if (vm != null) vm.getDefaultVibrator()
                        .vibrate(VibrationEffect.createWaveform(pattern, -1));
            } else {
                Vibrator v = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                if (v != null) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        v.vibrate(VibrationEffect.createWaveform(pattern, -1));
                    } else {
                        v.vibrate(pattern, -1);
                    }
                }
            }
        } catch (Exception ignored) {}
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing the pending tick keeps the handler from building notifications after the
        // service is gone.
        cancelTicking();
    }
}
