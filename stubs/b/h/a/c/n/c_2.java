// Stand-in for com.google.android.gms.tasks.OnCompleteListener (minified name b.h.a.c.n.c_2).
package b.h.a.c.n;

public interface c_2<T> {

    /** onComplete */
    void a(h_2<T> task);
}
