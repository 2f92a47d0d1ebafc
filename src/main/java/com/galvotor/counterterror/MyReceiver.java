/*
 * Schedules a series of local reminder notifications with AlarmManager and posts them when the
 * alarms fire. add computes six trigger times, each counted from local midnight as 19:00 on a
 * given day offset, and each alarm carries an "id" extra. onReceive maps that id to a message and
 * posts a notification that opens MainActivity. cancelAll clears posted notifications and pending
 * alarms, building its PendingIntents with the same request codes, target and action as add so
 * they match.
 */
package com.galvotor.counterterror;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import java.util.Calendar;
import java.util.Date;
import java.util.Random;

public class MyReceiver extends BroadcastReceiver {

    /**
     * Message per notification id. Index 0 is used only when the "id" extra is missing, and any id
     * past the last index falls back to the last message.
     */
    public static String[] text = {
            "Tap here to challenge the new level!",
            "Tap here to challenge the new level!",
            "Tap here to go unlock more guns!",
            "Knock, knock! Come back and fight!",
            "It's been a long time! Come back and play!",
    };

    /**
     * Day offsets for the six alarms that add schedules. The array length also bounds the loops in
     * add and cancelAll, which keeps both working on the same set of request codes.
     */
    static int[] days = {0, 1, 2, 3, 6, 13};
    String channelID = "my_channel_01";
    String channelName = "RollerSkatingChannelName";
    String ColorStr = "#53c95b";

    /**
     * Returns today's local midnight in epoch milliseconds, the base that add measures every
     * trigger time from.
     */
    static long todayZero() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        NotificationManager manager = (NotificationManager)
                context.getSystemService(Context.NOTIFICATION_SERVICE);
        // On Android O and later a notification is shown only on an existing channel, so the
        // channel is created on each broadcast before the builder uses its ID.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(channelID, channelName,
                    NotificationManager.IMPORTANCE_DEFAULT);
            manager.createNotificationChannel(channel);
            Notification.Builder builder = new Notification.Builder(context, channelID);
            Intent intent1 = new Intent(context, MainActivity.class);
            PendingIntent pendingIntent;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                pendingIntent = PendingIntent.getActivity(context, 0, intent1, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            else
                pendingIntent = PendingIntent.getActivity(context, 0, intent1, PendingIntent.FLAG_UPDATE_CURRENT);
            // add sends ids 1 to 6, so ids 1 to 4 pick text[1] to text[4], and 5 and 6 fall back
            // to text[4]. The id is also the notification id, so each alarm slot replaces only its
            // own earlier notification.
            int id = intent.getIntExtra("id", 0);
            String title = context.getResources().getString(R.string.app_name);
            String contentText = text[4];
            if (id >= 0 && id < text.length)
                contentText = text[id];

            builder.setSmallIcon(R.drawable.app_icon_mipmap)
                    .setLargeIcon(getBitmapFromDrawable(context.getResources().getDrawable(R.drawable.app_icon)))
                    .setContentIntent(pendingIntent)
                    .setContentTitle(title)
                    .setContentText(contentText)
                    .setColor(Color.parseColor(ColorStr));
            manager.notify(id, builder.build());
            Log.i("Notification", "onReceive" + contentText);
        } else {
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
            Intent intent1 = new Intent(context, MainActivity.class);
            PendingIntent pendingIntent;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                pendingIntent = PendingIntent.getActivity(context, 0, intent1, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            else
                pendingIntent = PendingIntent.getActivity(context, 0, intent1, PendingIntent.FLAG_UPDATE_CURRENT);
            int id = intent.getIntExtra("id", 0);
            String title = context.getResources().getString(R.string.app_name);
            String contentText = text[4];
            if (id >= 0 && id < text.length)
                contentText = text[id];

            // Large icon and accent colour are set only from Lollipop on. Older releases get the
            // plain icon alone.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                builder.setSmallIcon(R.drawable.app_icon_mipmap)
                        .setLargeIcon(getBitmapFromDrawable(context.getResources().getDrawable(R.drawable.app_icon)))
                        .setContentIntent(pendingIntent)
                        .setContentTitle(title)
                        .setContentText(contentText)
                        .setColor(Color.parseColor(ColorStr));
                manager.notify(id, builder.build());
            } else {
                builder.setSmallIcon(R.drawable.app_icon)
                        .setContentIntent(pendingIntent)
                        .setContentTitle(title)
                        .setContentText(contentText);
                manager.notify(id, builder.build());
            }

            Log.i("Notification", "onReceive" + contentText);
        }
    }

    public static void add(Context context, boolean isStartFromNextDay, int randomTime) {
        try {
            Random r = new Random();
            long startZero = todayZero();

            AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            for (int i = 0; i < days.length; i++) {
                // Only the first alarm uses the caller's randomTime. Later alarms add a random 0
                // to 9 tenths of an hour, which is up to 54 minutes after 19:00.
                int randT = i == 0 ? randomTime : r.nextInt(10);
                // Offset counted in tenths of an hour (240 per day), 190 = 19:00
                long triggerAtMillis = startZero + (190 + 240 * (days[i] + (isStartFromNextDay ? 1 : 0)) + randT) * 3600 * 100;
                Intent intent = new Intent(context, MyReceiver.class)
                        .setAction(MainActivity.class.getName());
                // The extra id is i + 1, so it runs from 1 to 6, while the request code below is
                // i, from 0 to 5.
                intent.putExtra("id", i + 1);

                PendingIntent pendingIntent;
                // The intents differ only in extras, so the distinct request code i keeps the six
                // PendingIntents separate. With one shared code, FLAG_UPDATE_CURRENT would yield a
                // single PendingIntent, and each am.set would replace the previous alarm.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                    pendingIntent = PendingIntent.getBroadcast(context, i, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                else
                    pendingIntent = PendingIntent.getBroadcast(context, i, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                Log.i("Notification", "send notify id=" + i + "  Notification Time : " + new Date(triggerAtMillis) + ":dayoffset:" + (isStartFromNextDay ? 1 : 0));
                // RTC_WAKEUP fires at wall-clock time and wakes the device. A trigger time already
                // in the past fires at once.
                am.set(AlarmManager.RTC_WAKEUP, triggerAtMillis, pendingIntent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void cancelAll(Context context) {
        try {
            NotificationManager manager = (NotificationManager)
                    context.getSystemService(Context.NOTIFICATION_SERVICE);
            // Removes every notification the app has posted, not only the ones these alarms
            // produced.
            manager.cancelAll();

            AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            // Alarm matching compares request code, action and component but ignores extras. So
            // request codes 0 to 5 find the alarms set in add, even though the id extra here is i
            // rather than i + 1.
            for (int i = 0; i < days.length; i++) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                    am.cancel(makePendingIntent(context, i, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
                else
                    am.cancel(makePendingIntent(context, i, PendingIntent.FLAG_UPDATE_CURRENT));
                Log.i("Notification", "cancel notify id=" + i);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the broadcast PendingIntent for request code id with the same target and action that
     * add uses. Here the id extra equals the request code.
     */
    public static PendingIntent makePendingIntent(Context context, int id, int flag) {
        return PendingIntent.getBroadcast(context, id, new Intent(context, MyReceiver.class)
                .setAction(MainActivity.class.getName()).putExtra("id", id), flag);
    }

    /**
     * Draws the drawable at its intrinsic size into an ARGB_8888 bitmap for the large icon.
     * setBounds comes before draw so that the drawable fills the whole canvas.
     */
    private Bitmap getBitmapFromDrawable(Drawable drawable) {
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(),
                drawable.getIntrinsicHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }
}
