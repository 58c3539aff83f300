// Stand-in for androidx.fragment.app.BackStackRecord (minified name d.n.d.a), the transaction beginTransaction() makes.
package d.n.d;

public class a extends z {
    public a(r manager) {
        super(manager);
    }
}
