// Stand-in for com.google.firebase.database.core.CompoundWrite (minified name b.h.d.o.x.b_2).
package b.h.d.o.x;

import java.util.Map;

public final class b_2 {
    /** Absolute path of each written node and its plain Java value (null removes). */
    public final Map<Path, Object> writes;

    private b_2(Map<Path, Object> writes) {
        this.writes = writes;
    }

    /** fromPathMerge */
    public static b_2 m(Map<Path, Object> writes) {
        return new b_2(writes);
    }
}
