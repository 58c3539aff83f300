// Stand-in for com.google.firebase.database.DatabaseReference (minified name b.h.d.o.f_2).
package b.h.d.o;

import b.h.d.o.x.Path;
import b.h.d.o.x.QuerySpec;
import b.h.d.o.x.Repo;

import com.google.android.gms.tasks.Task;
import com.google.firebase.database.DatabaseReference;

public class f_2 extends n {

    public f_2(Repo repo, Path path) {
        super(repo, path, new QuerySpec(path, null, null, null));
    }

    /** child: path may hold slashes */
    public f_2 i(String path) {
        return new DatabaseReference(a_5, b_4.child(path));
    }

    /** setValue: a plain value, map, list or object (its public fields); null removes the node. */
    public Task<Void> k(Object value) {
        // The task comes back already complete, while the library's waits for the server.
        return a_5.set(b_4, value);
    }
}
