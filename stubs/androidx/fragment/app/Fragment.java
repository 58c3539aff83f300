// Stand-in for androidx.fragment.app.Fragment.
package androidx.fragment.app;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment {
    /** Set while the fragment is added to an activity, null otherwise. */
    FragmentActivity activity;

    /**
     * Only onCreateView and onDestroyView are ever called here, by FragmentManager; androidx also
     * drives onAttach, onCreate, onViewCreated and the rest.
     */
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onDestroyView() {
    }

    public final FragmentActivity getActivity() {
        return activity;
    }

    public final FragmentActivity requireActivity() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        }
        return activity;
    }

    public final Context requireContext() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to a context.");
        }
        return activity;
    }

    public final String getString(int resId) {
        return requireContext().getString(resId);
    }

    /** Starts the activity for this fragment; throws when the fragment is not attached. */
    public void startActivity(Intent intent) {
        if (activity == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to Activity");
        }
        activity.startActivityForResult(intent, -1, null);
    }
}
