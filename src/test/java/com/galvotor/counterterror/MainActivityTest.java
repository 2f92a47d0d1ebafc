/*
 * Runs MainActivity through Robolectric lifecycles and inspects the shadow AlarmManager and
 * NotificationManager. The first test pauses, expects six alarms all aimed at MyReceiver, delivers
 * one, then resumes and expects no alarm and no notification left. The second forces the default
 * time zone so the clock reads 18 and then 19, and checks which day the first alarm lands on.
 */
package com.galvotor.counterterror;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void leavingSchedulesRemindersAndComingBackCancelsThem() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        AlarmManager alarms = context.getSystemService(AlarmManager.class);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();

        controller.pause().stop();
        assertEquals(6, shadowOf(alarms).getScheduledAlarms().size());
        for (ScheduledAlarm alarm : shadowOf(alarms).getScheduledAlarms()) {
            assertEquals(MyReceiver.class.getName(),
                    shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
        }
        // Sending and idling the main looper delivers the broadcast, so the resume check also
        // covers removing a posted notification, not only alarms.
        shadowOf(alarms).getScheduledAlarms().get(0).operation.send();
        shadowOf(Looper.getMainLooper()).idle();

        controller.start().resume();
        assertEquals(0, shadowOf(alarms).getScheduledAlarms().size());
        assertEquals(0, shadowOf(context.getSystemService(NotificationManager.class)).size());
    }

    @Test
    public void leavingFromSevenInTheEveningStartsTheNextDay() {
        AlarmManager alarms = RuntimeEnvironment.getApplication().getSystemService(AlarmManager.class);
        TimeZone zone = TimeZone.getDefault();
        try {
            for (int hour : new int[]{18, 19}) {
                // A zone in which it is now that hour.
                int offset = hour - ZonedDateTime.now(ZoneOffset.UTC).getHour();
                ZoneOffset local = ZoneOffset.ofHours(offset > 14 ? offset - 24 : offset);
                TimeZone.setDefault(TimeZone.getTimeZone(local));
                Robolectric.buildActivity(MainActivity.class).setup().pause();

                long first = shadowOf(alarms).getScheduledAlarms().get(0).getTriggerAtMs();
                // Before 19:00 the first reminder is due today, from 19:00 on tomorrow, both dates
                // read in the forced offset.
                assertEquals(LocalDate.now(local).plusDays(hour < 19 ? 0 : 1),
                        Instant.ofEpochMilli(first).atOffset(local).toLocalDate());
            }
        } finally {
            // Restoring the zone keeps the shift from leaking into later tests in the same JVM.
            TimeZone.setDefault(zone);
        }
    }
}
