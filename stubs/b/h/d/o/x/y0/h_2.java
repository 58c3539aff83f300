// Stand-in for com.google.firebase.database.core.utilities.Pair (minified name b.h.d.o.x.y0.h_2),
// as made by Utilities.wrapOnComplete.
package b.h.d.o.x.y0;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class h_2 {
    /** first: the write's Task */
    public final Task<Void> a_5;
    /** What completes that Task. */
    public final TaskCompletionSource<Void> source;

    public h_2(TaskCompletionSource<Void> source) {
        this.source = source;
        this.a_5 = source.getTask();
    }
}
