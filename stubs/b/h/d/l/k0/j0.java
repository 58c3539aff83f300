// Stand-in for the internal user-info record of com.google.firebase.auth (minified name b.h.d.l.k0.j0).
package b.h.d.l.k0;

public class j0 {
    /** uid */
    public final String e;
    /** displayName */
    public final String g;
    /** email */
    public final String j;

    public j0(String uid, String displayName, String email) {
        this.e = uid;
        this.g = displayName;
        this.j = email;
    }
}
