// Stand-in for com.firebase.ui.auth.AuthUI (minified name b.e.a.a.c_2).
package b.e.a.a;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class c_2 {
    /** SUPPORTED_PROVIDERS */
    public static final Set<String> c =
            Collections.unmodifiableSet(new HashSet<>(Arrays.asList("google.com", "facebook.com", "password")));
    /** SUPPORTED_OAUTH_PROVIDERS (generic OAuth providers; none here) */
    public static final Set<String> d = Collections.emptySet();

    private static c_2 instance;

    /** the FirebaseApp signed in to */
    public final b.h.d.d_2 a_5;

    private c_2(b.h.d.d_2 app) {
        this.a_5 = app;
    }

    /** getInstance */
    public static synchronized c_2 b() {
        b.h.d.d_2 app = b.h.d.d_2.getInstance();
        // Keeps a single instance and replaces it whenever the app changes, where the library
        // keeps one instance per FirebaseApp in a map.
        if (instance == null || instance.a_5 != app) {
            instance = new c_2(app);
        }
        return instance;
    }

    /** getDefaultTheme */
    public static int a() {
        return android.R.style.Theme_Material_Light_NoActionBar;
    }

    /** IdpConfig: one sign-in provider, equal by provider id */
    public static class a implements Serializable {
        /** providerId */
        public final String e;

        a(String providerId) {
            this.e = providerId;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof a && e.equals(((a) o).e);
        }

        @Override
        public int hashCode() {
            return e.hashCode();
        }

        /** EmailBuilder */
        public static class c_3 {
            /** build */
            public a a() {
                return new a("password");
            }
        }

        /** GoogleBuilder */
        public static class d_2 {
            /** build */
            public a a() {
                return new a("google.com");
            }
        }

        /** FacebookBuilder */
        public static class e_2 {
            /** build */
            public a a() {
                return new a("facebook.com");
            }
        }
    }
}
