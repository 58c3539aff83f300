// Stand-in for androidx.appcompat.app.AlertDialog and its Builder (minified names d.b.k.g_2, d.b.k.g_2.a).
package d.b.k;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;

public class g_2 extends AlertDialog {
    g_2(Context context) {
        super(context);
    }

    /** getButton(which); the buttons exist once the dialog was shown. */
    public Button c(int which) {
        return getButton(which);
    }

    public static class a extends AlertDialog.Builder {
        public a(Context context) {
            super(context);
        }

        /** setMessage(int). */
        public a b(int messageId) {
            setMessage(messageId);
            return this;
        }

        /** setNegativeButton(int, listener). */
        public a c(int textId, DialogInterface.OnClickListener listener) {
            setNegativeButton(textId, listener);
            return this;
        }

        /** setPositiveButton(int, listener). */
        public a d(int textId, DialogInterface.OnClickListener listener) {
            setPositiveButton(textId, listener);
            return this;
        }

        @Override
        protected AlertDialog newDialog(Context context) {
            return new g_2(context);
        }

        /** create(). */
        public g_2 a() {
            return (g_2) create();
        }

        /** show(): creates and shows the dialog. */
        public g_2 e() {
            g_2 dialog = a();
            dialog.show();
            return dialog;
        }
    }
}
