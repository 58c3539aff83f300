/*
 * Click handler that opens the AddTask screen from the AllTasks activity it holds. It does not
 * finish AllTasks, so that screen stays underneath.
 */
package app.tasks;

import android.content.Intent;
import android.view.View;

import com.belvarex.fullmangement.AddTask;
import com.belvarex.fullmangement.categories.AllTasks;

public final class AddTaskClickListener implements View.OnClickListener {
    public final AllTasks tasks;

    public AddTaskClickListener(AllTasks allTasks) {
        this.tasks = allTasks;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        this.tasks.startActivity(new Intent(this.tasks, AddTask.class));
    }
}
