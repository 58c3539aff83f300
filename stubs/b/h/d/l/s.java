// Stand-in for com.google.firebase.auth.FirebaseUser (minified name b.h.d.l.s).
package b.h.d.l;

import b.h.d.d_2;

public abstract class s {

    /** the FirebaseApp this user belongs to */
    public abstract d_2 n1();

    /** getUid */
    public abstract String h1();

    public String getUid() {
        return h1();
    }
}
