// Stand-in for com.google.android.gms.auth.api.signin.GoogleSignInApi (minified name b.h.a.c.b.a.d.d_2).
package b.h.a.c.b.a.d;

/**
 * Empty here; the library's GoogleSignInApi is an interface with sign-in and sign-out methods.
 */
public class d_2 {
}
