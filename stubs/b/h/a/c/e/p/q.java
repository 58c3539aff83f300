// Stand-in for com.google.android.gms.common.internal.PendingResultUtil (minified name b.h.a.c.e.p.q).
package b.h.a.c.e.p;

import b.h.a.c.h.b.k_2;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class q {
    /** toVoidTask: the task of a completed pending result */
    public static Task<Void> a(k_2 pendingResult) {
        // Ignores its argument and always returns a finished task; the library's task waits for
        // the result.
        return Tasks.forResult(null);
    }
}
