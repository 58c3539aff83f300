// Stand-in for com.google.android.gms.auth.api.Auth (minified name b.h.a.c.b.a.a).
package b.h.a.c.b.a;

import b.h.a.c.b.a.d.d_2;

/**
 * Holds only GoogleSignInApi, here an object with no methods; the library's Auth has more.
 */
public class a {
    /** GoogleSignInApi */
    public static final d_2 g = new d_2();
}
