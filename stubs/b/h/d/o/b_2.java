// Stand-in for com.google.firebase.database.DatabaseError (minified name b.h.d.o.b_2).
package b.h.d.o;

public class b_2 {
    /** message */
    public final String b_4;

    public b_2(String message) {
        this.b_4 = message;
    }
}
