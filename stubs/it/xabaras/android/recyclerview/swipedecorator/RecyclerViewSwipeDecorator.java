// Stand-in for it.xabaras.android.recyclerview.swipedecorator.RecyclerViewSwipeDecorator and its Builder.
package it.xabaras.android.recyclerview.swipedecorator;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Paints, under a swiped row, the revealed strip in that side's colour with that side's icon. */
public class RecyclerViewSwipeDecorator {
    private static final int ACTION_STATE_SWIPE = 1;
    private static final float ICON_MARGIN_DP = 16f;
    private static final float ICON_SIZE_DP = 24f;

    private final Canvas canvas;
    private final RecyclerView recyclerView;
    private final RecyclerView.ViewHolder viewHolder;
    private final float dX;
    private final int actionState;

    private int swipeLeftBackgroundColor;
    private int swipeLeftActionIconId;
    private int swipeRightBackgroundColor;
    private int swipeRightActionIconId;
    private Integer swipeRightActionIconTint;

    public RecyclerViewSwipeDecorator(Canvas canvas, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
                                      float dX, float dY, int actionState, boolean isCurrentlyActive) {
        this.canvas = canvas;
        this.recyclerView = recyclerView;
        this.viewHolder = viewHolder;
        this.dX = dX;
        this.actionState = actionState;
    }

    public void decorate() {
        if (actionState != ACTION_STATE_SWIPE) {
            return;
        }
        View row = viewHolder.itemView;
        if (dX > 0) {
            paint(row.getLeft(), row.getTop(), row.getLeft() + (int) dX, row.getBottom(), swipeRightBackgroundColor,
                    swipeRightActionIconId, swipeRightActionIconTint, true);
        } else if (dX < 0) {
            paint(row.getRight() + (int) dX, row.getTop(), row.getRight(), row.getBottom(), swipeLeftBackgroundColor,
                    swipeLeftActionIconId, null, false);
        }
    }

    private void paint(int left, int top, int right, int bottom, int color, int iconId, Integer tint,
                       boolean iconAtLeft) {
        Paint background = new Paint();
        background.setColor(color);
        canvas.drawRect(left, top, right, bottom, background);
        if (iconId == 0) {
            return;
        }
        Drawable icon = recyclerView.getContext().getDrawable(iconId);
        if (icon == null) {
            return;
        }
        if (tint != null) {
            icon = icon.mutate();
            icon.setTint(tint);
        }
        float density = recyclerView.getResources().getDisplayMetrics().density;
        int margin = (int) (ICON_MARGIN_DP * density);
        int width = icon.getIntrinsicWidth() > 0 ? icon.getIntrinsicWidth() : (int) (ICON_SIZE_DP * density);
        int height = icon.getIntrinsicHeight() > 0 ? icon.getIntrinsicHeight() : (int) (ICON_SIZE_DP * density);
        int iconLeft = iconAtLeft ? left + margin : right - margin - width;
        int iconTop = top + (bottom - top - height) / 2;
        icon.setBounds(iconLeft, iconTop, iconLeft + width, iconTop + height);
        // Only the revealed strip shows the icon.
        int saved = canvas.save();
        // The icon is clipped to the revealed strip, so it appears gradually as dX grows; the
        // library instead draws the whole icon once dX passes the margin.
        canvas.clipRect(left, top, right, bottom);
        icon.draw(canvas);
        canvas.restoreToCount(saved);
    }

    public static class Builder {
        private final RecyclerViewSwipeDecorator decorator;

        public Builder(Canvas canvas, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX,
                       float dY, int actionState, boolean isCurrentlyActive) {
            decorator = new RecyclerViewSwipeDecorator(canvas, recyclerView, viewHolder, dX, dY, actionState,
                    isCurrentlyActive);
        }

        public Builder addSwipeLeftBackgroundColor(int color) {
            decorator.swipeLeftBackgroundColor = color;
            return this;
        }

        public Builder addSwipeLeftActionIcon(int drawableId) {
            decorator.swipeLeftActionIconId = drawableId;
            return this;
        }

        public Builder addSwipeRightBackgroundColor(int color) {
            decorator.swipeRightBackgroundColor = color;
            return this;
        }

        public Builder addSwipeRightActionIcon(int drawableId) {
            decorator.swipeRightActionIconId = drawableId;
            return this;
        }

        public Builder setSwipeRightActionIconTint(int color) {
            decorator.swipeRightActionIconTint = color;
            return this;
        }

        public RecyclerViewSwipeDecorator create() {
            return decorator;
        }
    }
}
