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

    /** The drawer child on that side, or null. */
    private View findDrawerWithGravity(int gravity) {
        int side = Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (isDrawer(child) && horizontalGravity(child) == side) {
                return child;
            }
        }
        return null;
    }

    private View requireDrawer(int gravity) {
        View drawer = findDrawerWithGravity(gravity);
        if (drawer == null) {
            throw new IllegalArgumentException("No drawer view found with gravity " + gravityToString(gravity));
        }
        return drawer;
    }

    /** False when there is no drawer on that side. */
    public boolean isDrawerOpen(int gravity) {
        View drawer = findDrawerWithGravity(gravity);
        return drawer != null && drawer.getVisibility() == View.VISIBLE;
    }

    public void closeDrawer(int gravity) {
        // Hides the drawer at once; DrawerLayout slides it out with an animation.
        requireDrawer(gravity).setVisibility(View.GONE);
    }

    /** Shows the drawer on top of the content. */
    public void openDrawer(int gravity) {
        View drawer = requireDrawer(gravity);
        // Shown instantly; the androidx drawer animates in.
        drawer.setVisibility(View.VISIBLE);
        drawer.bringToFront();
    }

    public void closeDrawers() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (isDrawer(child)) {
                child.setVisibility(View.GONE);
            }
        }
    }

    private static String gravityToString(int gravity) {
        if ((gravity & Gravity.LEFT) == Gravity.LEFT) {
            return "LEFT";
        }
        if ((gravity & Gravity.RIGHT) == Gravity.RIGHT) {
            return "RIGHT";
        }
        return Integer.toHexString(gravity);
    }
}
