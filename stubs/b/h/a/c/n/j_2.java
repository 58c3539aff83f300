// Stand-in for com.google.android.gms.tasks.TaskExecutors (minified name b.h.a.c.n.j_2).
package b.h.a.c.n;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class j_2 {

    /** MAIN_THREAD: posts each runnable to the main looper. */
    public static final Executor a = new Executor() {
        @Override
        public void execute(Runnable command) {
            new Handler(Looper.getMainLooper()).post(command);
        }
    };
}
