// Stand-in for androidx.core.content.ContextCompat.
package androidx.core.content;

import android.content.Context;

public class ContextCompat {
    protected ContextCompat() {
    }

    public static int getColor(Context context, int id) {
        // No pre-API-23 fallback, unlike ContextCompat.
        return context.getColor(id);
    }
}
