// Stand-in for com.google.firebase.database.core.view.QuerySpec (return of Query.c(); not named in the code).
package b.h.d.o.x;

public final class QuerySpec {
    public final Path path;
    /** Child key the children are compared by, or null to compare by their own key. */
    public final String orderByChild;
    /** Keep children whose compared value is >= this (string order), or null for no bound. */
    public final String startAt;
    /** Keep children whose compared value equals this, or null for no filter. */
    public final String equalTo;

    public QuerySpec(Path path, String orderByChild, String startAt, String equalTo) {
        this.path = path;
        this.orderByChild = orderByChild;
        this.startAt = startAt;
        this.equalTo = equalTo;
    }
}
