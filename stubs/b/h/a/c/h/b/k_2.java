// Stand-in for Google Sign-In's internal sign-out call (minified name b.h.a.c.h.b.k_2), also its pending result.
package b.h.a.c.h.b;

import b.h.a.c.e.n.d_2;

public class k_2 {
    public k_2(d_2 client) {
    }
}
