// Stand-in for androidx.appcompat.app.AppCompatActivity (readable twin of d.b.k.h_2).
package androidx.appcompat.app;

import androidx.appcompat.widget.Toolbar;

public class AppCompatActivity extends d.b.k.h_2 {
    public void setSupportActionBar(Toolbar toolbar) {
        H(toolbar);
    }

    public ActionBar getSupportActionBar() {
        return E();
    }
}
