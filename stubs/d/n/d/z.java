// Stand-in for androidx.fragment.app.FragmentTransaction (minified name d.n.d.z).
package d.n.d;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

public abstract class z {
    private final r manager;
    private final ArrayList<Runnable> ops = new ArrayList<>();

    z(r manager) {
        this.manager = manager;
    }

    /** doAddOp(containerViewId, fragment, tag, opcmd); opcmd 1 is add. */
    public void g(int containerViewId, Fragment fragment, String tag, int opcmd) {
        ops.add(() -> manager.add(containerViewId, fragment, tag));
    }

    /** remove(Fragment). */
    public z h(Fragment fragment) {
        ops.add(() -> manager.remove(fragment));
        return this;
    }

    /** commit(): applies the operations at once, in order; -1 as nothing goes on a back stack. */
    public int e() {
        for (Runnable op : ops) {
            op.run();
        }
        ops.clear();
        return -1;
    }
}
