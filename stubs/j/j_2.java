// Stand-in for kotlin.Unit (minified name j.j_2); Kotlin function types see kotlin.Unit itself, see j.m.b.l_2.
package j;

public final class j_2 {
    public static final j_2 a = new j_2();

    private j_2() {
    }
}
