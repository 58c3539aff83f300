// Stand-in for com.google.android.gms.tasks.Task (minified name b.h.a.c.n.h_2).
package b.h.a.c.n;

import android.app.Activity;

import java.util.concurrent.Executor;

public abstract class h_2<T> {

    /** isSuccessful */
    public abstract boolean n();

    /** getResult */
    public abstract T k();

    /** addOnCompleteListener(Activity, listener): the listener runs on the main thread. */
    public abstract h_2<T> b(Activity activity, c_2<T> listener);

    /** addOnCompleteListener(Executor, listener) */
    public abstract h_2<T> c(Executor executor, c_2<T> listener);
}
