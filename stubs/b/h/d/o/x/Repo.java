// Stand-in for com.google.firebase.database.core.Repo (type of Query.a_5; not named in the code):
// the process-wide in-memory tree, its listeners and its writes.
package b.h.d.o.x;

import b.h.d.o.t;
import b.h.d.o.x.y0.p.a;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.database.DataSnapshot;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public final class Repo {
    /**
     * A TreeMap orders keys as plain strings, so "10" comes before "2". The library puts keys that
     * parse as integers first, in numeric order.
     */
    private final TreeMap<String, Object> root = new TreeMap<>();
    private final List<r0> registrations = new ArrayList<>();
    /** When set, every write fails with this message and changes nothing. */
    public String failMessage;

    /** scheduleNow: runs the database operation at once. */
    public void q(Runnable runnable) {
        runnable.run();
    }

    /** setValue: stores the value (null removes), then tells the listeners. */
    public Task<Void> set(Path path, Object value) {
        if (failMessage != null) {
            return Tasks.forException(new Exception(failMessage));
        }
        put(path, a.f(value));
        changed(Collections.singletonList(path));
        return Tasks.forResult(null);
    }

    /** updateChildren: applies every write of the merge, then completes the task. */
    public void update(b_2 merge, TaskCompletionSource<Void> task) {
        if (failMessage != null) {
            task.setException(new Exception(failMessage));
            return;
        }
        for (Map.Entry<Path, Object> e : merge.writes.entrySet()) {
            // Values are stored without conversion to plain types, so an object is stored as it
            // is, while the library converts update values as setValue does.
            put(e.getKey(), e.getValue());
        }
        changed(merge.writes.keySet());
        task.setResult(null);
    }

    /** addListenerForSingleValueEvent: answers once, on the main looper, with the data as it is now. */
    public void single(QuerySpec spec, t listener) {
        deliver(listener, snapshot(spec));
    }

    /** addEventRegistration: answers now and again after every write under or above its path. */
    public void add(r0 registration) {
        registrations.add(registration);
        deliver(registration.listener, snapshot(registration.spec));
    }

    /** Empties the tree, drops every listener and lets writes succeed again. */
    public void clear() {
        root.clear();
        registrations.clear();
        failMessage = null;
    }

    private void changed(Collection<Path> paths) {
        for (r0 r : new ArrayList<>(registrations)) {
            for (Path p : paths) {
                if (p.overlaps(r.spec.path)) {
                    deliver(r.listener, snapshot(r.spec));
                    break;
                }
            }
        }
    }

    private static void deliver(final t listener, final DataSnapshot snapshot) {
        TaskExecutors.MAIN_THREAD.execute(new Runnable() {
            @Override
            public void run() {
                listener.b(snapshot);
            }
        });
    }

    private DataSnapshot snapshot(QuerySpec spec) {
        Object data = root;
        for (String s : spec.path.segments) {
            data = data instanceof Map ? ((Map<?, ?>) data).get(s) : null;
        }
        data = copy(data);
        if (data instanceof Map && (spec.startAt != null || spec.equalTo != null)) {
            Iterator<? extends Map.Entry<?, ?>> it = ((Map<?, ?>) data).entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry<?, ?> e = it.next();
                Object v = spec.orderByChild == null ? e.getKey()
                        : e.getValue() instanceof Map ? ((Map<?, ?>) e.getValue()).get(spec.orderByChild) : null;
                boolean keep = (spec.startAt == null || (v instanceof String && ((String) v).compareTo(spec.startAt) >= 0))
                        && (spec.equalTo == null || spec.equalTo.equals(v));
                if (!keep) {
                    it.remove();
                }
            }
        }
        if (data instanceof Map && ((Map<?, ?>) data).isEmpty()) {
            data = null;
        }
        return new DataSnapshot(spec.path.key(), data);
    }

    private static Object copy(Object data) {
        if (!(data instanceof Map)) {
            return data;
        }
        TreeMap<String, Object> out = new TreeMap<>();
        for (Map.Entry<?, ?> e : ((Map<?, ?>) data).entrySet()) {
            out.put((String) e.getKey(), copy(e.getValue()));
        }
        return out;
    }

    /** Stored form of a plain Java value: sorted maps without nulls or empty maps; lists keyed 0..n-1. */
    private static Object stored(Object value) {
        if (value instanceof List) {
            TreeMap<String, Object> map = new TreeMap<>();
            List<?> list = (List<?>) value;
            for (int i = 0; i < list.size(); i++) {
                map.put(String.valueOf(i), list.get(i));
            }
            value = map;
        }
        if (!(value instanceof Map)) {
            return value;
        }
        TreeMap<String, Object> out = new TreeMap<>();
        for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
            Object child = stored(e.getValue());
            if (child != null) {
                out.put(String.valueOf(e.getKey()), child);
            }
        }
        return out.isEmpty() ? null : out;
    }

    @SuppressWarnings("unchecked")
    private void put(Path path, Object value) {
        Object node = stored(value);
        List<String> segs = path.segments;
        if (segs.isEmpty()) {
            root.clear();
            // A leaf written at the root is dropped and leaves the root empty, while the library
            // keeps a leaf value at the root.
            if (node instanceof Map) {
                root.putAll((Map<String, Object>) node);
            }
            return;
        }
        List<Map<String, Object>> parents = new ArrayList<>();
        Map<String, Object> parent = root;
        for (String s : segs.subList(0, segs.size() - 1)) {
            parents.add(parent);
            Object child = parent.get(s);
            if (!(child instanceof Map)) {
                if (node == null) {
                    return;
                }
                child = new TreeMap<String, Object>();
                parent.put(s, child);
            }
            parent = (Map<String, Object>) child;
        }
        if (node != null) {
            parent.put(segs.get(segs.size() - 1), node);
            return;
        }
        parent.remove(segs.get(segs.size() - 1));
        for (int i = parents.size() - 1; i >= 0 && parent.isEmpty(); i--) {
            parent = parents.get(i);
            parent.remove(segs.get(i));
        }
    }
}
