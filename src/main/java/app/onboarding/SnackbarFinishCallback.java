package app.onboarding;

import android.app.Activity;
import android.content.Context;

import com.google.android.material.snackbar.Snackbar;

/**
 * Snackbar callback that finishes the host screen when the bar is dismissed, only when
 * shouldFinish is true.
 */
public final class SnackbarFinishCallback extends Snackbar.Callback {
    public final boolean shouldFinish;
    public final Context context;

    public SnackbarFinishCallback(boolean finish, Context context) {
        this.shouldFinish = finish;
        this.context = context;
    }

    @Override
    public void onDismissed(Snackbar snackbar, int event) {
        if (this.shouldFinish) {
            ((Activity) this.context).finish();
        }
    }
}
