// Stand-in for the Runnable that DatabaseReference.updateChildren schedules on the Repo (minified name b.h.d.o.e_2).
package b.h.d.o;

import b.h.d.o.x.y0.h_2;

import java.util.Map;

public final class e_2 implements Runnable {
    private final f_2 reference;
    private final b.h.d.o.x.b_2 merge;
    private final h_2 completion;

    /**
     * The update map is never used here, while the library's runnable passes it on to the repo as
     * well.
     */
    public e_2(f_2 reference, b.h.d.o.x.b_2 merge, h_2 completion, Map<String, Object> update) {
        this.reference = reference;
        this.merge = merge;
        this.completion = completion;
    }

    @Override
    public void run() {
        reference.a_5.update(merge, completion.source);
    }
}
