// Stand-in for Play Core's app-update component holder behind AppUpdateManagerFactory (minified name b.h.a.e.a.a.t).
package b.h.a.e.a.a;

public class t {
    /** the process-wide component, built once */
    public static u a;
}
