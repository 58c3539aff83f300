// Stand-in for the Iterable returned by com.google.firebase.database.DataSnapshot.getChildren() (minified name b.h.d.o.a$a).
package b.h.d.o;

import com.google.firebase.database.DataSnapshot;

import java.util.Iterator;

public class a$a implements Iterable<DataSnapshot> {
    public final a snapshot;

    public a$a(a snapshot) {
        this.snapshot = snapshot;
    }

    @Override
    public Iterator<DataSnapshot> iterator() {
        return new a$a$a(this);
    }
}
