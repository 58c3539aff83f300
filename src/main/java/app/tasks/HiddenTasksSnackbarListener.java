package app.tasks;

import b.h.a.c.n.h_2;

import com.belvarex.fullmangement.Helpful.AppHelpers;
import com.belvarex.fullmangement.R;
import com.belvarex.fullmangement.categories.HiddenTasks;

import kotlin.jvm.internal.Intrinsics;


public final class HiddenTasksSnackbarListener<TResult> implements b.h.a.c.n.c_2<Void> {
    public final HiddenTasks tasks;

    public HiddenTasksSnackbarListener(HiddenTasks hiddenTasks) {
        this.tasks = hiddenTasks;
    }

    @Override // b.h.a.c.n.c_2
    public final void a(h_2<Void> task) {
        Intrinsics.checkNotNullParameter(task, "task");
        // The snackbar appears only when task.n() is true; any other outcome shows nothing.
        if (task.n()) {
            HiddenTasks hiddenTasks = this.tasks;
            AppHelpers.showMessage(hiddenTasks.coordinatorLayout, R.color.colorPrimary, hiddenTasks.getString(R.string.show_task_in_list_tasks), this.tasks, false);
        }
    }
}
