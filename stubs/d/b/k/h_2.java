// Stand-in for androidx.appcompat.app.AppCompatActivity (minified name d.b.k.h_2).
package d.b.k;

import androidx.activity.OnBackPressedDispatcher;
import androidx.appcompat.widget.Toolbar;

public class h_2 extends d.n.d.e_2 {
    /**
     * Back dispatcher. Its b() finishes the activity like the framework's default back, without
     * going through onBackPressed (subclasses override that and call i.b() from it).
     */
    public final OnBackPressedDispatcher i = new OnBackPressedDispatcher(this::finishAfterTransition);

    private a supportActionBar;

    /** setSupportActionBar(Toolbar): the toolbar becomes the framework action bar. */
    public void H(Toolbar toolbar) {
        setActionBar(toolbar);
        supportActionBar = null;
    }

    /** getSupportActionBar(): null when the activity has no action bar. */
    public a E() {
        android.app.ActionBar bar = getActionBar();
        if (bar == null) {
            return null;
        }
        if (supportActionBar == null || supportActionBar.bar != bar) {
            supportActionBar = new a(bar);
        }
        return supportActionBar;
    }
}
