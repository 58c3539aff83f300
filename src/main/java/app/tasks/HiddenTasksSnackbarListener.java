/*
 * Completion listener used by the HiddenTasks screen. It reports a finished Task<Void> by calling
 * AppHelpers.showMessage with the show_task_in_list_tasks string, colorPrimary, the screen's
 * coordinatorLayout and the activity itself. The TResult type parameter plays no part in the work.
 */
package app.tasks;


import com.belvarex.fullmangement.Helpful.AppHelpers;
import com.belvarex.fullmangement.R;
import com.belvarex.fullmangement.categories.HiddenTasks;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import kotlin.jvm.internal.Intrinsics;


public final class HiddenTasksSnackbarListener<TResult> implements OnCompleteListener<Void> {
    public final HiddenTasks tasks;

    public HiddenTasksSnackbarListener(HiddenTasks hiddenTasks) {
        this.tasks = hiddenTasks;
    }

    @Override
    public final void onComplete(Task<Void> task) {
        Intrinsics.checkNotNullParameter(task, "task");
        // The snackbar appears only when the task succeeded; any other outcome shows nothing.
        if (task.isSuccessful()) {
            HiddenTasks hiddenTasks = this.tasks;
            // The message text comes from the activity's resources, and the activity is passed in
            // as the context argument.
            AppHelpers.showMessage(hiddenTasks.coordinatorLayout, R.color.colorPrimary, hiddenTasks.getString(R.string.show_task_in_list_tasks), this.tasks, false);
        }
    }
}
