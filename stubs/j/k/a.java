// Stand-in for kotlin.collections.ArraysKt / CollectionsKt (minified name j.k.a): a is listOf(vararg).
package j.k;

import java.util.List;

import kotlin.collections.ArraysKt;

public final class a {
    private a() {
    }

    public static <T> List<T> a(T[] elements) {
        return ArraysKt.asList(elements);
    }
}
