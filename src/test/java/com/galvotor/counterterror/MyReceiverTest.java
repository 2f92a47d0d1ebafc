/*
 * Checks MyReceiver directly: the times add chooses, what each fired alarm posts, and what
 * cancelAll clears. assertSchedule rebuilds every expected trigger from today's local midnight,
 * the day table MyReceiver.days indexed by request code, and a 19:00 base, then allows only whole
 * 6-minute steps after it. fire sends a PendingIntent and idles the main looper so the broadcast
 * reaches onReceive before the asserts run.
 */
package com.galvotor.counterterror;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MyReceiverTest {
    /**
     * 360,000 ms is one tenth of an hour, 6 minutes; DAY is 240 of them, 24 hours.
     */
    private static final long TENTH_HOUR = 360_000L;
    private static final long DAY = 240 * TENTH_HOUR;

    private final Context context = RuntimeEnvironment.getApplication();
    private final AlarmManager alarms = context.getSystemService(AlarmManager.class);
    private final NotificationManager notifications = context.getSystemService(NotificationManager.class);

    private List<ScheduledAlarm> scheduled() {
        return shadowOf(alarms).getScheduledAlarms();
    }

    private void fire(PendingIntent operation) throws PendingIntent.CanceledException {
        operation.send();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void assertSchedule(boolean isStartFromNextDay, int randomTime) {
        long midnight = LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
        assertEquals(6, scheduled().size());
        for (ScheduledAlarm alarm : scheduled()) {
            int k = shadowOf(alarm.operation).getRequestCode();
            // A next-day start shifts every slot by one DAY; 190 tenths is 19:00.
            long slot = midnight + (MyReceiver.days[k] + (isStartFromNextDay ? 1 : 0)) * DAY
                    + 190 * TENTH_HOUR;
            long afterSlot = alarm.getTriggerAtMs() - slot, tenths = afterSlot / TENTH_HOUR;
            assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
            // Rejects triggers with leftover milliseconds; 3 steps means exactly 18 minutes after
            // the slot.
            assertEquals(0, afterSlot % TENTH_HOUR);
            // Only reminder 0 gets the passed randomTime; the rest may fall anywhere from +0 to
            // +54 minutes.
            if (k == 0) assertEquals(randomTime, tenths);
            else assertTrue("alarm " + k + " at +" + tenths, tenths >= 0 && tenths <= 9);
        }
    }

    @Test
    public void addSchedulesSixRemindersAtSevenInTheEvening() {
        MyReceiver.add(context, false, 7);
        assertSchedule(false, 7);
        // Calling add again must replace the six alarms rather than add six more, since
        // assertSchedule checks the count again.
        MyReceiver.add(context, true, 3);
        assertSchedule(true, 3);
    }

    @Test
    public void firedAlarmPostsItsReminder() throws Exception {
        MyReceiver.add(context, false, 0);
        for (ScheduledAlarm alarm : scheduled()) fire(alarm.operation);

        assertEquals(6, shadowOf(notifications).size());
        for (int id = 1; id <= 6; id++) {
            Notification n = shadowOf(notifications).getNotification(id);
            assertEquals(context.getString(R.string.app_name), n.extras.getString(Notification.EXTRA_TITLE));
            // Ids 4, 5 and 6 all expect text[4].
            assertEquals(MyReceiver.text[Math.min(id, 4)], n.extras.getString(Notification.EXTRA_TEXT));
        }

        // An intent with no extras is expected to post under id 0 with text[0].
        new MyReceiver().onReceive(context, new Intent());
        assertEquals(MyReceiver.text[0],
                shadowOf(notifications).getNotification(0).extras.getString(Notification.EXTRA_TEXT));
    }

    @Test
    public void cancelAllLeavesNoAlarmAndNoNotification() throws Exception {
        MyReceiver.add(context, false, 0);
        fire(scheduled().get(0).operation);
        assertEquals(1, shadowOf(notifications).size());

        MyReceiver.cancelAll(context);
        assertEquals(0, scheduled().size());
        assertEquals(0, shadowOf(notifications).size());
    }
}
