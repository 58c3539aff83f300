// Stand-in for com.google.android.play.core.tasks.Task (minified name b.h.a.e.a.h.e), here always completed.
package b.h.a.e.a.h;

import java.util.concurrent.Executor;

public class e<ResultT> {
    private final ResultT result;

    public e(ResultT result) {
        this.result = result;
    }

    /** addOnSuccessListener(executor, listener) */
    public e<ResultT> c(Executor executor, final b_2 listener) {
        // Posts the result at once; the library waits until the task succeeds.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                listener.d(result);
            }
        });
        return this;
    }
}
