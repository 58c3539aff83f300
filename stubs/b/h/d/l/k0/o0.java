// Stand-in for com.google.firebase.auth.FirebaseUserMetadata's implementation (minified name b.h.d.l.k0.o0).
package b.h.d.l.k0;

public class o0 {
    /** creationTimestamp, milliseconds */
    public final long f;

    public o0(long creationTimestamp) {
        this.f = creationTimestamp;
    }
}
