// Stand-in for com.getkeepsafe.taptargetview.ViewTapTarget (minified name b.f.a.g_2).
package b.f.a;

import android.view.View;

public class g_2 extends c_2 {
    private final View view;

    public g_2(View view, CharSequence title, CharSequence description) {
        super(title, description);
        this.view = view;
    }

    @Override
    View view() {
        // Hands back the view; the library instead measures it and captures its bitmap once laid
        // out.
        return view;
    }
}
