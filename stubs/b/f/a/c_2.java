// Stand-in for com.getkeepsafe.taptargetview.TapTarget (minified name b.f.a.c_2).
package b.f.a;

import android.graphics.Typeface;
import android.view.View;

public class c_2 {
    public final CharSequence title;
    public final CharSequence description;

    /** targetRadius, dp */
    public int d_5 = 44;
    /** titleTypeface */
    public Typeface g;
    /** descriptionTypeface */
    public Typeface h;
    /** outerCircleColorRes (-1: default) */
    public int i = -1;
    /** targetCircleColorRes */
    public int j = -1;
    /** dimColorRes */
    public int k = -1;
    /** titleTextColorRes */
    public int l = -1;
    /** descriptionTextColorRes */
    public int m = -1;
    /** drawShadow */
    public boolean w;
    /** tintTarget */
    public boolean y;
    /** transparentTarget */
    public boolean z;

    float outerCircleAlpha = 0.96f;
    int titleTextSize = 20;
    int descriptionTextSize = 18;

    protected c_2(CharSequence title, CharSequence description) {
        this.title = title;
        this.description = description;
    }

    /** forView(view, title) */
    public static c_2 d(View view, CharSequence title) {
        return new g_2(view, title, null);
    }

    /** outerCircleAlpha */
    public c_2 f(float alpha) {
        // Takes any value; the library throws IllegalArgumentException unless alpha is above 0 and
        // at most 1.
        outerCircleAlpha = alpha;
        return this;
    }

    /** titleTextSize, sp */
    public c_2 g(int sp) {
        // Accepts negative sizes, which the library rejects with IllegalArgumentException.
        titleTextSize = sp;
        return this;
    }

    /** descriptionTextSize, sp */
    public c_2 b(int sp) {
        descriptionTextSize = sp;
        return this;
    }

    /** the view pointed at; null when there is none */
    View view() {
        return null;
    }
}
