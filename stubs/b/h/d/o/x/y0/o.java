// Stand-in for com.google.firebase.database.core.utilities.Validation (minified name b.h.d.o.x.y0.o).
package b.h.d.o.x.y0;

import b.h.d.o.x.Path;

import java.util.LinkedHashMap;
import java.util.Map;

public final class o {

    /** parseAndValidateUpdate: each key (a child path, may hold slashes) under path, with its value. */
    public static Map<Path, Object> a(Path path, Map<String, Object> update) {
        Map<Path, Object> parsed = new LinkedHashMap<>();
        for (Map.Entry<String, Object> e : update.entrySet()) {
            // Keys and overlaps go unchecked here, while the library rejects invalid keys and
            // paths that are ancestors of one another.
            parsed.put(path.child(e.getKey()), e.getValue());
        }
        return parsed;
    }
}
