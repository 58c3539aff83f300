// Stand-in for com.google.firebase.FirebaseApp (minified name b.h.d.d_2).
package b.h.d;

import android.app.ActivityThread;
import android.app.Application;
import android.content.Context;

public class d_2 {
    private static d_2 defaultApp;

    /** applicationContext */
    public final Context a_5;
    /** name */
    public final String b_4;

    private d_2(Context context, String name) {
        this.a_5 = context;
        this.b_4 = name;
    }

    /**
     * getInstance(): the default app of the running application, made on first use (as the
     * library's init provider does at start-up) and made anew when the application is a new one.
     */
    public static synchronized d_2 getInstance() {
        Application application = ActivityThread.currentApplication();
        // Builds the app on demand; the library's getInstance throws IllegalStateException when it
        // was never initialized.
        if (defaultApp == null || (application != null && defaultApp.a_5 != application)) {
            defaultApp = new d_2(application, "[DEFAULT]");
        }
        return defaultApp;
    }

    /** checkNotDeleted */
    public void a() {
        if (a_5 == null) {
            throw new IllegalStateException("FirebaseApp was deleted");
        }
    }
}
