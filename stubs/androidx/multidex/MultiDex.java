// Stand-in for androidx.multidex.MultiDex.
package androidx.multidex;

import android.content.Context;

public final class MultiDex {
    private MultiDex() {
    }

    /** Nothing to do: from API 21 the runtime (ART) loads every dex file of the app by itself. */
    public static void install(Context context) {
    }
}
