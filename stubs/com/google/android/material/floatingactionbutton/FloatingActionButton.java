// Stand-in for com.google.android.material.floatingactionbutton.FloatingActionButton, an ImageButton.
package com.google.android.material.floatingactionbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

public class FloatingActionButton extends ImageButton {
    /** Told when the button was shown or hidden. */
    public abstract static class OnVisibilityChangedListener {
        public void onShown(FloatingActionButton fab) {
        }

        public void onHidden(FloatingActionButton fab) {
        }
    }

    public FloatingActionButton(Context context) {
        super(context);
    }

    public FloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** hide(listener, fromUser): GONE when the user caused it, INVISIBLE otherwise. */
    public void i(OnVisibilityChangedListener listener, boolean fromUser) {
        setVisibility(fromUser ? GONE : INVISIBLE);
        if (listener != null) {
            listener.onHidden(this);
        }
    }

    /** show(listener, fromUser). */
    public void o(OnVisibilityChangedListener listener, boolean fromUser) {
        setVisibility(VISIBLE);
        if (listener != null) {
            listener.onShown(this);
        }
    }
}
