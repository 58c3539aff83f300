// Stand-in for com.google.firebase.iid.InstanceIdResult (minified name b.h.d.u.v).
package b.h.d.u;

public class v {
    private final String token;

    public v(String token) {
        this.token = token;
    }

    /** getToken */
    public String a() {
        return token;
    }
}
