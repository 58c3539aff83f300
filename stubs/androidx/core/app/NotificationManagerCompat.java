// Stand-in for androidx.core.app.NotificationManagerCompat, posting through the framework NotificationManager.
package androidx.core.app;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;

public class NotificationManagerCompat {
    private final NotificationManager notificationManager;

    private NotificationManagerCompat(Context context) {
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    public static NotificationManagerCompat from(Context context) {
        return new NotificationManagerCompat(context);
    }

    public void createNotificationChannel(NotificationChannel channel) {
        // No version check here; NotificationManagerCompat skips this call below API 26, where the
        // framework method is absent.
        notificationManager.createNotificationChannel(channel);
    }

    public void notify(int id, Notification notification) {
        notificationManager.notify(id, notification);
    }
}
