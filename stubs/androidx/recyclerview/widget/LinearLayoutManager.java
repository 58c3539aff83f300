// Stand-in for androidx.recyclerview.widget.LinearLayoutManager (vertical lists).
package androidx.recyclerview.widget;

import android.content.Context;

/** Rows one under the other; RecyclerView stacks its rows that way once a layout manager is set. */
public class LinearLayoutManager extends RecyclerView.LayoutManager {
    /**
     * Does no layout; RecyclerView here stacks rows itself.
     */
    public LinearLayoutManager(Context context) {
    }

    /** (orientation, reverseLayout); only the vertical, unreversed layout is used. */
    public LinearLayoutManager(int orientation, boolean reverseLayout) {
    }
}
