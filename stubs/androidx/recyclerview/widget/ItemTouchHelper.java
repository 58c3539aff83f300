// Stand-in for androidx.recyclerview.widget.ItemTouchHelper (readable name of d.x.e.n).
package androidx.recyclerview.widget;

import android.graphics.Canvas;

import d.x.e.n;

public class ItemTouchHelper extends n {
    public static final int LEFT = 4;
    public static final int RIGHT = 8;

    public ItemTouchHelper(n.g_2 callback) {
        super(callback);
    }

    public void attachToRecyclerView(RecyclerView recyclerView) {
        i(recyclerView);
    }

    /** SimpleCallback under its readable member names; the swipe machinery calls f, g and h. */
    public abstract static class SimpleCallback extends n.g_2 {
        public SimpleCallback(int dragDirs, int swipeDirs) {
            super(dragDirs, swipeDirs);
        }

        public abstract boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
                                       RecyclerView.ViewHolder target);

        public abstract void onSwiped(RecyclerView.ViewHolder viewHolder, int direction);

        public void onChildDraw(Canvas canvas, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX,
                                float dY, int actionState, boolean isCurrentlyActive) {
            super.f(canvas, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        }

        @Override
        public void f(Canvas canvas, RecyclerView recyclerView, RecyclerView.b0 viewHolder, float dX, float dY,
                      int actionState, boolean isCurrentlyActive) {
            onChildDraw(canvas, recyclerView, (RecyclerView.ViewHolder) viewHolder, dX, dY, actionState,
                    isCurrentlyActive);
        }

        @Override
        public boolean g(RecyclerView recyclerView, RecyclerView.b0 viewHolder, RecyclerView.b0 target) {
            return onMove(recyclerView, (RecyclerView.ViewHolder) viewHolder, (RecyclerView.ViewHolder) target);
        }

        @Override
        public void h(RecyclerView.b0 viewHolder, int direction) {
            onSwiped((RecyclerView.ViewHolder) viewHolder, direction);
        }
    }
}
