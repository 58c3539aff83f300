// Stand-in for kotlin.jvm.internal.Lambda (minified name j.m.c.g_2), for lambdas returning Unit.
package j.m.c;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public abstract class g_2 extends Lambda<Unit> {
    public g_2(int arity) {
        super(arity);
    }
}
