// Stand-in for com.google.android.play.core.appupdate.AppUpdateInfo (minified name b.h.a.e.a.a.a).
package b.h.a.e.a.a;

import android.app.PendingIntent;

/**
 * Offers only the intent lookup; the library's AppUpdateInfo also reports version code, install
 * status and staleness.
 */
public abstract class a {
    /** the intent of the update flow for these options, null when that type is not allowed */
    public abstract PendingIntent a(c_2 options);
}
