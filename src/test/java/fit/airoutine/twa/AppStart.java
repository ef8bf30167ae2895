package fit.airoutine.twa;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.VibratorManager;
import android.view.View;
import android.widget.TextView;

import com.google.firebase.messaging.RemoteMessage;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowVibrator;

/**
 * The README's start command: Robolectric plays the Android host. It creates the manifest's
 * Application, launches LauncherActivity as a launcher does, then hands each push message of
 * -Dpush (pairs "key=value" split by ",", messages split by ";") to RestTimerFcmService, runs the
 * service starts it asks for and moves the clock a second at a time, printing what a person sees.
 * A key "after" gives the seconds of clock after its message; without it the clock runs until
 * the countdown has ended.
 */
@RunWith(org.robolectric.RobolectricTestRunner.class)
public class AppStart {
    private final android.app.Application app = RuntimeEnvironment.getApplication();
    private String shown = "";

    @Test
    public void start() {
        shadowOf(getMainLooper()).idle();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        LauncherActivity activity = Robolectric.buildActivity(LauncherActivity.class, launch).setup().get();
        System.out.println("browser opens: " + shadowOf(activity).getNextStartedActivity().getData());

        RestTimerFcmService fcm = Robolectric.setupService(RestTimerFcmService.class);
        ServiceController<RestTimerService> timer = null;
        int startId = 0;
        for (String message : System.getProperty("push", "").split(";")) {
            Map<String, String> data = new HashMap<>();
            for (String pair : message.split(",")) {
                int eq = pair.indexOf('=');
                if (eq > 0) data.put(pair.substring(0, eq).trim(), pair.substring(eq + 1).trim());
            }
            String after = data.remove("after");
            if (!data.isEmpty()) {
                System.out.println("push: " + data);
                fcm.onMessageReceived(new RemoteMessage(data));
            }
            for (Intent start; (start = shadowOf(app).getNextStartedService()) != null; ) {
                if (timer == null) timer = Robolectric.buildService(RestTimerService.class, start).create();
                timer.withIntent(start).startCommand(0, ++startId);
                if (shadowOf(timer.get()).isStoppedBySelf()) {
                    timer.destroy();
                    timer = null;
                }
            }
            boolean running = show();
            for (int s = 0; after != null ? s < Integer.parseInt(after) : running; s++) {
                shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
                running = show();
            }
        }
    }

    /** Prints the notification when it changes; true while a countdown is still running. */
    private boolean show() {
        shadowOf(getMainLooper()).idle();
        Notification n = shadowOf(app.getSystemService(NotificationManager.class)).getNotification(4200);
        List<String> texts = n != null ? texts(n) : new ArrayList<>();
        boolean running = n != null && !"00:00".equals(texts.get(1));
        texts.remove(null);
        String now = String.join(" | ", texts);
        if (!now.equals(shown)) System.out.println(now.isEmpty() ? "notification removed" : now);
        if (n != null && shown.isEmpty()) {
            System.out.println("tap opens: " + shadowOf(n.contentIntent).getSavedIntent().getData());
        }
        ShadowVibrator vibrator = shadowOf(app.getSystemService(VibratorManager.class).getDefaultVibrator());
        if (vibrator.isVibrating() && !now.equals(shown)) {
            System.out.println("vibrates: " + Arrays.toString(vibrator.getPattern()));
        }
        shown = now;
        return running;
    }

    /** The notification's title, time and subtitle (null while hidden), as its views show them. */
    static List<String> texts(Notification n) {
        View views = n.contentView.apply(RuntimeEnvironment.getApplication(), null);
        List<String> texts = new ArrayList<>();
        for (int id : new int[] {R.id.timer_title, R.id.timer_time, R.id.timer_subtitle}) {
            View view = views.findViewById(id);
            texts.add(view.getVisibility() == View.VISIBLE ? ((TextView) view).getText().toString() : null);
        }
        return texts;
    }
}
