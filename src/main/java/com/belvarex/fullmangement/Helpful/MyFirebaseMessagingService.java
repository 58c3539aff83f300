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

import java.util.ArrayList;
import java.util.Random;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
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
            // A unique action makes each intent distinct when pending intents are matched.
            // Without it, request code 0 with FLAG_UPDATE_CURRENT would reuse one pending
            // intent and overwrite the task id of earlier notifications.
            notificationIntent.setAction(Long.toString(System.currentTimeMillis()));
            notificationIntent.putExtra(getString(R.string.id_fire_task), idTask);
        }else {
            notificationIntent = new Intent(this, ProfileUser.class);
        }

        TaskStackBuilder stackBuilder = new TaskStackBuilder(this);
        stackBuilder.c(notificationIntent);
        // Pending intent for the whole back stack, the first activity starting a fresh task
        if (stackBuilder.e.isEmpty()) {
            throw new IllegalStateException("No intents added to TaskStackBuilder; cannot getPendingIntent");
        }
        ArrayList<Intent> stackIntents = stackBuilder.e;
        Intent[] intents = stackIntents.toArray(new Intent[stackIntents.size()]);
        // The first intent is copied so the builder's list is left as is. NEW_TASK is required
        // when starting an activity from a service, and CLEAR_TASK replaces any existing task.
        intents[0] = new Intent(intents[0]).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TASK
                | Intent.FLAG_ACTIVITY_TASK_ON_HOME);
        PendingIntent pendingIntent = PendingIntent.getActivities(stackBuilder.f, 0, intents,
                PendingIntent.FLAG_UPDATE_CURRENT, null);

        Uri defaultSoundUri=Uri.parse(new StringBuilder()
                .append(ContentResolver.SCHEME_ANDROID_RESOURCE)
                .append("://")
                .append(getPackageName())
                .append("/")
                .append(R.raw.iphone)
                .toString());


        // From N on, each message posts a grouped notification plus a group summary. Older
        // versions post a single notification.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            NotificationCompat.Builder notificationBuilder =
                    new NotificationCompat.Builder(this, getString(R.string.channel_id_notification));
            notificationBuilder.w.icon = R.mipmap.appicon2;
            notificationBuilder.p = getColor(R.color.green_light);
            notificationBuilder.e(title);
            notificationBuilder.d(text);
            NotificationCompat.BigTextStyle style = new NotificationCompat.BigTextStyle();
            style.b(text);
            notificationBuilder.setStyle(style);
            notificationBuilder.l = getString(R.string.GROUP_KEY_fullmanagement);
            notificationBuilder.setSound(defaultSoundUri);
            // The pattern alternates off and on: wait 1000 ms, then vibrate 1000 ms.
            notificationBuilder.w.vibrate = new long[]{1000, 1000};
            // The light is on for 3000 ms and off for 3000 ms.
            notificationBuilder.setLights(Color.GREEN, 3000, 3000);
            notificationBuilder.i=1;
            notificationBuilder.f=pendingIntent;
            notificationBuilder.c(true);
            Notification build = notificationBuilder.a();

            // Group summary for the notifications above
            NotificationCompat.Builder notificationBuilderSummary =
                    new NotificationCompat.Builder(this, getString(R.string.channel_id_notification));
            notificationBuilderSummary.w.icon = R.mipmap.appicon2;
            notificationBuilderSummary.p = getColor(R.color.green_light);
            NotificationCompat.InboxStyle inboxStyle = new NotificationCompat.InboxStyle();
            inboxStyle.d.add(NotificationCompat.Builder.b(new StringBuilder().append(title).append(" ").append(text).toString()));
            notificationBuilderSummary.setStyle(inboxStyle);
            notificationBuilderSummary.i=1;
            notificationBuilderSummary.l = getString(R.string.GROUP_KEY_fullmanagement);
            notificationBuilderSummary.u=2;
            notificationBuilderSummary.m = true;
            notificationBuilderSummary.f=pendingIntent;
            notificationBuilderSummary.c(true);
            Notification summary = notificationBuilderSummary.a();

            NotificationManagerCompat notificationManager = new NotificationManagerCompat(this);
            // On O and later the channel's importance and sound override the builder's. Once a
            // channel id exists, re-creating it does not change its sound or importance.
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
                    notificationManager.b_4.createNotificationChannel(channel);
                }
            }
            notificationManager.notify(iddd, build);
            // The summary always uses id 100, so each message replaces the previous summary rather
            // than adding one, and no message's own notification is replaced by it.
            notificationManager.notify(100, summary);
        } else {
            NotificationCompat.Builder notificationBuilder =
                    new NotificationCompat.Builder(this, getString(R.string.channel_id_notification));
            notificationBuilder.w.icon = R.mipmap.appicon2;
            // The alpha of 00 makes the accent colour fully transparent.
            notificationBuilder.p = Color.parseColor("#00000000");
            notificationBuilder.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.appicon2));
            notificationBuilder.e(title);
            notificationBuilder.d(text);
            notificationBuilder.w.vibrate = new long[]{1000, 1000};
            notificationBuilder.setSound(defaultSoundUri);
            notificationBuilder.i=1;
            notificationBuilder.f=pendingIntent;
            notificationBuilder.c(true);
            NotificationCompat.BigTextStyle notiStyle = new NotificationCompat.BigTextStyle();
            notiStyle.b=NotificationCompat.Builder.b(title);
            notiStyle.b(text);
            notificationBuilder.setStyle(notiStyle);
            NotificationManagerCompat notificationManager = new NotificationManagerCompat(this);
            notificationManager.notify(iddd, notificationBuilder.a());
        }

    }

    @Override
    public void g(String s) {
    }
}
