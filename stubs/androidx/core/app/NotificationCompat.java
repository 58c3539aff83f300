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

    public abstract static class Style {
        abstract Notification.Style toFramework();
    }

    public static class BigTextStyle extends Style {
        /** Big content title. */
        public CharSequence b;
        private CharSequence bigText;

        /** bigText(CharSequence). */
        public BigTextStyle b(CharSequence text) {
            bigText = Builder.b(text);
            return this;
        }

        @Override
        Notification.Style toFramework() {
            Notification.BigTextStyle style = new Notification.BigTextStyle().bigText(bigText);
            if (b != null) {
                style.setBigContentTitle(b);
            }
            return style;
        }
    }

    public static class InboxStyle extends Style {
        /** The lines. */
        public ArrayList<CharSequence> d = new ArrayList<>();

        @Override
        Notification.Style toFramework() {
            Notification.InboxStyle style = new Notification.InboxStyle();
            for (CharSequence line : d) {
                style.addLine(line);
            }
            return style;
        }
    }

    public static class Builder {
        private final Context context;
        private final String channelId;
        /** The notification the icon, vibration pattern and flags are written to. */
        public Notification w = new Notification();
        /** Accent colour. */
        public int p;
        /** Group key. */
        public String l;
        /** Priority. */
        public int i;
        /** Content intent. */
        public PendingIntent f;
        /** Group alert behaviour. */
        public int u;
        /** Whether this is the group summary. */
        public boolean m;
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
            w.when = System.currentTimeMillis();
        }

        /** limitCharSequenceLength. */
        public static CharSequence b(CharSequence text) {
            if (text != null && text.length() > MAX_CHARSEQUENCE_LENGTH) {
                return text.subSequence(0, MAX_CHARSEQUENCE_LENGTH);
            }
            return text;
        }

        /** setContentTitle. */
        public Builder e(CharSequence title) {
            this.title = b(title);
            return this;
        }

        /** setContentText. */
        public Builder d(CharSequence text) {
            this.text = b(text);
            return this;
        }

        /** setAutoCancel. */
        public Builder c(boolean autoCancel) {
            if (autoCancel) {
                w.flags |= Notification.FLAG_AUTO_CANCEL;
            } else {
                w.flags &= ~Notification.FLAG_AUTO_CANCEL;
            }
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

        /** build(): the framework notification with everything set above. */
        @SuppressWarnings("deprecation")
        public Notification a() {
            Notification.Builder builder = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                    ? new Notification.Builder(context, channelId)
                    : new Notification.Builder(context);
            builder.setWhen(w.when)
                    .setSmallIcon(w.icon)
                    .setColor(p)
                    .setContentTitle(title)
                    .setContentText(text)
                    .setGroup(l)
                    .setGroupSummary(m)
                    .setPriority(i)
                    .setContentIntent(f)
                    .setAutoCancel((w.flags & Notification.FLAG_AUTO_CANCEL) != 0)
                    .setVibrate(w.vibrate)
                    .setLargeIcon(largeIcon);
            if (sound != null) {
                builder.setSound(sound);
            }
            if (lights) {
                builder.setLights(lightArgb, lightOnMs, lightOffMs);
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                builder.setGroupAlertBehavior(u);
            }
            if (style != null) {
                builder.setStyle(style.toFramework());
            }
            return builder.build();
        }
    }
}
