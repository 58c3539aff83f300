// Stand-in for com.google.firebase.database.snapshot.IndexedNode (type of DataSnapshot.a_5; not named in the code).
package b.h.d.o.x;

public final class IndexedNode {
    public final Node e;

    public IndexedNode(Node node) {
        this.e = node;
    }
}
