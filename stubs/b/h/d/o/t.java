// Stand-in for com.google.firebase.database.ValueEventListener (minified name b.h.d.o.t).
package b.h.d.o;

public interface t {

    /** onDataChange */
    void b(a snapshot);

    /** onCancelled */
    void a(b_2 error);
}
