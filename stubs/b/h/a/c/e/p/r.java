// Stand-in for com.google.android.gms.common.internal.Preconditions (minified name b.h.a.c.e.p.r).
package b.h.a.c.e.p;

public class r {
    /** checkNotNull(reference, message) */
    public static <T> T i(T reference, String message) {
        if (reference == null) {
            throw new NullPointerException(message);
        }
        return reference;
    }
}
