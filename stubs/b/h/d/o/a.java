// Stand-in for com.google.firebase.database.DataSnapshot (minified name b.h.d.o.a).
package b.h.d.o;

import b.h.d.o.x.IndexedNode;
import b.h.d.o.x.Node;

import com.google.firebase.database.DataSnapshot;

public class a {
    private final String key;
    /** node */
    public final IndexedNode a_5;

    public a(String key, Object data) {
        this.key = key;
        this.a_5 = new IndexedNode(new Node(data));
    }

    /** getChildren, in key order */
    public Iterable<DataSnapshot> a() {
        return new a$a(this);
    }

    /** getKey */
    public String b() {
        return key;
    }
}
