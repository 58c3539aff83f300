// Stand-in for androidx.appcompat.widget.SearchView, on the framework SearchView.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;

public class SearchView extends android.widget.SearchView {
    /** OnQueryTextListener: a = the text changed, b = the query was submitted. */
    public interface l_2 {
        boolean a(String newText);

        boolean b(String query);
    }

    public SearchView(Context context) {
        super(context);
    }

    public SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnQueryTextListener(final l_2 listener) {
        setOnQueryTextListener(new OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return listener.b(query);
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                return listener.a(newText);
            }
        });
    }
}
