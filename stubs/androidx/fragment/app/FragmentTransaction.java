// Stand-in for androidx.fragment.app.FragmentTransaction.
package androidx.fragment.app;

import java.util.ArrayList;

public class FragmentTransaction {
    private final FragmentManager manager;
    private final ArrayList<Runnable> ops = new ArrayList<>();

    FragmentTransaction(FragmentManager manager) {
        this.manager = manager;
    }

    public FragmentTransaction add(int containerViewId, Fragment fragment) {
        ops.add(() -> manager.add(containerViewId, fragment));
        return this;
    }

    public FragmentTransaction remove(Fragment fragment) {
        ops.add(() -> manager.remove(fragment));
        return this;
    }

    /** Applies the operations at once, in order; -1 as nothing goes on a back stack. */
    public int commit() {
        // Runs now; androidx commit() only schedules the transaction on the main thread.
        for (Runnable op : ops) {
            op.run();
        }
        ops.clear();
        return -1;
    }
}
