/*
 * Runnable for the AddTask screen that hides its progress bar and shows a message that the task
 * was saved and will be uploaded once a connection is available.
 */
package app.listeners;

import android.view.View;
import android.widget.ProgressBar;

import com.belvarex.fullmangement.AddTask;
import com.belvarex.fullmangement.Helpful.AppHelpers;
import com.belvarex.fullmangement.R;

import org.jetbrains.annotations.NotNull;

public final class AddTaskOfflineRunnable implements Runnable {
    public final AddTask task;

    @Override
    public final void run() {
        ProgressBar bar = task.progressBar;
        if (bar != null) {
            // GONE also frees the layout space the bar took.
            bar.setVisibility(View.GONE);
        }
        AddTask t = task;
        AppHelpers.showMessage(t.parentLayout, R.color.colorPrimary, t.getString(R.string.task_saved_when_connect_internet_will_upload), t, true);
    }

    public AddTaskOfflineRunnable(@NotNull AddTask task) {
        this.task = task;
    }
}
