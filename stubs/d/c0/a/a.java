// Stand-in for androidx.viewpager.widget.PagerAdapter (minified name d.c0.a.a).
package d.c0.a;

import androidx.viewpager.widget.PagerAdapter;

public abstract class a extends PagerAdapter {
}
