// Stand-in for androidx.recyclerview.widget.RecyclerView.
package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical list: one bound row per adapter item, stacked top to bottom and scrolled by dragging
 * or scrollBy. Every adapter notification unbinds the rows and builds them again.
 */
public class RecyclerView extends ViewGroup {
    public static final int NO_POSITION = -1;

    private Adapter adapter;
    private LayoutManager layoutManager;
    private boolean hasFixedSize;
    private final List<ViewHolder> holders = new ArrayList<>();
    private final List<OnScrollListener> scrollListeners = new ArrayList<>();
    private final List<ItemDecoration> decorations = new ArrayList<>();
    private final List<OnItemTouchListener> touchListeners = new ArrayList<>();
    private OnItemTouchListener activeTouchListener;
    private int contentHeight;
    private final int touchSlop;
    private float downX;
    private float downY;
    private float lastY;
    private boolean dragging;

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // Decorations paint in onDraw, under the rows.
        setWillNotDraw(false);
    }

    public void setAdapter(Adapter newAdapter) {
        if (adapter != null) {
            recycleRows();
            adapter.observers.remove(this);
        }
        adapter = newAdapter;
        if (adapter != null) {
            adapter.observers.add(this);
        }
        rebuildRows();
    }

    public void setLayoutManager(LayoutManager layout) {
        layoutManager = layout;
        rebuildRows();
    }

    public void setHasFixedSize(boolean fixedSize) {
        // Only stored and never read here; the library uses it to skip a full relayout when
        // adapter changes leave the list's size alone.
        hasFixedSize = fixedSize;
    }

    public void addOnScrollListener(OnScrollListener listener) {
        scrollListeners.add(listener);
    }

    public void addItemDecoration(ItemDecoration decoration) {
        decorations.add(decoration);
        invalidate();
    }

    public void removeItemDecoration(ItemDecoration decoration) {
        decorations.remove(decoration);
        invalidate();
    }

    public void addOnItemTouchListener(OnItemTouchListener listener) {
        touchListeners.add(listener);
    }

    public void removeOnItemTouchListener(OnItemTouchListener listener) {
        touchListeners.remove(listener);
        if (activeTouchListener == listener) {
            activeTouchListener = null;
        }
    }

    /** The holder of a row view shown by this list, or null. */
    public ViewHolder getChildViewHolder(View child) {
        // A view with another parent gives null here, whereas the library throws
        // IllegalArgumentException for it.
        int index = indexOfChild(child);
        return index < 0 || index >= holders.size() ? null : holders.get(index);
    }

    /** The row under a point given in this view's coordinates, or null. */
    public View findChildViewUnder(float x, float y) {
        float contentX = x + getScrollX();
        float contentY = y + getScrollY();
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            float tx = child.getTranslationX();
            float ty = child.getTranslationY();
            if (contentX >= child.getLeft() + tx && contentX < child.getRight() + tx
                    && contentY >= child.getTop() + ty && contentY < child.getBottom() + ty) {
                return child;
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private void recycleRows() {
        for (ViewHolder holder : holders) {
            holder.position = NO_POSITION;
            adapter.onViewRecycled(holder);
        }
        holders.clear();
        removeAllViews();
    }

    @SuppressWarnings("unchecked")
    private void rebuildRows() {
        if (adapter != null) {
            recycleRows();
        }
        // Any layout manager will do: its type and settings are never read, and onMeasure and
        // onLayout below always stack the rows.
        if (adapter == null || layoutManager == null) {
            return;
        }
        int count = adapter.getItemCount();
        for (int position = 0; position < count; position++) {
            // viewType is always 0, unlike the library, which passes getItemViewType for the
            // position.
            ViewHolder holder = adapter.onCreateViewHolder(this, 0);
            holder.position = position;
            adapter.onBindViewHolder(holder, position);
            holders.add(holder);
            addView(holder.itemView);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int parentWidthSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        int parentHeightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int total = getPaddingTop() + getPaddingBottom();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChildWithMargins(child, parentWidthSpec, 0, parentHeightSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            total += child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
        }
        contentHeight = total;
        setMeasuredDimension(width, resolveSize(total, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int top = getPaddingTop();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            top += lp.topMargin;
            int left = getPaddingLeft() + lp.leftMargin;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            top += child.getMeasuredHeight() + lp.bottomMargin;
        }
        // The rows may have shrunk: keep the scroll position inside the content.
        scrollTo(0, getScrollY());
    }

    /** Vertical only; the position stays between the top and the end of the rows. */
    @Override
    public void scrollTo(int x, int y) {
        // Unlike the library, whose scrollTo only logs a warning and leaves the list where it is,
        // this clamps and scrolls.
        int max = Math.max(0, contentHeight - getHeight());
        super.scrollTo(0, Math.max(0, Math.min(y, max)));
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        for (OnScrollListener listener : new ArrayList<>(scrollListeners)) {
            listener.onScrolled(this, l - oldl, t - oldt);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (ItemDecoration decoration : new ArrayList<>(decorations)) {
            decoration.onDraw(canvas, this);
        }
    }

    /** Hands the event to the touch listener that claimed the gesture, or lets one claim it. */
    private boolean dispatchToTouchListeners(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (activeTouchListener != null) {
            activeTouchListener.onTouchEvent(this, ev);
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                activeTouchListener = null;
            }
            return true;
        }
        for (OnItemTouchListener listener : new ArrayList<>(touchListeners)) {
            if (listener.onInterceptTouchEvent(this, ev)) {
                activeTouchListener = listener;
                return true;
            }
        }
        return false;
    }

    private boolean startsVerticalDrag(MotionEvent ev) {
        float dx = Math.abs(ev.getX() - downX);
        float dy = Math.abs(ev.getY() - downY);
        return dy > touchSlop && dy > dx;
    }

    private void startDrag(MotionEvent ev) {
        dragging = true;
        lastY = ev.getY();
        ViewParent parent = getParent();
        if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(true);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (dispatchToTouchListeners(ev)) {
            dragging = false;
            return true;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && startsVerticalDrag(ev)) {
                    startDrag(ev);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                break;
        }
        return dragging;
    }

    /** Tracks the drag as onInterceptTouchEvent does, and scrolls by the finger's movement while dragging. */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        onInterceptTouchEvent(ev);
        // Lifting the finger stops the scroll at once: no fling follows, as it would in the
        // library.
        if (dragging && ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            int dy = (int) (lastY - ev.getY());
            lastY -= dy;
            scrollBy(0, dy);
        }
        return true;
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams ? new MarginLayoutParams((MarginLayoutParams) p) : new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    /** Makes and binds the rows. */
    public abstract static class Adapter<VH extends ViewHolder> {
        /** The lists showing this adapter. */
        private final List<RecyclerView> observers = new ArrayList<>();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public void onViewRecycled(VH holder) {
        }

        public abstract int getItemCount();

        /** The lists showing this adapter build their rows again. */
        public final void notifyDataSetChanged() {
            for (RecyclerView view : new ArrayList<>(observers)) {
                view.rebuildRows();
            }
        }

        /** The rows are built again from the adapter's new contents. */
        public final void notifyItemRemoved(int position) {
            notifyDataSetChanged();
        }
    }

    /** A row view and the adapter position it is bound to. */
    public abstract static class ViewHolder {
        public final View itemView;
        private int position = NO_POSITION;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }

        public final int getBindingAdapterPosition() {
            return position;
        }
    }

    public abstract static class OnScrollListener {
        /** The distance the list content moved. */
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        }
    }

    public abstract static class LayoutManager {
    }

    /** Paints on the list's canvas before the rows are drawn. */
    public abstract static class ItemDecoration {
        public void onDraw(Canvas canvas, RecyclerView parent) {
        }
    }

    /** Sees the list's touch events before its rows and may take over a gesture. */
    public interface OnItemTouchListener {
        boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent ev);

        void onTouchEvent(RecyclerView recyclerView, MotionEvent ev);
    }
}
