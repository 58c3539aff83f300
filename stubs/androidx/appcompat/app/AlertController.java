// Stand-in for androidx.appcompat.app.AlertController (its params class b_2 is the dialog builders' field a).
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;

public class AlertController {
    /** AlertParams: what a builder collects for the dialog. */
    public static class b_2 {
        public final Context a;
        /** Icon resource id. */
        public int c;
        /** Title. */
        public CharSequence f;
        /** Message. */
        public CharSequence h;
        /** Positive button text and listener. */
        public CharSequence i;
        public DialogInterface.OnClickListener j;
        /** Negative button text and listener. */
        public CharSequence k;
        public DialogInterface.OnClickListener l;
        /** Neutral button text and listener. */
        public CharSequence m;
        public DialogInterface.OnClickListener n;

        public b_2(Context context) {
            this.a = context;
        }
    }
}
