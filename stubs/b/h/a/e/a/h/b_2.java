// Stand-in for com.google.android.play.core.tasks.OnSuccessListener (minified name b.h.a.e.a.h.b_2).
package b.h.a.e.a.h;

/**
 * Takes the result as Object, where the library's listener is typed by the task's result type.
 */
public interface b_2 {
    /** onSuccess */
    void d(Object result);
}
