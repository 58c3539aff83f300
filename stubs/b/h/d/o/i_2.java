// Stand-in for com.google.firebase.database.FirebaseDatabase (minified name b.h.d.o.i_2).
package b.h.d.o;

import com.google.firebase.database.FirebaseDatabase;

public abstract class i_2 {

    /** getInstance */
    public static i_2 b() {
        return FirebaseDatabase.getInstance();
    }

    /** getReference */
    public abstract f_2 d(String path);
}
