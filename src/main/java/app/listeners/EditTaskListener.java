/*
 * Saves the edited task held by the EditTask screen and, when a repeating task has just been
 * completed, starts creating its next occurrence. The method b first reconciles the rate, state,
 * finish date and archive flag stored on the activity. It then writes a TaskItem built from those
 * fields under the activity's taskId. The completion listener runs on the main thread: it marks
 * the screen saved and prepares a return intent to TaskDetails that carries the updated task. It
 * then either hands off to EditTaskDataListener with the next due date, or shows success and
 * navigates back after two seconds.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.ProgressBar;

import app.model.TaskItem;

import b.h.d.o.t;

import com.belvarex.fullmangement.EditTask;
import com.belvarex.fullmangement.Helpful.AppHelpers;
import com.belvarex.fullmangement.R;
import com.belvarex.fullmangement.TaskDetails;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import java.util.Date;

public final class EditTaskListener implements t {

    @NotNull
    public final EditTask activity;

    /**
     * On a failed read, the progress bar is hidden and the databaseError's own message text is
     * shown.
     */
    @Override
    public void a(@NotNull b.h.d.o.b_2 databaseError) {
        Intrinsics.checkNotNullParameter(databaseError, "databaseError");
        ProgressBar bar = activity.progressBar;
        if (bar != null) {
            bar.setVisibility(View.INVISIBLE);
        }
        EditTask c = activity;
        String message = databaseError.b_4;
        AppHelpers.showMessage(c.parentLayout, R.color.orange_red, message, activity, false);
    }

    @Override
    public void b(b.h.d.o.a dataSnapshot) {
        Intrinsics.checkNotNullParameter(dataSnapshot, "dataSnapshot");
        // The rate given to a task that is moved out of the done state.
        int rate = 0;

        EditTask c = activity;

        // These steps run in order, and later steps read what earlier ones set. Choosing done
        // forces a rate of 100, and a rate of 100 on a task whose stored state is not done forces
        // the chosen state to done.
        if (Intrinsics.areEqual(c.stateValue, c.getString(R.string.done_sta_tsk))) {
            activity.rateValue = 100;
        }

        if (activity.rateValue != null) {
            Integer startValue = activity.rateValue;
            if (startValue != null && startValue == 100) {
                EditTask c2 = activity;
                // When the stored state is already done, stateValue is left alone even at a rate
                // of 100.
                if (!Intrinsics.areEqual(c2.state, c2.getString(R.string.done_sta_tsk))) {
                    EditTask c3 = activity;
                    c3.stateValue = c3.getString(R.string.done_sta_tsk);
                }
            }
        }

        EditTask c2 = activity;
        // Moving a task from done to any other state resets its rate to 0.
        if (Intrinsics.areEqual(c2.state, c2.getString(R.string.done_sta_tsk))) {
            EditTask c3 = activity;
            if (!Intrinsics.areEqual(c3.stateValue, c3.getString(R.string.done_sta_tsk))) {
                activity.rateValue = rate;
            }
        }

        EditTask c3 = activity;
        // Only a change into done records finishDate. Saving a task that was already done keeps
        // its earlier finishDate.
        if (!Intrinsics.areEqual(c3.state, c3.getString(R.string.done_sta_tsk))) {
            EditTask c4 = activity;
            if (Intrinsics.areEqual(c4.stateValue, c4.getString(R.string.done_sta_tsk))) {
                activity.finishDate = new Date().getTime();
            }
        }

        // Any isCompleted value other than false, including null, lets a done task be archived.
        if (!Intrinsics.areEqual(activity.isCompleted, false)) {
            EditTask c4 = activity;
            if (Intrinsics.areEqual(c4.stateValue, c4.getString(R.string.done_sta_tsk))) {
                activity.archived = true;
            }
        }

        EditTask c4 = activity;
        TaskItem updatedTask = new TaskItem(c4.userId, c4.taskId, c4.name, c4.desc, c4.importanceValue, c4.repetitionValue,
                c4.stateValue, c4.endDateValue, c4.rateValue, c4.creationDate, c4.archived,
                c4.isCompleted, c4.numDaysDelay, c4.finishDate);

        b.h.d.o.f_2 dbReference = activity.dbReference;
        Intrinsics.checkNotNull(dbReference);
        String taskId = activity.taskId;
        Intrinsics.checkNotNull(taskId);
        // Overwrites the record under the existing taskId rather than creating a new one.
        Task<Void> task2 = dbReference.i(taskId).k(updatedTask);
        OnCompleteListener<Void> listener = new OnCompleteListener<Void>() {

            @Override
            public final void onComplete(@NotNull Task<Void> task) {
                Intrinsics.checkNotNullParameter(task, "task");
                if (task.isSuccessful()) {

                    // saved is set before the branch, so it also holds when the repeat path
                    // runs.
                    activity.saved = true;

                    ProgressBar bar = activity.progressBar;
                    if (bar != null) {
                        bar.setVisibility(View.INVISIBLE);
                    }

                    EditTask c = activity;
                    // The return intent is built on every success, so both the plain path and the
                    // repeat path have it.
                    c.returnIntent = new Intent(activity, TaskDetails.class);
                    Intent intent = activity.returnIntent;
                    if (intent != null) {
                        intent.putExtra(c.getString(R.string.pass_task_object_between_activities), updatedTask);
                    }
                    Intent intent2 = activity.returnIntent;
                    if (intent2 != null) {
                        intent2.setFlags(67108864);
                    }

                    EditTask c2 = activity;
                    String repetitionValue = c2.repetitionValue;
                    // Only a repeating task saved as done creates a next occurrence. Any other
                    // save ends on the plain success path below.
                    if (!Intrinsics.areEqual(repetitionValue, c2.getString(R.string.not_repeat_repetition))) {
                        EditTask c3 = activity;
                        String stateValue = c3.stateValue;
                        if (Intrinsics.areEqual(stateValue, c3.getString(R.string.done_sta_tsk))) {

                            TaskItem task2 = updatedTask;
                            Intent intent3 = activity.returnIntent;
                            Intrinsics.checkNotNull(intent3);
                            // The next due date is the saved end date plus 1, 7, 30 or 365 days,
                            // depending on the repetition, passed to AppHelpers.addDays. An
                            // unmatched repetition keeps the same date. Example: weekly gives
                            // endDate plus 7.
                            Long endDate = task2.geteDS();
                            Long dueDate = endDate;
                            EditTask c4 = activity;

                            String value = task2.getR();
                            if (Intrinsics.areEqual(value, c4.getString(R.string.daily_repetition))) {
                                dueDate = AppHelpers.addDays(endDate, 1);
                            } else {
                                if (Intrinsics.areEqual(value, c4.getString(R.string.weekly_repetition))) {
                                    dueDate = AppHelpers.addDays(endDate, 7);
                                } else {
                                    if (Intrinsics.areEqual(value, c4.getString(R.string.monthly_repetition))) {
                                        dueDate = AppHelpers.addDays(endDate, 30);
                                    } else {
                                        if (Intrinsics.areEqual(value, c4.getString(R.string.yearly_repetition))) {
                                            dueDate = AppHelpers.addDays(endDate, 365);
                                        }

                                    }
                                }
                            }

                            b.h.d.o.n query = activity.dbReference;
                            Intrinsics.checkNotNull(query);
                            EditTaskDataListener listener = new EditTaskDataListener(
                                    activity, task2, dueDate, intent3);
                            // Hands the new listener to query.b. The return skips the plain
                            // success message, because EditTaskDataListener shows its own message
                            // and opens intent3.
                            query.b(listener);

                            return;
                        }
                    }
                    EditTask c5 = activity;
                    AppHelpers.showMessage(c5.parentLayout, R.color.colorPrimary, c5.getString(R.string.task_updated_successfully), activity, false);

                    // The delay keeps the message visible before TaskDetails opens and the edit
                    // screen finishes.
                    activity.handler.postDelayed(new Runnable() {
                        @Override
                        public final void run() {
                            EditTask c = activity;
                            c.startActivity(c.returnIntent);
                            activity.finish();
                        }
                    }, 2000L);

                } else {

                    // A failed write leaves saved unset and keeps the user on the edit screen.
                    ProgressBar bar = activity.progressBar;
                    if (bar != null) {
                        bar.setVisibility(View.INVISIBLE);
                    }
                    EditTask c2 = activity;
                    AppHelpers.showMessage(c2.parentLayout, R.color.orange_red, c2.getString(R.string.task_updated_failure), activity, false);

                }
            }
        };
        task2.addOnCompleteListener(TaskExecutors.MAIN_THREAD, listener);
    }

    public EditTaskListener(@NotNull EditTask task) {
        this.activity = task;
    }
}
