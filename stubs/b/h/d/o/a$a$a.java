// Stand-in for the Iterator of com.google.firebase.database.DataSnapshot.getChildren() (minified name b.h.d.o.a$a$a).
package b.h.d.o;

import com.google.firebase.database.DataSnapshot;

import java.util.Collections;
import java.util.Iterator;
import java.util.Map;

public class a$a$a implements Iterator<DataSnapshot> {
    private final Iterator<? extends Map.Entry<?, ?>> children;

    /**
     * Yields children in the map's iteration order, whereas Firebase sorts them, by key by
     * default.
     */
    public a$a$a(a$a iterable) {
        Object data = iterable.snapshot.a_5.e.data;
        children = data instanceof Map ? ((Map<?, ?>) data).entrySet().iterator()
                : Collections.<Map.Entry<?, ?>>emptyIterator();
    }

    @Override
    public boolean hasNext() {
        return children.hasNext();
    }

    @Override
    public DataSnapshot next() {
        Map.Entry<?, ?> child = children.next();
        return new DataSnapshot((String) child.getKey(), child.getValue());
    }
}
