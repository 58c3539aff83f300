// Stand-in for com.google.android.gms.auth.api.signin.GoogleSignInOptions (minified name b.h.a.c.b.a.d.f_2).
package b.h.a.c.b.a.d;

/**
 * Carries no settings; the library's DEFAULT_SIGN_IN requests the user's ID and basic profile.
 */
public class f_2 {
    /** DEFAULT_SIGN_IN */
    public static final f_2 i = new f_2();
}
