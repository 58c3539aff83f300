// Stand-in for androidx.appcompat.app.ActionBar (minified name d.b.k.a).
package d.b.k;

import androidx.appcompat.app.ActionBar;

public class a extends ActionBar {
    a(android.app.ActionBar bar) {
        super(bar);
    }

    /** setTitle(CharSequence). */
    public void q(CharSequence title) {
        setTitle(title);
    }

    /** setDisplayHomeAsUpEnabled(boolean). */
    public void m(boolean showHomeAsUp) {
        setDisplayHomeAsUpEnabled(showHomeAsUp);
    }

    /** setHomeAsUpIndicator(drawable resource). */
    public void n(int resId) {
        bar.setHomeAsUpIndicator(resId);
    }
}
