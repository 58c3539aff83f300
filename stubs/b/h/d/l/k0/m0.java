// Stand-in for the FirebaseUser implementation of com.google.firebase.auth (minified name b.h.d.l.k0.m0).
package b.h.d.l.k0;

import b.h.d.d_2;
import b.h.d.l.s;

public class m0 extends s {
    private final d_2 app;
    /** user info: uid, display name, email */
    public final j0 f;
    /** metadata: creation time */
    public final o0 m;
    private final String providerId;

    public m0(d_2 app, j0 info, o0 metadata, String providerId) {
        this.app = app;
        this.f = info;
        this.m = metadata;
        this.providerId = providerId;
    }

    @Override
    public d_2 n1() {
        return app;
    }

    @Override
    public String h1() {
        return f.e;
    }

    /** the provider id of the sign-in that made this user current */
    public String getProviderId() {
        return providerId;
    }
}
