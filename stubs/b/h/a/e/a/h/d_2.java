// Stand-in for com.google.android.play.core.tasks.TaskExecutors (minified name b.h.a.e.a.h.d_2).
package b.h.a.e.a.h;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public class d_2 {
    /** MAIN_THREAD: posts each runnable to the main looper */
    public static final Executor a = new Executor() {
        @Override
        public void execute(Runnable command) {
            new Handler(Looper.getMainLooper()).post(command);
        }
    };
}
