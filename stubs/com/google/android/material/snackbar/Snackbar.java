// Stand-in for com.google.android.material.snackbar.Snackbar: a text bar at the bottom of the nearest CoordinatorLayout or content frame.
package com.google.android.material.snackbar;

import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import java.util.ArrayList;

public class Snackbar {
    public static final int LENGTH_INDEFINITE = -2;
    public static final int LENGTH_SHORT = -1;
    public static final int LENGTH_LONG = 0;

    /** Dismiss events passed to the callbacks. */
    public static final int DISMISS_EVENT_SWIPE = 0;
    public static final int DISMISS_EVENT_TIMEOUT = 2;

    /**
     * Only onDismissed exists; the Material callback also has onShown, which has no counterpart
     * here.
     */
    public abstract static class Callback {
        /** Runs when the bar is dismissed. */
        public void onDismissed(Snackbar snackbar, int event) {
        }
    }

    /** The bar's view (holds the message TextView). */
    private final View view;

    private final ViewGroup parent;
    private final int duration;
    private final ArrayList<Callback> callbacks = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable timeout = new Runnable() {
        @Override
        public void run() {
            dismiss(DISMISS_EVENT_TIMEOUT);
        }
    };

    private Snackbar(ViewGroup parent, CharSequence text, int duration) {
        this.parent = parent;
        this.duration = duration;
        FrameLayout bar = new FrameLayout(parent.getContext());
        bar.setBackgroundColor(0xFF323232);
        TextView message = new TextView(parent.getContext());
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14,
                parent.getResources().getDisplayMetrics());
        message.setPadding(padding, padding, padding, padding);
        message.setTextColor(Color.WHITE);
        message.setText(text);
        bar.addView(message);
        // A tap removes the bar and reports DISMISS_EVENT_SWIPE; a tap does not dismiss the
        // Material bar, which is swiped away only inside a CoordinatorLayout.
        bar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss(DISMISS_EVENT_SWIPE);
            }
        });
        view = bar;
    }

    private static ViewGroup findParent(View view) {
        ViewGroup fallback = null;
        View current = view;
        while (current != null) {
            if (current instanceof CoordinatorLayout) {
                return (ViewGroup) current;
            }
            if (current instanceof FrameLayout) {
                if (current.getId() == android.R.id.content) {
                    return (ViewGroup) current;
                }
                fallback = (ViewGroup) current;
            }
            ViewParent next = current.getParent();
            current = next instanceof View ? (View) next : null;
        }
        return fallback;
    }

    public static Snackbar make(View view, CharSequence text, int duration) {
        ViewGroup parent = findParent(view);
        if (parent == null) {
            throw new IllegalArgumentException("No suitable parent found from the given view.");
        }
        return new Snackbar(parent, text, duration);
    }

    public static Snackbar make(View view, int resId, int duration) {
        return make(view, view.getResources().getText(resId), duration);
    }

    public Snackbar addCallback(Callback callback) {
        callbacks.add(callback);
        return this;
    }

    public View getView() {
        return view;
    }

    /** Adds the bar at the bottom; it is dismissed after its duration (LENGTH_INDEFINITE never). */
    public void show() {
        // Each bar is added at once, with no slide-in animation, even while another bar is
        // showing; Material queues bars so that only one shows at a time.
        if (view.getParent() != null) {
            return;
        }
        parent.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        if (duration == LENGTH_SHORT) {
            handler.postDelayed(timeout, 1500);
        } else if (duration == LENGTH_LONG) {
            handler.postDelayed(timeout, 2750);
        } else if (duration > 0) {
            handler.postDelayed(timeout, duration);
        }
    }

    private void dismiss(int event) {
        if (view.getParent() == null) {
            return;
        }
        handler.removeCallbacks(timeout);
        parent.removeView(view);
        for (Callback callback : new ArrayList<>(callbacks)) {
            callback.onDismissed(this, event);
        }
    }
}
