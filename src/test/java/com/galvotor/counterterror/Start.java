/*
 * Prints, rather than asserts, what the app does across one leave-and-return cycle in Robolectric:
 * the trigger time and id extra of each alarm, the title and text of every notification posted by
 * firing them, and the counts left after resuming. Nothing fails unless a call throws, so the
 * output must be read by eye.
 */
package com.galvotor.counterterror;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowNotificationManager;

import java.util.Date;

/**
 * Starts the app in its host, Robolectric: run with {@code mvn -B -q -ntp test -Dtest=Start}. It
 * leaves MainActivity, fires each reminder as Android would, and comes back.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void run() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ShadowAlarmManager alarms = shadowOf(context.getSystemService(AlarmManager.class));
        ShadowNotificationManager notifications =
                shadowOf(context.getSystemService(NotificationManager.class));
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();

        controller.pause().stop();
        for (ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
            System.out.println("alarm " + new Date(alarm.getTriggerAtMs())
                    + " id=" + shadowOf(alarm.operation).getSavedIntent().getIntExtra("id", 0));
            alarm.operation.send();
            // Idling the main looper lets the sent broadcast reach MyReceiver before the next
            // alarm is sent.
            shadowOf(Looper.getMainLooper()).idle();
        }
        for (Notification n : notifications.getAllNotifications()) {
            System.out.println("notification " + n.extras.getString(Notification.EXTRA_TITLE)
                    + ": " + n.extras.getString(Notification.EXTRA_TEXT));
        }

        // Resuming runs cancelAll, so nonzero counts here mean something survived it.
        controller.start().resume();
        System.out.println("left: " + alarms.getScheduledAlarms().size() + " alarms, "
                + notifications.size() + " notifications");
    }
}
