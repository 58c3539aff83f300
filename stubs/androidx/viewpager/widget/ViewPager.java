// Stand-in for androidx.viewpager.widget.ViewPager.
package androidx.viewpager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows one page at a time, the pages side by side and the pager scrolled to the current one. A
 * horizontal drag moves them; released past half a page (or flicked) it turns to the next or the
 * previous page.
 */
public class ViewPager extends ViewGroup {
    private static final int SCROLL_STATE_IDLE = 0;
    private static final int SCROLL_STATE_DRAGGING = 1;
    private static final int SCROLL_STATE_SETTLING = 2;

    private final List<OnPageChangeListener> pageChangeListeners = new ArrayList<>();

    private PagerAdapter adapter;
    private int currentItem;
    private int offscreenPageLimit = 1;
    /** The pages made now: positions and the adapter's objects, in the same order. */
    private final List<Integer> pagePositions = new ArrayList<>();
    private final List<Object> pageObjects = new ArrayList<>();
    private final int touchSlop;
    private final int flingVelocity;
    private float downX;
    private float downY;
    private float lastX;
    private long lastTime;
    private float velocityX;
    private boolean dragging;

    public ViewPager(Context context) {
        this(context, null);
    }

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        ViewConfiguration config = ViewConfiguration.get(context);
        touchSlop = config.getScaledTouchSlop();
        flingVelocity = config.getScaledMinimumFlingVelocity() * 10;
    }

    public interface OnPageChangeListener {
        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        void onPageSelected(int position);

        void onPageScrollStateChanged(int state);
    }

    public void setAdapter(PagerAdapter newAdapter) {
        if (adapter != null) {
            for (int i = 0; i < pagePositions.size(); i++) {
                adapter.a(this, pagePositions.get(i), pageObjects.get(i));
            }
            pagePositions.clear();
            pageObjects.clear();
        }
        adapter = newAdapter;
        currentItem = 0;
        scrollTo(0, 0);
        populate();
    }

    public void setOffscreenPageLimit(int limit) {
        offscreenPageLimit = Math.max(1, limit);
        populate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /** Turns to a page; positions outside the pages are clamped to the first or last one. */
    public void setCurrentItem(int item) {
        if (adapter == null || adapter.getCount() <= 0) {
            return;
        }
        showPage(Math.max(0, Math.min(item, adapter.getCount() - 1)));
    }

    private void showPage(int item) {
        boolean changed = item != currentItem;
        currentItem = item;
        populate();
        // Jumps to the page at once, where the library scrolls there smoothly after its first
        // layout.
        scrollTo(item * pageWidth(), 0);
        if (changed) {
            for (OnPageChangeListener listener : listeners()) {
                listener.onPageSelected(item);
            }
        }
        for (OnPageChangeListener listener : listeners()) {
            listener.onPageScrolled(item, 0f, 0);
        }
    }

    /** Makes the pages within the offscreen limit of the current one and drops the others. */
    private void populate() {
        if (adapter == null) {
            return;
        }
        int first = Math.max(0, currentItem - offscreenPageLimit);
        int last = Math.min(adapter.getCount() - 1, currentItem + offscreenPageLimit);
        for (int i = pagePositions.size() - 1; i >= 0; i--) {
            int position = pagePositions.get(i);
            if (position < first || position > last) {
                adapter.a(this, position, pageObjects.get(i));
                pagePositions.remove(i);
                pageObjects.remove(i);
            }
        }
        for (int position = first; position <= last; position++) {
            if (!pagePositions.contains(position)) {
                Object object = adapter.instantiateItem(this, position);
                pagePositions.add(position);
                pageObjects.add(object);
            }
        }
        // startUpdate, setPrimaryItem and finishUpdate are never called here, though the library's
        // populate calls them on the adapter.
        requestLayout();
    }

    public void addOnPageChangeListener(OnPageChangeListener listener) {
        pageChangeListeners.add(listener);
    }

    private List<OnPageChangeListener> listeners() {
        return new ArrayList<>(pageChangeListeners);
    }

    private int pageWidth() {
        return getWidth() - getPaddingLeft() - getPaddingRight();
    }

    private int positionOf(View child) {
        for (int i = 0; i < pageObjects.size(); i++) {
            if (adapter.isViewFromObject(child, pageObjects.get(i))) {
                return pagePositions.get(i);
            }
        }
        return -1;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(0, widthMeasureSpec);
        int height = getDefaultSize(0, heightMeasureSpec);
        setMeasuredDimension(width, height);
        int childWidthSpec = MeasureSpec.makeMeasureSpec(
                Math.max(0, width - getPaddingLeft() - getPaddingRight()), MeasureSpec.EXACTLY);
        int childHeightSpec = MeasureSpec.makeMeasureSpec(
                Math.max(0, height - getPaddingTop() - getPaddingBottom()), MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(childWidthSpec, childHeightSpec);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = pageWidth();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int position = adapter == null ? -1 : positionOf(child);
            if (position < 0) {
                continue;
            }
            int left = getPaddingLeft() + position * width;
            child.layout(left, getPaddingTop(), left + child.getMeasuredWidth(),
                    getPaddingTop() + child.getMeasuredHeight());
        }
        if (!dragging) {
            scrollTo(currentItem * width, 0);
        }
    }

    private void track(MotionEvent ev) {
        long dt = ev.getEventTime() - lastTime;
        if (dt > 0 && ev.getX() != lastX) {
            // Speed comes from the last two events only, not from a VelocityTracker over the
            // gesture as in the library.
            velocityX = (ev.getX() - lastX) * 1000f / dt;
        }
        lastX = ev.getX();
        lastTime = ev.getEventTime();
    }

    private void down(MotionEvent ev) {
        downX = ev.getX();
        downY = ev.getY();
        lastX = downX;
        lastTime = ev.getEventTime();
        velocityX = 0;
        dragging = false;
    }

    private boolean startsHorizontalDrag(MotionEvent ev) {
        float dx = Math.abs(ev.getX() - downX);
        float dy = Math.abs(ev.getY() - downY);
        return adapter != null && dx > touchSlop && dx > dy;
    }

    private void startDrag() {
        dragging = true;
        ViewParent parent = getParent();
        if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(true);
        }
        for (OnPageChangeListener listener : listeners()) {
            listener.onPageScrollStateChanged(SCROLL_STATE_DRAGGING);
        }
    }

    /** Moves the pages with the finger, not past the first or the last page. */
    private void drag(MotionEvent ev) {
        int width = pageWidth();
        int max = Math.max(0, (adapter.getCount() - 1) * width);
        int scroll = (int) (currentItem * width - (ev.getX() - downX));
        scrollTo(Math.max(0, Math.min(scroll, max)), 0);
        if (width <= 0) {
            return;
        }
        int position = getScrollX() / width;
        int pixels = getScrollX() - position * width;
        for (OnPageChangeListener listener : listeners()) {
            listener.onPageScrolled(position, pixels / (float) width, pixels);
        }
    }

    private void settle(boolean lifted) {
        dragging = false;
        int moved = getScrollX() - currentItem * pageWidth();
        int target = currentItem;
        if (lifted && (moved > pageWidth() / 2 || (moved > 0 && velocityX <= -flingVelocity))) {
            target = currentItem + 1;
        } else if (lifted && (moved < -pageWidth() / 2 || (moved < 0 && velocityX >= flingVelocity))) {
            target = currentItem - 1;
        }
        for (OnPageChangeListener listener : listeners()) {
            listener.onPageScrollStateChanged(SCROLL_STATE_SETTLING);
        }
        showPage(Math.max(0, Math.min(target, adapter.getCount() - 1)));
        // IDLE follows SETTLING within this same call because nothing animates, whereas in the
        // library it comes when the scroll animation ends.
        for (OnPageChangeListener listener : listeners()) {
            listener.onPageScrollStateChanged(SCROLL_STATE_IDLE);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                down(ev);
                break;
            case MotionEvent.ACTION_MOVE:
                track(ev);
                // Takes the drag even when a child could scroll that way, whereas the library
                // first lets a horizontally scrollable child have it.
                if (!dragging && startsHorizontalDrag(ev)) {
                    startDrag();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                down(ev);
                break;
            case MotionEvent.ACTION_MOVE:
                track(ev);
                if (!dragging && startsHorizontalDrag(ev)) {
                    startDrag();
                }
                if (dragging) {
                    drag(ev);
                }
                break;
            case MotionEvent.ACTION_UP:
                track(ev);
                if (dragging) {
                    drag(ev);
                    settle(true);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    settle(false);
                }
                break;
        }
        // Always claims the event, even with no adapter or no pages, where the library returns
        // false.
        return true;
    }
}
