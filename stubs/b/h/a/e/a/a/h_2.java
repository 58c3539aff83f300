// Stand-in for Play Core's app-update module built from a Context (minified name b.h.a.e.a.a.h_2).
package b.h.a.e.a.a;

import android.content.Context;

public class h_2 {
    final Context context;

    public h_2(Context context) {
        this.context = context;
    }
}
