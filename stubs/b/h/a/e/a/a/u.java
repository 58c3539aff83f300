// Stand-in for Play Core's generated app-update component (minified name b.h.a.e.a.a.u).
package b.h.a.e.a.a;

public class u {
    /** provider of the AppUpdateManager */
    public final Provider f;

    public u(h_2 module) {
        this.f = new Provider(module);
    }

    public static class Provider {
        private final h_2 module;
        private b_2 manager;

        Provider(h_2 module) {
            this.module = module;
        }

        /** get: one manager per component */
        public synchronized b_2 a() {
            if (manager == null) {
                manager = new b_2(module.context);
            }
            return manager;
        }
    }
}
