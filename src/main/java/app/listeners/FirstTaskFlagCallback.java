/*
 * Callback for the AddTask screen. Its method a sets the preference named by
 * R.string.is_first_task_added to false.
 */
package app.listeners;

import android.content.SharedPreferences;

import com.belvarex.fullmangement.AddTask;
import com.belvarex.fullmangement.R;

import org.jetbrains.annotations.NotNull;

public final class FirstTaskFlagCallback implements b.g.a.a.c_2.b_2 {
    public final AddTask activity;

    @Override
    public final void a() {
        SharedPreferences sharedPreferences = activity.sharedPreferences;
        // Without sharedPreferences the method does nothing. apply writes the change
        // asynchronously and reports no failure.
        SharedPreferences.Editor editor = sharedPreferences != null ? sharedPreferences.edit() : null;
        if (editor != null) {
            editor.putBoolean(activity.getString(R.string.is_first_task_added), false);
        }
        if (editor != null) {
            editor.apply();
        }
    }

    public FirstTaskFlagCallback(@NotNull AddTask activity) {
        this.activity = activity;
    }
}
