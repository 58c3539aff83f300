// Stand-in for com.getkeepsafe.taptargetview.TapTargetSequence (minified name b.f.a.d_2).
package b.f.a;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.LinkedList;
import java.util.Queue;

/**
 * Shows each target in turn over the activity: its title and description on a dimmed layer with
 * circles around the target's view. A tap shows the next one; Back cancels.
 */
public class d_2 {
    private final Activity activity;
    /** targets, shown in queue order */
    public final Queue<c_2> c = new LinkedList<>();
    /** listener */
    public b_2 e;

    private TargetView targetView;

    public d_2(Activity activity) {
        this.activity = activity;
    }

    /** start */
    public void b() {
        showNext();
    }

    private void showNext() {
        c_2 target = c.poll();
        if (target == null) {
            removeTargetView();
            if (e != null) {
                e.a();
            }
            return;
        }
        if (targetView == null) {
            targetView = new TargetView(activity);
            ((ViewGroup) activity.getWindow().getDecorView()).addView(targetView,
                    new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        targetView.show(target);
    }

    private void removeTargetView() {
        if (targetView != null) {
            ((ViewGroup) targetView.getParent()).removeView(targetView);
            targetView = null;
        }
    }

    private void onTargetClick(c_2 target) {
        if (e != null) {
            e.b(target, true);
        }
        showNext();
    }

    private void onCancel(c_2 target) {
        removeTargetView();
        if (e != null) {
            e.c(target);
        }
    }

    /** TapTargetSequence.Listener */
    public interface b_2 {
        /** onSequenceFinish */
        void a();

        /** onSequenceStep */
        void b(c_2 lastTarget, boolean targetClicked);

        /** onSequenceCanceled */
        void c(c_2 lastTarget);
    }

    private final class TargetView extends FrameLayout {
        private final LinearLayout texts;
        private final TextView titleView;
        private final TextView descriptionView;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final int[] location = new int[2];
        private c_2 target;

        TargetView(Context context) {
            super(context);
            setWillNotDraw(false);
            setFocusable(true);
            setFocusableInTouchMode(true);
            texts = new LinearLayout(context);
            texts.setOrientation(LinearLayout.VERTICAL);
            int padding = dp(24);
            texts.setPadding(padding, padding, padding, padding);
            titleView = new TextView(context);
            descriptionView = new TextView(context);
            texts.addView(titleView);
            texts.addView(descriptionView);
            addView(texts, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL));
            setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Any tap anywhere on the layer counts as a click on the target, whereas the
                    // library's view treats a tap outside its outer circle as a cancel when
                    // cancelable.
                    onTargetClick(target);
                }
            });
        }

        void show(c_2 target) {
            this.target = target;
            titleView.setText(target.title);
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, target.titleTextSize);
            titleView.setTextColor(color(target.l, Color.WHITE));
            titleView.setTypeface(target.g);
            descriptionView.setText(target.description);
            descriptionView.setVisibility(target.description == null ? GONE : VISIBLE);
            descriptionView.setTextSize(TypedValue.COMPLEX_UNIT_SP, target.descriptionTextSize);
            descriptionView.setTextColor(color(target.m, Color.WHITE));
            descriptionView.setTypeface(target.h);
            requestLayout();
            invalidate();
            requestFocus();
        }

        /** the target view's centre in this view, or null when it has none on screen */
        private int[] targetCentre() {
            View view = target == null ? null : target.view();
            // A view not yet laid out or attached gets centred text and no circles; the library
            // waits for the view's layout before showing the target.
            if (view == null || !view.isAttachedToWindow() || view.getWidth() == 0) {
                return null;
            }
            view.getLocationInWindow(location);
            int x = location[0] + view.getWidth() / 2;
            int y = location[1] + view.getHeight() / 2;
            getLocationInWindow(location);
            return new int[]{x - location[0], y - location[1]};
        }

        @Override
        protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
            super.onLayout(changed, left, top, right, bottom);
            int[] centre = targetCentre();
            if (centre != null) {
                // Text goes below a target in the upper half, above one in the lower half.
                int gap = dp(target.d_5) * 2;
                texts.setY(centre[1] < getHeight() / 2 ? centre[1] + gap : centre[1] - gap - texts.getHeight());
            } else {
                texts.setY((getHeight() - texts.getHeight()) / 2f);
            }
        }

        @Override
        protected void onDraw(Canvas canvas) {
            // Draws two plain circles and no copy of the target view; drawShadow (w) and
            // tintTarget (y) are never read, and the outer radius is fixed at four times the
            // target radius, where the library sizes the outer circle to cover the text.
            canvas.drawColor((color(target.k, Color.BLACK) & 0x00FFFFFF) | 0x99000000);
            int[] centre = targetCentre();
            if (centre != null) {
                int radius = dp(target.d_5);
                paint.setColor(color(target.i, Color.DKGRAY));
                paint.setAlpha((int) (target.outerCircleAlpha * 255));
                canvas.drawCircle(centre[0], centre[1], radius * 4, paint);
                paint.setColor(color(target.j, Color.WHITE));
                paint.setAlpha(target.z ? 0x60 : 0xFF);
                canvas.drawCircle(centre[0], centre[1], radius, paint);
            }
        }

        @Override
        public boolean dispatchKeyEvent(KeyEvent event) {
            if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                if (event.getAction() == KeyEvent.ACTION_UP) {
                    onCancel(target);
                }
                return true;
            }
            return super.dispatchKeyEvent(event);
        }

        private int color(int res, int fallback) {
            return res == -1 ? fallback : getContext().getColor(res);
        }

        private int dp(int value) {
            return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
        }
    }
}
