// Stand-in for androidx.appcompat.widget.SearchView, on the framework SearchView.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Extends the framework SearchView; the androidx one extends LinearLayoutCompat.
 */
public class SearchView extends android.widget.SearchView {
    public interface OnQueryTextListener extends android.widget.SearchView.OnQueryTextListener {
    }

    public SearchView(Context context) {
        super(context);
    }

    public SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
