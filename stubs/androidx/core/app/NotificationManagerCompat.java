// Stand-in for androidx.core.app.NotificationManagerCompat, posting through the framework NotificationManager.
package androidx.core.app;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

public class NotificationManagerCompat {
    /** The framework notification manager. */
    public final NotificationManager b_4;

    public NotificationManagerCompat(Context context) {
        b_4 = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    public void notify(int id, Notification notification) {
        b_4.notify(id, notification);
    }
}
