// Stand-in for com.google.firebase.database.core.utilities.Utilities (minified name b.h.d.o.x.y0.n).
package b.h.d.o.x.y0;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class n {

    /** hardAssert */
    public static void d(boolean condition, String message) {
        if (!condition) {
            throw new AssertionError(message);
        }
    }

    /** wrapOnComplete: a pair whose first is the Task the write completes (the code passes no listener). */
    public static h_2 i(Object listener) {
        return new h_2(new TaskCompletionSource<Void>());
    }
}
