// Stand-in for androidx.fragment.app.FragmentManager.
package androidx.fragment.app;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public class FragmentManager {
    private final FragmentActivity activity;
    private final ArrayList<Added> added = new ArrayList<>();

    private static final class Added {
        final int containerId;
        final Fragment fragment;
        View view;

        Added(int containerId, Fragment fragment) {
            this.containerId = containerId;
            this.fragment = fragment;
        }
    }

    FragmentManager(FragmentActivity activity) {
        this.activity = activity;
    }

    public FragmentTransaction beginTransaction() {
        return new FragmentTransaction(this);
    }

    /** The fragment added last into the container with this id. */
    public Fragment findFragmentById(int id) {
        for (int i = added.size() - 1; i >= 0; i--) {
            if (added.get(i).containerId == id) {
                return added.get(i).fragment;
            }
        }
        return null;
    }

    /** Attaches the fragment, creates its view and puts the view into its container. */
    void add(int containerId, Fragment fragment) {
        // No state check: adding the same fragment twice makes two entries, whereas androidx
        // throws IllegalStateException.
        Added entry = new Added(containerId, fragment);
        added.add(entry);
        fragment.activity = activity;
        ViewGroup container = containerId == 0 ? null : (ViewGroup) activity.findViewById(containerId);
        entry.view = fragment.onCreateView(activity.getLayoutInflater(), container, null);
        if (entry.view != null && container != null) {
            container.addView(entry.view);
        }
    }

    /** Takes the fragment's view out of its container, destroys the view and detaches it. */
    void remove(Fragment fragment) {
        for (int i = added.size() - 1; i >= 0; i--) {
            Added entry = added.get(i);
            if (entry.fragment == fragment) {
                added.remove(i);
                if (entry.view != null && entry.view.getParent() instanceof ViewGroup) {
                    ((ViewGroup) entry.view.getParent()).removeView(entry.view);
                }
                // Only onDestroyView runs; androidx goes on to onDestroy and onDetach.
                fragment.onDestroyView();
                fragment.activity = null;
                return;
            }
        }
    }
}
