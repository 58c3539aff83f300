// Stand-in for com.google.android.gms.common.api.GoogleApiClient (minified name b.h.a.c.e.n.d_2).
package b.h.a.c.e.n;

import b.h.a.c.h.b.k_2;

public class d_2 {
    /** execute: the call has nothing to sign out here, so it is done at once; returns its pending result */
    public k_2 b(k_2 call) {
        // Returns the call unrun; the library's client queues it and runs it once connected.
        return call;
    }
}
