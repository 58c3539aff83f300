// Stand-in for androidx.core.app.NotificationCompat (Builder, Style, BigTextStyle, InboxStyle), building framework Notifications.
package androidx.core.app;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;

import java.util.ArrayList;

public class NotificationCompat {
    /** Longest text a notification keeps. */
    private static final int MAX_CHARSEQUENCE_LENGTH = 5 * 1024;

    public static final int PRIORITY_HIGH = 1;
    public static final int GROUP_ALERT_CHILDREN = 2;

    public abstract static class Style {
        abstract Notification.Style toFramework();
    }

    public static class BigTextStyle extends Style {
        private CharSequence bigContentTitle;
        private CharSequence bigText;

        public BigTextStyle setBigContentTitle(CharSequence title) {
            bigContentTitle = Builder.limitCharSequenceLength(title);
            return this;
        }

        public BigTextStyle bigText(CharSequence text) {
            bigText = Builder.limitCharSequenceLength(text);
            return this;
        }

        @Override
        Notification.Style toFramework() {
            Notification.BigTextStyle style = new Notification.BigTextStyle().bigText(bigText);
            if (bigContentTitle != null) {
                style.setBigContentTitle(bigContentTitle);
            }
            return style;
        }
    }

    public static class InboxStyle extends Style {
        private final ArrayList<CharSequence> lines = new ArrayList<>();

        public InboxStyle addLine(CharSequence line) {
            lines.add(Builder.limitCharSequenceLength(line));
            return this;
        }

        @Override
        Notification.Style toFramework() {
            Notification.InboxStyle style = new Notification.InboxStyle();
            for (CharSequence line : lines) {
                style.addLine(line);
            }
            return style;
        }
    }

    public static class Builder {
        private final Context context;
        private final String channelId;
        private final long when = System.currentTimeMillis();
        private int smallIcon;
        private long[] vibrate;
        private boolean autoCancel;
        private int color;
        private String groupKey;
        private int priority;
        private PendingIntent contentIntent;
        private int groupAlertBehavior;
        private boolean groupSummary;
        private CharSequence title;
        private CharSequence text;
        private Style style;
        private Uri sound;
        private Bitmap largeIcon;
        private boolean lights;
        private int lightArgb;
        private int lightOnMs;
        private int lightOffMs;

        public Builder(Context context, String channelId) {
            this.context = context;
            this.channelId = channelId;
        }

        static CharSequence limitCharSequenceLength(CharSequence text) {
            if (text != null && text.length() > MAX_CHARSEQUENCE_LENGTH) {
                return text.subSequence(0, MAX_CHARSEQUENCE_LENGTH);
            }
            return text;
        }

        public Builder setSmallIcon(int icon) {
            smallIcon = icon;
            return this;
        }

        public Builder setColor(int argb) {
            color = argb;
            return this;
        }

        public Builder setContentTitle(CharSequence title) {
            this.title = limitCharSequenceLength(title);
            return this;
        }

        public Builder setContentText(CharSequence text) {
            this.text = limitCharSequenceLength(text);
            return this;
        }

        public Builder setGroup(String groupKey) {
            this.groupKey = groupKey;
            return this;
        }

        public Builder setGroupSummary(boolean isGroupSummary) {
            groupSummary = isGroupSummary;
            return this;
        }

        public Builder setGroupAlertBehavior(int behavior) {
            groupAlertBehavior = behavior;
            return this;
        }

        public Builder setVibrate(long[] pattern) {
            vibrate = pattern;
            return this;
        }

        public Builder setPriority(int priority) {
            this.priority = priority;
            return this;
        }

        public Builder setContentIntent(PendingIntent intent) {
            contentIntent = intent;
            return this;
        }

        public Builder setAutoCancel(boolean autoCancel) {
            this.autoCancel = autoCancel;
            return this;
        }

        public Builder setStyle(Style style) {
            this.style = style;
            return this;
        }

        public Builder setSound(Uri sound) {
            this.sound = sound;
            return this;
        }

        public Builder setLights(int argb, int onMs, int offMs) {
            lights = true;
            lightArgb = argb;
            lightOnMs = onMs;
            lightOffMs = offMs;
            return this;
        }

        public Builder setLargeIcon(Bitmap icon) {
            largeIcon = icon;
            return this;
        }

        /** The framework notification with everything set above. */
        @SuppressWarnings("deprecation")
        public Notification build() {
            Notification.Builder builder = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                    ? new Notification.Builder(context, channelId)
                    : new Notification.Builder(context);
            builder.setWhen(when)
                    .setSmallIcon(smallIcon)
                    .setColor(color)
                    .setContentTitle(title)
                    .setContentText(text)
                    .setGroup(groupKey)
                    .setGroupSummary(groupSummary)
                    .setPriority(priority)
                    .setContentIntent(contentIntent)
                    .setAutoCancel(autoCancel)
                    .setVibrate(vibrate)
                    .setLargeIcon(largeIcon);
            if (sound != null) {
                builder.setSound(sound);
            }
            if (lights) {
                builder.setLights(lightArgb, lightOnMs, lightOffMs);
            }
            // Below O the behaviour is dropped; NotificationCompat there instead strips sound and
            // vibration from the notifications that should stay silent.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                builder.setGroupAlertBehavior(groupAlertBehavior);
            }
            if (style != null) {
                builder.setStyle(style.toFramework());
            }
            return builder.build();
        }
    }
}
