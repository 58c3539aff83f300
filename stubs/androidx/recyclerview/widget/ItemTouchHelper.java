// Stand-in for androidx.recyclerview.widget.ItemTouchHelper.
package androidx.recyclerview.widget;

import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;

/**
 * Turns a horizontal drag on a row into a swipe: while the finger moves the callback's onChildDraw draws the
 * row at the dragged distance; released past half the row's width (or flicked) in a direction the
 * callback allows, the row stays out and the callback's onSwiped gets LEFT or RIGHT.
 */
public class ItemTouchHelper extends RecyclerView.ItemDecoration implements RecyclerView.OnItemTouchListener {
    public static final int LEFT = 4;
    public static final int RIGHT = 8;
    private static final int ACTION_STATE_SWIPE = 1;
    private static final float SWIPE_THRESHOLD = 0.5f;

    private final SimpleCallback callback;
    private RecyclerView recyclerView;
    private int touchSlop;
    private int flingVelocity;
    private float downX;
    private float downY;
    private float lastX;
    private long lastTime;
    private float velocityX;
    /** The row pressed, until the drag shows whether it is a swipe. */
    private RecyclerView.ViewHolder candidate;
    /** The row being swiped and its distance. */
    private RecyclerView.ViewHolder selected;
    private float dX;
    /** The row last swiped out, drawn out of place until the list rebuilds it. */
    private RecyclerView.ViewHolder swipedOut;
    private float swipedOutDx;

    public ItemTouchHelper(SimpleCallback callback) {
        this.callback = callback;
    }

    public void attachToRecyclerView(RecyclerView view) {
        if (recyclerView == view) {
            return;
        }
        if (recyclerView != null) {
            recyclerView.removeItemDecoration(this);
            recyclerView.removeOnItemTouchListener(this);
        }
        recyclerView = view;
        candidate = null;
        selected = null;
        swipedOut = null;
        if (view != null) {
            ViewConfiguration config = ViewConfiguration.get(view.getContext());
            touchSlop = config.getScaledTouchSlop();
            // A flick well above the platform's slowest fling counts as a swipe at any distance.
            flingVelocity = config.getScaledMinimumFlingVelocity() * 10;
            view.addItemDecoration(this);
            view.addOnItemTouchListener(this);
        }
    }

    private void track(MotionEvent ev) {
        long dt = ev.getEventTime() - lastTime;
        if (dt > 0 && ev.getX() != lastX) {
            // Speed comes from the last two events only, not from a VelocityTracker over the whole
            // gesture as in the library.
            velocityX = (ev.getX() - lastX) * 1000f / dt;
        }
        lastX = ev.getX();
        lastTime = ev.getEventTime();
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView view, MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                lastX = downX;
                lastTime = ev.getEventTime();
                velocityX = 0;
                View child = view.findChildViewUnder(downX, downY);
                candidate = child == null ? null : view.getChildViewHolder(child);
                return false;
            case MotionEvent.ACTION_MOVE:
                if (candidate == null) {
                    return false;
                }
                track(ev);
                float dx = ev.getX() - downX;
                float dy = ev.getY() - downY;
                if (Math.abs(dy) > touchSlop && Math.abs(dy) >= Math.abs(dx)) {
                    // A vertical drag: the list scrolls instead.
                    candidate = null;
                    return false;
                }
                if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy)
                        && (callback.swipeDirs & (dx < 0 ? LEFT : RIGHT)) != 0) {
                    selected = candidate;
                    candidate = null;
                    dX = dx;
                    ViewParent parent = view.getParent();
                    if (parent != null) {
                        parent.requestDisallowInterceptTouchEvent(true);
                    }
                    view.invalidate();
                    return true;
                }
                return false;
            default:
                candidate = null;
                return false;
        }
    }

    @Override
    public void onTouchEvent(RecyclerView view, MotionEvent ev) {
        if (selected == null) {
            return;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                track(ev);
                dX = ev.getX() - downX;
                view.invalidate();
                break;
            case MotionEvent.ACTION_UP:
                track(ev);
                dX = ev.getX() - downX;
                release(view, true);
                break;
            case MotionEvent.ACTION_CANCEL:
                release(view, false);
                break;
        }
    }

    private void release(RecyclerView view, boolean lifted) {
        RecyclerView.ViewHolder holder = selected;
        selected = null;
        int direction = dX < 0 ? LEFT : RIGHT;
        float width = holder.itemView.getWidth() > 0 ? holder.itemView.getWidth() : view.getWidth();
        boolean far = Math.abs(dX) >= width * SWIPE_THRESHOLD;
        boolean flung = Math.abs(velocityX) >= flingVelocity && (velocityX < 0) == (dX < 0);
        if (lifted && dX != 0 && (callback.swipeDirs & direction) != 0 && (far || flung)) {
            swipedOut = holder;
            swipedOutDx = direction == LEFT ? -width : width;
            view.invalidate();
            // onSwiped is called at once and the row is drawn fully out straight away, whereas the
            // library first animates the row out and calls onSwiped when that ends.
            callback.onSwiped(holder, direction);
        } else {
            // The row snaps back with no animation, unlike the library, which animates it home.
            holder.itemView.setTranslationX(0f);
            holder.itemView.setTranslationY(0f);
            view.invalidate();
        }
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent) {
        if (swipedOut != null) {
            if (swipedOut.itemView.getParent() == parent) {
                drawRow(canvas, parent, swipedOut, swipedOutDx, false);
            } else {
                swipedOut = null;
            }
        }
        if (selected != null) {
            drawRow(canvas, parent, selected, dX, true);
        }
    }

    private void drawRow(Canvas canvas, RecyclerView parent, RecyclerView.ViewHolder holder, float distance, boolean active) {
        int saved = canvas.save();
        callback.onChildDraw(canvas, parent, holder, distance, 0f, ACTION_STATE_SWIPE, active);
        canvas.restoreToCount(saved);
    }

    /** The allowed directions and what a swipe does. */
    public abstract static class SimpleCallback {
        /**
         * Only stored and never read: nothing here starts a drag or calls onMove, whereas the
         * library moves rows on a long press when drag directions are set.
         */
        final int dragDirs;
        final int swipeDirs;

        public SimpleCallback(int dragDirs, int swipeDirs) {
            this.dragDirs = dragDirs;
            this.swipeDirs = swipeDirs;
        }

        /** By default moves the row by the swiped distance. */
        public void onChildDraw(Canvas canvas, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX,
                                float dY, int actionState, boolean isCurrentlyActive) {
            // Only translation is set, whereas the library's default also raises the row's
            // elevation while it is active on API 21 and later.
            viewHolder.itemView.setTranslationX(dX);
            viewHolder.itemView.setTranslationY(dY);
        }

        public abstract boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
                                       RecyclerView.ViewHolder target);

        public abstract void onSwiped(RecyclerView.ViewHolder viewHolder, int direction);
    }
}
