// Stand-in for androidx.core.content.ContextCompat (readable twin of d.i.f.a).
package androidx.core.content;

import android.content.Context;

public class ContextCompat extends d.i.f.a {
    protected ContextCompat() {
    }

    public static int getColor(Context context, int id) {
        return b(context, id);
    }
}
