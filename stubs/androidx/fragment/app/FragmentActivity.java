// Stand-in for androidx.fragment.app.FragmentActivity.
package androidx.fragment.app;

import android.app.Activity;

/**
 * Extends Activity directly; the androidx FragmentActivity extends ComponentActivity.
 */
public class FragmentActivity extends Activity {
    private FragmentManager fragmentManager;

    public FragmentManager getSupportFragmentManager() {
        if (fragmentManager == null) {
            fragmentManager = new FragmentManager(this);
        }
        return fragmentManager;
    }
}
