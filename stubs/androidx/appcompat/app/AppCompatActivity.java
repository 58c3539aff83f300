// Stand-in for androidx.appcompat.app.AppCompatActivity.
package androidx.appcompat.app;

import androidx.activity.OnBackPressedDispatcher;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;

public class AppCompatActivity extends FragmentActivity {
    /**
     * Its onBackPressed() finishes the activity like the framework's default back, without going
     * through the activity's onBackPressed (subclasses override that and call the dispatcher from it).
     */
    private final OnBackPressedDispatcher onBackPressedDispatcher = new OnBackPressedDispatcher(this::finishAfterTransition);

    private ActionBar supportActionBar;

    public OnBackPressedDispatcher getOnBackPressedDispatcher() {
        return onBackPressedDispatcher;
    }

    /** The toolbar becomes the framework action bar. */
    public void setSupportActionBar(Toolbar toolbar) {
        // Hands the framework Toolbar to setActionBar; androidx instead wraps the toolbar in its
        // own action bar.
        setActionBar(toolbar);
        supportActionBar = null;
    }

    /** Null when the activity has no action bar. */
    public ActionBar getSupportActionBar() {
        android.app.ActionBar bar = getActionBar();
        if (bar == null) {
            return null;
        }
        if (supportActionBar == null || supportActionBar.bar != bar) {
            supportActionBar = new ActionBar(bar);
        }
        return supportActionBar;
    }
}
