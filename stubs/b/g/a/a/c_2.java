// Stand-in for com.github.florent37.tutoshowcase.TutoShowcase (minified name b.g.a.a.c_2).
package b.g.a.a;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A dimmed layer over the activity holding the given layout and a highlight around each chosen
 * view; a tap dismisses it and runs the listener.
 */
public class c_2 {
    private final Activity activity;
    private final Layer layer;
    private final List<ViewActions> viewActions = new ArrayList<>();
    /** listener, run when the showcase is dismissed */
    public b_2 d_5;

    /** from(activity) */
    public c_2(Activity activity) {
        this.activity = activity;
        this.layer = new Layer(activity);
    }

    /** setContentView(layoutRes) */
    public c_2 c(int layoutRes) {
        LayoutInflater.from(activity).inflate(layoutRes, layer, true);
        return this;
    }

    /** on(view): the actions for one view; the view may be null */
    public ViewActions b(View view) {
        ViewActions actions = new ViewActions(this, view);
        viewActions.add(actions);
        return actions;
    }

    /** show */
    c_2 show() {
        if (layer.getParent() == null) {
            ((ViewGroup) activity.getWindow().getDecorView()).addView(layer,
                    new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        for (final ViewActions actions : viewActions) {
            final e_2 settings = actions.c;
            layer.postDelayed(new Runnable() {
                @Override
                public void run() {
                    layer.highlight(actions.view, settings.a && settings.e != null ? settings.e : 0);
                }
            }, settings.d != null ? settings.d : 0);
        }
        return this;
    }

    private void dismiss() {
        if (layer.getParent() != null) {
            ((ViewGroup) layer.getParent()).removeView(layer);
        }
        if (d_5 != null) {
            d_5.a();
        }
    }

    /** ViewActions: what to show on one view */
    public static class ViewActions {
        final c_2 showcase;
        final View view;
        /** settings */
        public final e_2 c = new e_2();

        ViewActions(c_2 showcase, View view) {
            this.showcase = showcase;
            this.view = view;
        }

        /** displaySwipable: highlight the view as one to swipe */
        public d_2 a() {
            return new d_2(this);
        }
    }

    /** ActionViewActionsEditor */
    public static class d_2 {
        /** viewActions */
        public final ViewActions a;

        d_2(ViewActions viewActions) {
            this.a = viewActions;
        }

        /** show */
        public c_2 a() {
            return a.showcase.show();
        }
    }

    /** ViewActionsSettings */
    public static class e_2 {
        /** animated */
        public boolean a;
        /** delay, ms */
        public Integer d;
        /** duration, ms */
        public Integer e;
    }

    /** Listener */
    public interface b_2 {
        /** onDismissed */
        void a();
    }

    private final class Layer extends FrameLayout {
        private final List<View> highlighted = new ArrayList<>();
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final RectF rect = new RectF();
        private final int[] location = new int[2];

        Layer(Context context) {
            super(context);
            setWillNotDraw(false);
            setBackgroundColor(0xCC000000);
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(Color.WHITE);
            paint.setStrokeWidth(dp(3));
            setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }

        void highlight(View view, int duration) {
            if (view == null) {
                return;
            }
            highlighted.add(view);
            if (duration > 0) {
                ValueAnimator fadeIn = ValueAnimator.ofInt(0, 255).setDuration(duration);
                fadeIn.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        paint.setAlpha((Integer) animation.getAnimatedValue());
                        invalidate();
                    }
                });
                fadeIn.start();
            }
            invalidate();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            getLocationInWindow(location);
            int left = location[0];
            int top = location[1];
            for (View view : highlighted) {
                if (!view.isAttachedToWindow()) {
                    continue;
                }
                view.getLocationInWindow(location);
                rect.set(location[0] - left, location[1] - top,
                        location[0] - left + view.getWidth(), location[1] - top + view.getHeight());
                canvas.drawRoundRect(rect, dp(8), dp(8), paint);
            }
        }

        private float dp(int value) {
            return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
        }
    }
}
