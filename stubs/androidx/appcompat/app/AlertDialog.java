// Stand-in for androidx.appcompat.app.AlertDialog and its Builder (readable twin of d.b.k.g_2), on the framework AlertDialog.
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;

public class AlertDialog extends android.app.AlertDialog {
    protected AlertDialog(Context context) {
        super(context);
    }

    public static class Builder {
        public final AlertController.b_2 a;

        public Builder(Context context) {
            a = new AlertController.b_2(context);
        }

        public Builder setMessage(int messageId) {
            a.h = a.a.getText(messageId);
            return this;
        }

        public Builder setMessage(CharSequence message) {
            a.h = message;
            return this;
        }

        public Builder setPositiveButton(int textId, DialogInterface.OnClickListener listener) {
            a.i = a.a.getText(textId);
            a.j = listener;
            return this;
        }

        public Builder setNegativeButton(int textId, DialogInterface.OnClickListener listener) {
            a.k = a.a.getText(textId);
            a.l = listener;
            return this;
        }

        /** The dialog object create() fills in. */
        protected AlertDialog newDialog(Context context) {
            return new AlertDialog(context);
        }

        /** Builds the dialog; a button tap calls its listener with that button and dismisses. */
        public AlertDialog create() {
            AlertDialog dialog = newDialog(a.a);
            if (a.c != 0) {
                dialog.setIcon(a.c);
            }
            if (a.f != null) {
                dialog.setTitle(a.f);
            }
            if (a.h != null) {
                dialog.setMessage(a.h);
            }
            if (a.i != null) {
                dialog.setButton(DialogInterface.BUTTON_POSITIVE, a.i, a.j);
            }
            if (a.k != null) {
                dialog.setButton(DialogInterface.BUTTON_NEGATIVE, a.k, a.l);
            }
            if (a.m != null) {
                dialog.setButton(DialogInterface.BUTTON_NEUTRAL, a.m, a.n);
            }
            return dialog;
        }

        public AlertDialog show() {
            AlertDialog dialog = create();
            dialog.show();
            return dialog;
        }
    }
}
