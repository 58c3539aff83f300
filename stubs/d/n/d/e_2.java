// Stand-in for androidx.fragment.app.FragmentActivity (minified name d.n.d.e_2).
package d.n.d;

import android.app.Activity;

public class e_2 extends Activity {
    private r fragmentManager;

    /** getSupportFragmentManager(). */
    public r z() {
        if (fragmentManager == null) {
            fragmentManager = new r(this);
        }
        return fragmentManager;
    }
}
