// Stand-in for com.google.firebase.auth.GetTokenResult (minified name b.h.d.l.t).
package b.h.d.l;

public class t {
    private final String signInProvider;

    public t(String signInProvider) {
        this.signInProvider = signInProvider;
    }

    /** getSignInProvider: "google.com", "password" or "facebook.com" */
    public String a() {
        return signInProvider;
    }
}
