// Stand-in for com.google.firebase.database.core.Path (type of Query.b_4; not named in the code).
package b.h.d.o.x;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Path {
    public final List<String> segments;

    /** A slash-separated path; empty segments are skipped, so "" and "/" are the root. */
    public Path(String path) {
        List<String> list = new ArrayList<>();
        for (String s : path.split("/")) {
            if (!s.isEmpty()) {
                list.add(s);
            }
        }
        segments = Collections.unmodifiableList(list);
    }

    private Path(List<String> segments) {
        this.segments = Collections.unmodifiableList(segments);
    }

    public Path child(String path) {
        List<String> list = new ArrayList<>(segments);
        list.addAll(new Path(path).segments);
        return new Path(list);
    }

    /** The last segment, or null for the root. */
    public String key() {
        return segments.isEmpty() ? null : segments.get(segments.size() - 1);
    }

    /** True when one of the two paths contains the other. */
    public boolean overlaps(Path other) {
        int n = Math.min(segments.size(), other.segments.size());
        return segments.subList(0, n).equals(other.segments.subList(0, n));
    }

    @Override
    public String toString() {
        return "/" + String.join("/", segments);
    }
}
