// Stand-in for androidx.fragment.app.Fragment (also the fragment type of the minified d.n.d manager and transactions).
package androidx.fragment.app;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment {
    /** mHost: set while the fragment is added to an activity, null otherwise. */
    public d.n.d.o w;

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onDestroyView() {
    }

    public final d.n.d.e_2 getActivity() {
        return w == null ? null : w.getActivity();
    }

    /** getActivity(). */
    public final d.n.d.e_2 n() {
        return getActivity();
    }

    public final d.n.d.e_2 requireActivity() {
        d.n.d.e_2 activity = getActivity();
        if (activity == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        }
        return activity;
    }

    public final Context requireContext() {
        d.n.d.e_2 activity = getActivity();
        if (activity == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to a context.");
        }
        return activity;
    }

    public final String getString(int resId) {
        return requireContext().getString(resId);
    }

    /** getString(int). */
    public final String C(int resId) {
        return getString(resId);
    }
}
