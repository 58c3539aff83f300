// Stand-in for androidx.fragment.app.FragmentHostCallback (minified name d.n.d.o).
package d.n.d;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

public class o {
    private final e_2 activity;

    o(e_2 activity) {
        this.activity = activity;
    }

    public e_2 getActivity() {
        return activity;
    }

    /** onStartActivityFromFragment: starts the activity for the fragment (request code -1: no result). */
    public void f(Fragment fragment, Intent intent, int requestCode, Bundle options) {
        activity.startActivityForResult(intent, requestCode, options);
    }
}
