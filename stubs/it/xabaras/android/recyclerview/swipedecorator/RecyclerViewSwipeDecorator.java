// Stand-in for it.xabaras.android.recyclerview.swipedecorator.RecyclerViewSwipeDecorator (readable name of h.a.a.a.a.a).
package it.xabaras.android.recyclerview.swipedecorator;

import android.graphics.Canvas;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewSwipeDecorator extends h.a.a.a.a.a {
    public RecyclerViewSwipeDecorator(Canvas canvas, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
                                      float dX, float dY, int actionState, boolean isCurrentlyActive) {
        super(canvas, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
    }

    public void decorate() {
        a();
    }

    public static class Builder {
        private final RecyclerViewSwipeDecorator decorator;

        public Builder(Canvas canvas, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX,
                       float dY, int actionState, boolean isCurrentlyActive) {
            decorator = new RecyclerViewSwipeDecorator(canvas, recyclerView, viewHolder, dX, dY, actionState,
                    isCurrentlyActive);
        }

        public Builder addSwipeLeftBackgroundColor(int color) {
            decorator.f = color;
            return this;
        }

        public Builder addSwipeLeftActionIcon(int drawableId) {
            decorator.g = drawableId;
            return this;
        }

        public Builder addSwipeRightBackgroundColor(int color) {
            decorator.i = color;
            return this;
        }

        public Builder addSwipeRightActionIcon(int drawableId) {
            decorator.j = drawableId;
            return this;
        }

        public RecyclerViewSwipeDecorator create() {
            return decorator;
        }
    }
}
