// Stand-in for the com.google.android.gms.tasks.Task implementation (minified name b.h.a.c.n.f0).
package b.h.a.c.n;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class f0<T> extends h_2<T> {
    private boolean complete;
    private T result;
    private Exception exception;
    private final List<Runnable> waiting = new ArrayList<>();

    /** A task that has already succeeded with the given result. */
    public static <T> f0<T> done(T result) {
        f0<T> task = new f0<>();
        task.setResult(result);
        return task;
    }

    /** A task that has already failed with the given exception. */
    public static <T> f0<T> failed(Exception e) {
        f0<T> task = new f0<>();
        task.setException(e);
        return task;
    }

    public void setResult(T result) {
        this.result = result;
        finish();
    }

    public void setException(Exception e) {
        this.exception = e;
        finish();
    }

    private void finish() {
        complete = true;
        for (Runnable r : waiting) {
            r.run();
        }
        waiting.clear();
    }

    @Override
    public boolean n() {
        return complete && exception == null;
    }

    @Override
    public T k() {
        if (exception != null) {
            throw new RuntimeException(exception);
        }
        return result;
    }

    @Override
    public h_2<T> b(Activity activity, c_2<T> listener) {
        return c(j_2.a, listener);
    }

    @Override
    public h_2<T> c(final Executor executor, final c_2<T> listener) {
        Runnable call = new Runnable() {
            @Override
            public void run() {
                executor.execute(new Runnable() {
                    @Override
                    public void run() {
                        listener.a(f0.this);
                    }
                });
            }
        };
        if (complete) {
            call.run();
        } else {
            waiting.add(call);
        }
        return this;
    }
}
