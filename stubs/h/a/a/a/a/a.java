// Stand-in for it.xabaras.android.recyclerview.swipedecorator.RecyclerViewSwipeDecorator (minified name h.a.a.a.a.a).
package h.a.a.a.a;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Paints, under a swiped row, the revealed strip in that side's colour with that side's icon. */
public class a {
    private static final int ACTION_STATE_SWIPE = 1;
    private static final float ICON_MARGIN_DP = 16f;
    private static final float ICON_SIZE_DP = 24f;

    private final Canvas canvas;
    private final RecyclerView recyclerView;
    private final RecyclerView.b0 viewHolder;
    private final float dX;
    private final int actionState;

    /** swipeLeftBackgroundColor */
    public int f;
    /** swipeLeftActionIconId */
    public int g;
    /** swipeRightBackgroundColor */
    public int i;
    /** swipeRightActionIconId */
    public int j;
    /** swipeRightActionIconTint */
    public Integer k;

    public a(Canvas canvas, RecyclerView recyclerView, RecyclerView.b0 viewHolder, float dX, float dY,
             int actionState, boolean isCurrentlyActive) {
        this.canvas = canvas;
        this.recyclerView = recyclerView;
        this.viewHolder = viewHolder;
        this.dX = dX;
        this.actionState = actionState;
    }

    /** decorate */
    public void a() {
        if (actionState != ACTION_STATE_SWIPE) {
            return;
        }
        View row = viewHolder.itemView;
        if (dX > 0) {
            paint(row.getLeft(), row.getTop(), row.getLeft() + (int) dX, row.getBottom(), i, j, k, true);
        } else if (dX < 0) {
            paint(row.getRight() + (int) dX, row.getTop(), row.getRight(), row.getBottom(), f, g, null, false);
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
        canvas.clipRect(left, top, right, bottom);
        icon.draw(canvas);
        canvas.restoreToCount(saved);
    }
}
