/*
 * Hands each pause and resume to MyReceiver's static methods and keeps no state of its own, so
 * scheduling and cancelling follow the lifecycle order alone.
 */
package com.galvotor.counterterror;

import android.app.Activity;

import java.util.Calendar;
import java.util.Random;

/**
 * The launcher activity, opened again from a reminder. The game's own view belongs to the engine.
 * Leaving sets the six reminders going; coming back cancels them.
 */
public class MainActivity extends Activity {

    @Override
    protected void onResume() {
        super.onResume();
        MyReceiver.cancelAll(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Today's 19:00 slot has passed from 19:00 on.
        boolean isStartFromNextDay = Calendar.getInstance().get(Calendar.HOUR_OF_DAY) >= 19;
        // Per MyReceiverTest, this 0 to 9 delays the first reminder by that many 6-minute steps.
        MyReceiver.add(this, isStartFromNextDay, new Random().nextInt(10));
    }
}
