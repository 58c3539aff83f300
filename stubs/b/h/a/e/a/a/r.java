// Stand-in for Play Core's AppUpdateInfo implementation (minified name b.h.a.e.a.a.r).
package b.h.a.e.a.a;

import android.app.PendingIntent;

public class r extends a {
    /** updateAvailability: 1 not available, 2 available, 3 developer-triggered update in progress */
    public final int c;
    private final PendingIntent immediateUpdateIntent;

    r(int updateAvailability, PendingIntent immediateUpdateIntent) {
        this.c = updateAvailability;
        this.immediateUpdateIntent = immediateUpdateIntent;
    }

    @Override
    public PendingIntent a(c_2 options) {
        return options.type == 1 ? immediateUpdateIntent : null;
    }
}
