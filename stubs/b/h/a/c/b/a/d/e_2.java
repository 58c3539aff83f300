// Stand-in for com.google.android.gms.auth.api.signin.GoogleSignInClient (minified name b.h.a.c.b.a.d.e_2).
package b.h.a.c.b.a.d;

import android.app.Activity;

public class e_2 {
    /** asGoogleApiClient */
    public final b.h.a.c.e.n.d_2 g;

    public e_2(Activity activity, f_2 options) {
        // Ignores options and builds a bare api client, where the library's client is configured
        // by them.
        this.g = new b.h.a.c.e.n.d_2();
    }
}
