/*
 * Robolectric tests of the rest-timer flow. A start_rest_timer push makes the push service start
 * RestTimerService with the message fields as extras, and the timer runs in the foreground with
 * notification 4200, ticking each second. At the end it shows a finish notice and vibrates once,
 * while a cancel_rest_timer push stops it and removes the notification. The tests move the main
 * looper's clock by hand, so each tick comes from one call to idleFor.
 */
package fit.airoutine.twa;

import static android.os.Looper.getMainLooper;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.VibratorManager;

import com.google.firebase.messaging.RemoteMessage;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowVibrator;

@RunWith(RobolectricTestRunner.class)
public class RestTimerTest {
    private final android.app.Application app = RuntimeEnvironment.getApplication();

    /** Hands a data message to the push service; returns the service start it asked for. */
    private Intent push(String... pairs) {
        Map<String, String> data = new HashMap<>();
        // Arguments alternate key and value, so an odd count throws
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < pairs.length; i += 2) data.put(pairs[i], pairs[i + 1]);
        // Each call sets up a new push service, and any service it starts is queued on the
        // application's shadow.
        Robolectric.setupService(RestTimerFcmService.class).onMessageReceived(new RemoteMessage(data));
        // Returns null when the message started no service.
        return shadowOf(app).getNextStartedService();
    }

    private static ServiceController<RestTimerService> run(Intent start) {
        ServiceController<RestTimerService> timer = Robolectric.buildService(RestTimerService.class, start)
                .create().startCommand(0, 1);
        // Idling runs the posted work, so the first notification exists before any assertion.
        shadowOf(getMainLooper()).idle();
        return timer;
    }

    private Notification notification() {
        // 4200 is the id the service posts and goes foreground with, as asserted below.
        return shadowOf(app.getSystemService(NotificationManager.class)).getNotification(4200);
    }

    @Test
    public void startPushStartsTheTimerService() {
        // pendingSets carries non-ASCII text, which the extras must pass through unchanged.
        Intent start = push("type", "start_rest_timer", "seconds", "45", "exercise", "Press", "pendingSets", "2 más");
        assertEquals(RestTimerService.class.getName(), start.getComponent().getClassName());
        assertEquals("start", start.getStringExtra("action"));
        assertEquals(45, start.getIntExtra("seconds", 0));
        assertEquals("Press", start.getStringExtra("exercise"));
        assertEquals("2 más", start.getStringExtra("pendingSets"));
        // A non-numeric seconds value, or none at all, falls back to 90 seconds.
        assertEquals(90, push("type", "start_rest_timer", "seconds", "soon").getIntExtra("seconds", 0));
        assertEquals(90, push("type", "start_rest_timer").getIntExtra("seconds", 0));
        // A message with no type, or with an unknown type, starts no service.
        assertNull(push("seconds", "45"));
        assertNull(push("type", "start_timer"));
    }

    @Test
    public void countdownNotificationTicksEverySecond() {
        ServiceController<RestTimerService> timer =
                run(push("type", "start_rest_timer", "exercise", "Press", "pendingSets", "2 más"));
        // The service runs in the foreground under the same id as the posted notification.
        assertEquals(4200, shadowOf(timer.get()).getLastForegroundNotificationId());
        assertEquals("rest_timer", notification().getChannelId());
        // With no seconds given, 90 seconds shows as 01:30; the title carries the exercise and the
        // subtitle carries the pending sets.
        assertEquals(asList("💪 Descanso — Press", "01:30", "2 más"), AppStart.texts(notification()));
        // A tap opens a view intent for the workout page that is limited to this app's package.
        Intent tap = shadowOf(notification().contentIntent).getSavedIntent();
        assertEquals(Intent.ACTION_VIEW, tap.getAction());
        assertEquals("https://trainer.example/workout", tap.getDataString());
        assertEquals(app.getPackageName(), tap.getPackage());

        // One simulated second takes 90 down to 89, shown as 01:29.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("01:29", AppStart.texts(notification()).get(1));

        // A second start, with id 2, restarts the running countdown at 5 seconds; without exercise
        // or pendingSets the title is plain and the subtitle is hidden, so texts gives null.
        timer.withIntent(push("type", "start_rest_timer", "seconds", "5")).startCommand(0, 2);
        shadowOf(getMainLooper()).idle();
        assertEquals(asList("💪 Descanso", "00:05", null), AppStart.texts(notification()));
    }

    @Test
    public void finishShowsTheNoticeAndVibratesOnce() {
        run(push("type", "start_rest_timer", "seconds", "2", "exercise", "Press"));
        // Two seconds on a 2-second timer reach 00:00, where the finish notice replaces the
        // countdown texts and keeps the exercise in the subtitle.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(asList("✅ ¡Descanso terminado!", "00:00", "A por la siguiente serie — Press"),
                AppStart.texts(notification()));
        ShadowVibrator vibrator = shadowOf(app.getSystemService(VibratorManager.class).getDefaultVibrator());
        // The pattern is in milliseconds: wait 0, vibrate 400, pause 200, vibrate 400; a repeat of
        // -1 plays it only once.
        assertArrayEquals(new long[] {0, 400, 200, 400}, vibrator.getPattern());
        assertEquals(-1, vibrator.getRepeat());
    }

    @Test
    public void cancelPushStopsTheTimerAndRemovesItsNotification() {
        ServiceController<RestTimerService> timer = run(push("type", "start_rest_timer"));
        // The cancel push reaches the running service as start 2.
        timer.withIntent(push("type", "cancel_rest_timer")).startCommand(0, 2);
        // Cancelling removes the notification at once.
        assertNull(notification());
        assertTrue(shadowOf(timer.get()).isStoppedBySelf());
        // Two more seconds post no new tick, so no countdown is left running.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNull(notification());

        // With no timer running, the foreground start still reaches startForeground before stopping.
        ServiceController<RestTimerService> idle = run(push("type", "cancel_rest_timer"));
        assertEquals(4200, shadowOf(idle.get()).getLastForegroundNotificationId());
        assertTrue(shadowOf(idle.get()).isStoppedBySelf());
        // No notification is left behind afterwards.
        assertNull(notification());
    }
}
