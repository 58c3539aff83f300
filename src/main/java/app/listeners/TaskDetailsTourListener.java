/*
 * Clears the task-details tour flag. Callbacks a() and c() each write false under
 * is_first_time_open_task_details through the TaskDetails screen's prefs field, and b() does
 * nothing. The screen's existing preferences object is used instead of opening a file by name.
 */
package app.listeners;

import android.content.SharedPreferences;

import com.belvarex.fullmangement.R;
import com.belvarex.fullmangement.TaskDetails;

public final class TaskDetailsTourListener implements b.f.a.d_2.b_2 {
    public final TaskDetails taskDetails;

    @Override
    public void b(b.f.a.c_2 lastTarget, boolean rectClicked) {
    }

    @Override
    public void a() {
        // When prefs is null, no editor is made and both the write and the apply are skipped
        // silently, so the flag stays as it was.
        SharedPreferences.Editor editor = this.taskDetails.prefs != null ? this.taskDetails.prefs.edit() : null;
        if (editor != null) {
            editor.putBoolean(this.taskDetails.getString(R.string.is_first_time_open_task_details), false);
        }

        // apply() updates the in-memory preferences at once and writes to disk in the background.
        if (editor != null) {
            editor.apply();
        }

    }

    @Override
    public void c(b.f.a.c_2 lastTarget) {
        // Same steps as a(), so the flag is cleared whichever of the two callbacks fires.
        SharedPreferences.Editor editor = this.taskDetails.prefs != null ? this.taskDetails.prefs.edit() : null;
        if (editor != null) {
            editor.putBoolean(this.taskDetails.getString(R.string.is_first_time_open_task_details), false);
        }

        if (editor != null) {
            editor.apply();
        }

    }


    public TaskDetailsTourListener(TaskDetails taskDetails) {
        this.taskDetails = taskDetails;
    }
}
