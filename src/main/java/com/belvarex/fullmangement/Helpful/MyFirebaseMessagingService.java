/*
 * Turns each incoming push message into a local notification. onMessageReceived reads the title,
 * text, click action and task id with get on remoteMessage.g1(), builds an intent to TaskDetails
 * or ProfileUser, wraps it with its parent stack in a PendingIntent and points the sound at a raw
 * resource of the app. From Android N it posts the message under a random id plus a group summary
 * under a fixed id, creating the high-importance channel first on O and later; below N it posts a
 * single big-text notification. The g override has an empty body.
 */
package com.belvarex.fullmangement.Helpful;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.app.TaskStackBuilder;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.belvarex.fullmangement.ProfileUser;
import com.belvarex.fullmangement.R;
import com.belvarex.fullmangement.TaskDetails;

import java.util.Random;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // Every field is looked up by a key taken from a string resource, so the sender's data
        // keys must match those resource values.
        String title = remoteMessage.g1().get(getString(R.string.title_data_notification));
        String text = remoteMessage.g1().get(getString(R.string.body_data_notification));
        String action = remoteMessage.g1().get(getString(R.string.click_action_data_notification));
        String idTask = remoteMessage.g1().get(getString(R.string.id_fire_task));
        // Child notification ids are drawn from 0 to 99, below the summary's 100. Each message
        // usually gets its own slot, but two messages drawing the same id leave only the later one
        // shown.
        int iddd=new Random().nextInt(100);

        Intent notificationIntent = null;
        // Only the new-task action opens task details; a missing or any other action opens the
        // profile.
        if (action != null && action.equals(getString(R.string.click_for_new_task_data_notification))) {
            notificationIntent = new Intent(this, TaskDetails.class);
            // A timestamp as the action makes each such intent distinct, so FLAG_UPDATE_CURRENT
            // below creates a new pending intent instead of overwriting the task id extra held by
            // an older notification's one.
            notificationIntent.setAction(Long.toString(System.currentTimeMillis()));
            notificationIntent.putExtra(getString(R.string.id_fire_task), idTask);
        }else {
            notificationIntent = new Intent(this, ProfileUser.class);
        }

        TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
        // Any parent activities declared for the target are put in front of it, so Back from the
        // opened screen lands on its parent instead of leaving the app.
        stackBuilder.addNextIntentWithParentStack(notificationIntent);
        // Pending intent for the whole back stack, the first activity starting a fresh task
        PendingIntent pendingIntent = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);

        Uri defaultSoundUri=Uri.parse(new StringBuilder()
                .append(ContentResolver.SCHEME_ANDROID_RESOURCE)
                .append("://")
                .append(getPackageName())
                .append("/")
                .append(R.raw.iphone)
                .toString());


        // The grouped form with a summary is used from Android N on; older devices take the else
        // branch with one notification, which also avoids Context.getColor, available only from
        // API 23.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            NotificationCompat.Builder notificationBuilder =
                    new NotificationCompat.Builder(this, getString(R.string.channel_id_notification));
            notificationBuilder.setSmallIcon(R.mipmap.appicon2);
            notificationBuilder.setColor(getColor(R.color.green_light));
            notificationBuilder.setContentTitle(title);
            notificationBuilder.setContentText(text);
            NotificationCompat.BigTextStyle style = new NotificationCompat.BigTextStyle();
            style.bigText(text);
            notificationBuilder.setStyle(style);
            notificationBuilder.setGroup(getString(R.string.GROUP_KEY_fullmanagement));
            notificationBuilder.setSound(defaultSoundUri);
            // The pattern waits 1000 ms, then vibrates for 1000 ms.
            notificationBuilder.setVibrate(new long[]{1000, 1000});
            // The LED blinks green, 3000 ms on and 3000 ms off.
            notificationBuilder.setLights(Color.GREEN, 3000, 3000);
            notificationBuilder.setPriority(NotificationCompat.PRIORITY_HIGH);
            notificationBuilder.setContentIntent(pendingIntent);
            notificationBuilder.setAutoCancel(true);
            Notification build = notificationBuilder.build();

            // Group summary for the notifications above
            NotificationCompat.Builder notificationBuilderSummary =
                    new NotificationCompat.Builder(this, getString(R.string.channel_id_notification));
            notificationBuilderSummary.setSmallIcon(R.mipmap.appicon2);
            notificationBuilderSummary.setColor(getColor(R.color.green_light));
            NotificationCompat.InboxStyle inboxStyle = new NotificationCompat.InboxStyle();
            // The summary's single line joins title and text with a space, e.g. "New task" and
            // "Call the client" give "New task Call the client".
            inboxStyle.addLine(new StringBuilder().append(title).append(" ").append(text).toString());
            notificationBuilderSummary.setStyle(inboxStyle);
            notificationBuilderSummary.setPriority(NotificationCompat.PRIORITY_HIGH);
            notificationBuilderSummary.setGroup(getString(R.string.GROUP_KEY_fullmanagement));
            // Only the child notifications sound or vibrate, so each message alerts once rather
            // than once for itself and again for the summary.
            notificationBuilderSummary.setGroupAlertBehavior(NotificationCompat.GROUP_ALERT_CHILDREN);
            notificationBuilderSummary.setGroupSummary(true);
            notificationBuilderSummary.setContentIntent(pendingIntent);
            notificationBuilderSummary.setAutoCancel(true);
            Notification summary = notificationBuilderSummary.build();

            NotificationManagerCompat notificationManager = NotificationManagerCompat.from(this);
            // From O on, sound and importance come from the channel rather than the builder;
            // creating it again with the same id on every message keeps the existing channel, and
            // after its first creation only name and description changes are applied.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                AudioAttributes attributes=new AudioAttributes.Builder()
                        .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                        .setUsage(AudioAttributes.USAGE_ALARM).build();

                NotificationChannel channel;
                CharSequence name = getString(R.string.channel_name_notification);
                String description = getString(R.string.channel_desc_notification);
                int importance = NotificationManager.IMPORTANCE_HIGH;
                channel = new NotificationChannel(getString(R.string.channel_id_notification), name, importance);
                channel.setDescription(description);
                channel.setShowBadge(true);
                channel.setSound(defaultSoundUri,attributes);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    notificationManager.createNotificationChannel(channel);
                }
            }
            // Posted only after the channel is created; on O and later a notification whose
            // channel does not exist is not shown.
            notificationManager.notify(iddd, build);
            // The summary always uses id 100, so each message replaces the previous summary rather
            // than adding one, and no message's own notification is replaced by it.
            notificationManager.notify(100, summary);
        } else {
            NotificationCompat.Builder notificationBuilder =
                    new NotificationCompat.Builder(this, getString(R.string.channel_id_notification));
            notificationBuilder.setSmallIcon(R.mipmap.appicon2);
            // A fully transparent accent color is used here in place of getColor.
            notificationBuilder.setColor(Color.parseColor("#00000000"));
            notificationBuilder.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.appicon2));
            notificationBuilder.setContentTitle(title);
            notificationBuilder.setContentText(text);
            notificationBuilder.setVibrate(new long[]{1000, 1000});
            notificationBuilder.setSound(defaultSoundUri);
            notificationBuilder.setPriority(NotificationCompat.PRIORITY_HIGH);
            notificationBuilder.setContentIntent(pendingIntent);
            notificationBuilder.setAutoCancel(true);
            NotificationCompat.BigTextStyle notiStyle = new NotificationCompat.BigTextStyle();
            // The expanded view repeats the title above the full text.
            notiStyle.setBigContentTitle(title);
            notiStyle.bigText(text);
            notificationBuilder.setStyle(notiStyle);
            NotificationManagerCompat notificationManager = NotificationManagerCompat.from(this);
            notificationManager.notify(iddd, notificationBuilder.build());
        }

    }

    @Override
    public void g(String s) {
    }
}
