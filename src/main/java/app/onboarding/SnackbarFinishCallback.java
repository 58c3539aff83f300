package app.onboarding;

import android.app.Activity;
import android.content.Context;

import com.google.android.material.snackbar.Snackbar;

/**
 * Snackbar callback that finishes the host screen on each call of a, only when shouldFinish is
 * true.
 */
public final class SnackbarFinishCallback extends Snackbar.a {
    public final boolean shouldFinish;
    public final Context context;

    public SnackbarFinishCallback(boolean finish, Context context) {
        this.shouldFinish = finish;
        this.context = context;
    }

    @Override // com.google.android.material.snackbar.Snackbar.a
    public void a(Object obj, int i2) {
        Snackbar snackbar = (Snackbar) obj;
        if (this.shouldFinish) {
            ((Activity) this.context).finish();
        }
    }
}
