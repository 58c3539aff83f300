// Stand-in for kotlin.jvm.internal.Intrinsics (minified name j.m.c.f_2).
package j.m.c;

import kotlin.jvm.internal.Intrinsics;

public final class f_2 {
    private f_2() {
    }

    public static boolean a(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static void c(Object object) {
        Intrinsics.checkNotNull(object);
    }

    public static void d(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void e(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }
}
