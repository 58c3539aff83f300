// Stand-in for androidx.constraintlayout.widget.ConstraintLayout, a RelativeLayout here (layouts place children with android: attributes).
package androidx.constraintlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * app:layout_constraint attributes are ignored here; ConstraintLayout places children by them.
 */
public class ConstraintLayout extends RelativeLayout {
    public ConstraintLayout(Context context) {
        super(context);
    }

    public ConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
