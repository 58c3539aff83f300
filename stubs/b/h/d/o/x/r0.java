// Stand-in for com.google.firebase.database.core.ValueEventRegistration (minified name b.h.d.o.x.r0).
package b.h.d.o.x;

import b.h.d.o.t;

/**
 * Only stores these three values; Firebase's registration also fires the events.
 */
public final class r0 {
    public final Repo repo;
    public final t listener;
    public final QuerySpec spec;

    public r0(Repo repo, t listener, QuerySpec spec) {
        this.repo = repo;
        this.listener = listener;
        this.spec = spec;
    }
}
