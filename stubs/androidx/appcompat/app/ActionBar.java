// Stand-in for androidx.appcompat.app.ActionBar, wrapping the framework action bar.
package androidx.appcompat.app;

/**
 * Concrete here; the androidx ActionBar is abstract.
 */
public class ActionBar {
    public final android.app.ActionBar bar;

    ActionBar(android.app.ActionBar bar) {
        this.bar = bar;
    }

    public void setTitle(CharSequence title) {
        bar.setTitle(title);
    }

    public void setTitle(int resId) {
        bar.setTitle(resId);
    }

    public void setDisplayHomeAsUpEnabled(boolean showHomeAsUp) {
        bar.setDisplayHomeAsUpEnabled(showHomeAsUp);
    }

    public void setHomeAsUpIndicator(int resId) {
        bar.setHomeAsUpIndicator(resId);
    }
}
