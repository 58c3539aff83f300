// Stand-in for com.google.android.play.core.appupdate.AppUpdateOptions (minified name b.h.a.e.a.a.c_2).
package b.h.a.e.a.a;

public class c_2 {
    /** appUpdateType: 0 flexible, 1 immediate */
    final int type;

    private c_2(int type) {
        this.type = type;
    }

    /** defaultOptions(appUpdateType) */
    public static c_2 a(int appUpdateType) {
        return new c_2(appUpdateType);
    }
}
