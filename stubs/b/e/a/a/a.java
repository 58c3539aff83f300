// Stand-in for com.firebase.ui.auth.AuthMethodPickerLayout (minified name b.e.a.a.a).
package b.e.a.a;

import java.io.Serializable;
import java.util.Map;

public class a implements Serializable {
    /** mainLayout: the picker screen's layout resource */
    public int e;
    /** providersButton: provider id to the id of its button in the layout */
    public Map<String, Integer> g;

    /**
     * Ignores its argument, leaving e at 0 and g null; the library's constructor copies both from
     * its builder.
     */
    public a(Object unused) {
    }
}
