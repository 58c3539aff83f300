// Stand-in for androidx.preference.PreferenceManager.
package androidx.preference;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceManager {
    private PreferenceManager() {
    }

    /** The app's default preferences file, named packageName + "_preferences" as the framework names it. */
    public static SharedPreferences getDefaultSharedPreferences(Context context) {
        return context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }
}
