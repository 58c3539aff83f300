// Stand-in for com.google.firebase.database.core.utilities.Pair (minified name b.h.d.o.x.y0.h_2),
// as made by Utilities.wrapOnComplete.
package b.h.d.o.x.y0;

import b.h.a.c.n.f0;

public final class h_2 {
    /** first: the write's Task */
    public final f0<Void> a_5;

    public h_2(f0<Void> task) {
        this.a_5 = task;
    }
}
