/*
 * Sends data-only messages through MyFirebaseMessagingService and checks the notifications it
 * posts: one message notification plus one group summary, both opening the same target. receive
 * builds the data map from the app's key strings, clears earlier notifications, delivers the
 * message and splits the posted pair into message and summary. target reads the intents saved
 * inside a notification's content PendingIntent. The tests show that the click action decides the
 * target: the new-task action opens TaskDetails for the given task, while a missing or different
 * action opens ProfileUser.
 */
package com.belvarex.fullmangement;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.belvarex.fullmangement.Helpful.MyFirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static com.belvarex.fullmangement.TestSupport.context;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NotificationTest {

    /** Delivers a data message and returns what is posted: the message, then the group summary. */
    private static Notification[] receive(String action) {
        Map<String, String> data = new HashMap<>();
        data.put(context().getString(R.string.title_data_notification), "Task due");
        data.put(context().getString(R.string.body_data_notification), "Report is due today");
        // The task id is carried in the data so the tap target can open that task.
        data.put(context().getString(R.string.id_fire_task), "user1_3");
        // A null action leaves the click-action key out of the data altogether, which is different
        // from sending an unknown value.
        if (action != null) {
            data.put(context().getString(R.string.click_action_data_notification), action);
        }
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        NotificationManager manager = (NotificationManager) context().getSystemService(Context.NOTIFICATION_SERVICE);
        // Clearing first means the two notifications counted next come from this message alone,
        // since receive is called several times in one test.
        manager.cancelAll();
        service.onMessageReceived(new RemoteMessage(data));
        List<Notification> posted = shadowOf(manager).getAllNotifications();
        assertEquals(2, posted.size());
        // The summary is found by its id of 100; the other posted notification is taken as the
        // message, whichever order the list has.
        Notification summary = shadowOf(manager).getNotification(100);
        Notification message = posted.get(0) == summary ? posted.get(1) : posted.get(0);
        return new Notification[]{message, summary};
    }

    private static Intent[] target(Notification notification) {
        return shadowOf(notification.contentIntent).getSavedIntents();
    }

    @Test
    public void taskMessagePostsGroupedNotificationOpeningTheTask() {
        Notification[] posted = receive(context().getString(R.string.click_for_new_task_data_notification));
        String channelId = context().getString(R.string.channel_id_notification);
        NotificationChannel channel = ((NotificationManager) context().getSystemService(Context.NOTIFICATION_SERVICE))
                .getNotificationChannel(channelId);
        // The channel is created with high importance, and both notifications are posted on it.
        assertEquals(NotificationManager.IMPORTANCE_HIGH, channel.getImportance());
        for (Notification notification : posted) {
            assertEquals(channelId, notification.getChannelId());
            assertEquals(context().getString(R.string.GROUP_KEY_fullmanagement), notification.getGroup());
            Intent[] intents = target(notification);
            assertEquals(1, intents.length);
            assertEquals(TaskDetails.class.getName(), intents[0].getComponent().getClassName());
            assertEquals("user1_3", intents[0].getStringExtra(context().getString(R.string.id_fire_task)));
            // The intents carry FLAG_ACTIVITY_NEW_TASK, since they start an activity from outside
            // any activity.
            assertTrue((intents[0].getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        }
        Notification message = posted[0];
        assertEquals("Task due", message.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Report is due today", message.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // Only the summary carries FLAG_GROUP_SUMMARY; the message itself must not, or it would be
        // treated as a group header.
        assertTrue((message.flags & Notification.FLAG_GROUP_SUMMARY) == 0);
        assertTrue((posted[1].flags & Notification.FLAG_GROUP_SUMMARY) != 0);
    }

    @Test
    public void messageWithoutTaskActionOpensTheProfile() {
        // Both the missing action and an unrelated action fall through to the profile screen, for
        // the message and the summary alike.
        for (String action : new String[]{null, "open_settings"}) {
            for (Notification notification : receive(action)) {
                assertEquals(ProfileUser.class.getName(), target(notification)[0].getComponent().getClassName());
            }
        }
    }
}
