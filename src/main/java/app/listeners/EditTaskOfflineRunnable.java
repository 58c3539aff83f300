/*
 * Runnable for the EditTask screen that hides its progress bar and tells the user the change was
 * saved and will be uploaded once a connection is available.
 */
package app.listeners;

import android.view.View;
import android.widget.ProgressBar;

import com.belvarex.fullmangement.EditTask;
import com.belvarex.fullmangement.Helpful.AppHelpers;
import com.belvarex.fullmangement.R;

import org.jetbrains.annotations.NotNull;

public final class EditTaskOfflineRunnable implements Runnable {
    public final EditTask activity;

    @Override
    public final void run() {
        ProgressBar bar = activity.progressBar;
        if (bar != null) {
            // INVISIBLE matches the other EditTask paths and keeps the bar's layout space.
            bar.setVisibility(View.INVISIBLE);
        }
        EditTask c = activity;
        AppHelpers.showMessage(c.parentLayout, R.color.colorPrimary, c.getString(R.string.task_saved_when_connect_internet_will_upload), activity, true);
    }

    public EditTaskOfflineRunnable(@NotNull EditTask activity) {
        this.activity = activity;
    }
}
