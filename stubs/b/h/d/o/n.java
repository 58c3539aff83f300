// Stand-in for com.google.firebase.database.Query (minified name b.h.d.o.n).
package b.h.d.o;

import b.h.d.o.x.Path;
import b.h.d.o.x.QuerySpec;
import b.h.d.o.x.Repo;
import b.h.d.o.x.r0;

public class n {
    /** repo */
    public final Repo a_5;
    /** path */
    public final Path b_4;
    private final QuerySpec spec;

    public n(Repo repo, Path path, QuerySpec spec) {
        this.a_5 = repo;
        this.b_4 = path;
        this.spec = spec;
    }

    /** addEventRegistration: the listener answers now and after every later change under this path. */
    public void a(r0 registration) {
        a_5.add(registration);
    }

    /** addListenerForSingleValueEvent */
    public void b(t listener) {
        a_5.single(spec, listener);
    }

    /** getSpec */
    public QuerySpec c() {
        return spec;
    }

    /** keepSynced: accepted; the data is always here. */
    public void d(boolean keepSynced) {
    }

    /** orderByKey (children always come in key order) */
    public n e() {
        // This replaces any earlier orderByChild, while the library throws when a query is ordered
        // twice.
        return new n(a_5, b_4, new QuerySpec(b_4, null, spec.startAt, spec.equalTo));
    }

    /** startAt: children whose key (or ordered child) is >= value; null sets no bound. */
    public n f(String value) {
        return new n(a_5, b_4, new QuerySpec(b_4, spec.orderByChild, value, spec.equalTo));
    }

    public n orderByChild(String key) {
        return new n(a_5, b_4, new QuerySpec(b_4, key, spec.startAt, spec.equalTo));
    }

    public n equalTo(String value) {
        // Any startAt is kept alongside this, while the library refuses to combine equalTo with
        // startAt.
        return new n(a_5, b_4, new QuerySpec(b_4, spec.orderByChild, spec.startAt, value));
    }
}
