// Stand-in for androidx.drawerlayout.widget.DrawerLayout: the child with a start/left/right/end layout_gravity is the drawer, hidden while closed and shown over the content while open.
package androidx.drawerlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

public class DrawerLayout extends FrameLayout {
    public DrawerLayout(Context context) {
        super(context);
    }

    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (isDrawer(child)) {
            child.setVisibility(View.GONE);
        }
    }

    private int horizontalGravity(View child) {
        int gravity = ((FrameLayout.LayoutParams) child.getLayoutParams()).gravity;
        if (gravity == FrameLayout.LayoutParams.UNSPECIFIED_GRAVITY) {
            return Gravity.NO_GRAVITY;
        }
        return Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
    }

    private boolean isDrawer(View child) {
        int gravity = horizontalGravity(child);
        return gravity == Gravity.LEFT || gravity == Gravity.RIGHT;
    }

    /** findDrawerWithGravity: the drawer child on that side, or null. */
    public View d(int gravity) {
        int side = Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (isDrawer(child) && horizontalGravity(child) == side) {
                return child;
            }
        }
        return null;
    }

    /** isDrawerOpen(View). */
    public boolean l(View drawer) {
        return drawer.getVisibility() == View.VISIBLE;
    }

    /** closeDrawer(View, animate). */
    public void b(View drawer, boolean animate) {
        drawer.setVisibility(View.GONE);
    }

    /** openDrawer(View, animate): shows the drawer on top of the content. */
    public void p(View drawer, boolean animate) {
        drawer.setVisibility(View.VISIBLE);
        drawer.bringToFront();
    }

    /** closeDrawers(peekingOnly): closes every drawer. */
    public void c(boolean peekingOnly) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (isDrawer(child)) {
                b(child, true);
            }
        }
    }

    /** gravityToString(int). */
    public static String i(int gravity) {
        if ((gravity & Gravity.LEFT) == Gravity.LEFT) {
            return "LEFT";
        }
        if ((gravity & Gravity.RIGHT) == Gravity.RIGHT) {
            return "RIGHT";
        }
        return Integer.toHexString(gravity);
    }
}
