// Stand-in for com.google.firebase.database.snapshot.Node (type of IndexedNode.e; not named in the code).
package b.h.d.o.x;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class Node {
    /** Stored form: a sorted map of children, a leaf value, or null. */
    public final Object data;

    public Node(Object data) {
        this.data = data;
    }

    public boolean isEmpty() {
        return data == null;
    }

    /** The plain Java value: a HashMap for children (a List when the keys are 0..n-1), or the leaf. */
    public Object getValue() {
        return plain(data);
    }

    private static Object plain(Object data) {
        if (!(data instanceof Map)) {
            return data;
        }
        Map<?, ?> map = (Map<?, ?>) data;
        List<Object> list = new ArrayList<>();
        // Only keys exactly 0..n-1 give a List here, while the library also lists sparse integer
        // keys and pads them with nulls.
        for (int i = 0; i < map.size() && map.containsKey(String.valueOf(i)); i++) {
            list.add(plain(map.get(String.valueOf(i))));
        }
        if (list.size() == map.size()) {
            return list;
        }
        Map<String, Object> out = new HashMap<>();
        for (Map.Entry<?, ?> e : map.entrySet()) {
            out.put((String) e.getKey(), plain(e.getValue()));
        }
        return out;
    }
}
