// Stand-in for androidx.core.content.ContextCompat (minified name d.i.f.a).
package d.i.f;

import android.content.Context;

public class a {
    protected a() {
    }

    /** getColor(Context, colour resource). */
    public static int b(Context context, int id) {
        return context.getColor(id);
    }
}
