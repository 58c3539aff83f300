// Stand-in for androidx.appcompat.app.AlertDialog and its Builder, on the framework AlertDialog.
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;

/**
 * Extends the framework AlertDialog, so instanceof android.app.AlertDialog holds here; the
 * androidx AlertDialog extends AppCompatDialog instead.
 */
public class AlertDialog extends android.app.AlertDialog {
    protected AlertDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private final Context context;
        private int iconId;
        private CharSequence title;
        private CharSequence message;
        private CharSequence positiveText;
        private DialogInterface.OnClickListener positiveListener;
        private CharSequence negativeText;
        private DialogInterface.OnClickListener negativeListener;
        private CharSequence neutralText;
        private DialogInterface.OnClickListener neutralListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(int titleId) {
            title = context.getText(titleId);
            return this;
        }

        public Builder setIcon(int iconId) {
            this.iconId = iconId;
            return this;
        }

        public Builder setMessage(int messageId) {
            message = context.getText(messageId);
            return this;
        }

        public Builder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        public Builder setPositiveButton(int textId, DialogInterface.OnClickListener listener) {
            positiveText = context.getText(textId);
            positiveListener = listener;
            return this;
        }

        public Builder setNegativeButton(int textId, DialogInterface.OnClickListener listener) {
            negativeText = context.getText(textId);
            negativeListener = listener;
            return this;
        }

        public Builder setNeutralButton(int textId, DialogInterface.OnClickListener listener) {
            neutralText = context.getText(textId);
            neutralListener = listener;
            return this;
        }

        /** Builds the dialog; a button tap calls its listener with that button and dismisses. */
        public AlertDialog create() {
            AlertDialog dialog = new AlertDialog(context);
            if (iconId != 0) {
                dialog.setIcon(iconId);
            }
            if (title != null) {
                dialog.setTitle(title);
            }
            if (message != null) {
                dialog.setMessage(message);
            }
            if (positiveText != null) {
                dialog.setButton(DialogInterface.BUTTON_POSITIVE, positiveText, positiveListener);
            }
            if (negativeText != null) {
                dialog.setButton(DialogInterface.BUTTON_NEGATIVE, negativeText, negativeListener);
            }
            if (neutralText != null) {
                dialog.setButton(DialogInterface.BUTTON_NEUTRAL, neutralText, neutralListener);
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
