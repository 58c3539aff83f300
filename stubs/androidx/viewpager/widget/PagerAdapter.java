// Stand-in for androidx.viewpager.widget.PagerAdapter.
package androidx.viewpager.widget;

import android.view.View;
import android.view.ViewGroup;

/** Makes the pages a ViewPager shows. */
public abstract class PagerAdapter {
    /** How many pages there are. */
    public abstract int getCount();

    /** Adds the page for a position to the container and returns the object that stands for it. */
    public abstract Object instantiateItem(ViewGroup container, int position);

    /** Whether a page view belongs to the object instantiateItem returned. */
    public abstract boolean isViewFromObject(View view, Object object);

    /** destroyItem: takes the page of that object out of the container. */
    public abstract void a(ViewGroup container, int position, Object object);
}
