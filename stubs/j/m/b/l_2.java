// Stand-in for kotlin.jvm.functions.Function1 (minified name j.m.b.l_2): c is invoke; as a Kotlin (P) -> Unit it runs c.
package j.m.b;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface l_2<P1, R> extends Function1<P1, Unit> {
    R c(P1 p1);

    @Override
    default Unit invoke(P1 p1) {
        c(p1);
        return Unit.INSTANCE;
    }
}
