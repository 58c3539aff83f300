// Stand-in for com.google.android.gms.common.internal.PendingResultUtil (minified name b.h.a.c.e.p.q).
package b.h.a.c.e.p;

import b.h.a.c.h.b.k_2;
import b.h.a.c.n.f0;
import b.h.a.c.n.h_2;

public class q {
    /** toVoidTask: the task of a completed pending result */
    public static h_2<Void> a(k_2 pendingResult) {
        return f0.done(null);
    }
}
