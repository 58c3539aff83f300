package app.tasks;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.belvarex.fullmangement.categories.AllTasks;

import kotlin.jvm.internal.Intrinsics;


public final class AllTasksScrollListener extends RecyclerView.OnScrollListener {
    public final AllTasks tasks;

    public AllTasksScrollListener(AllTasks allTasks) {
        this.tasks = allTasks;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        // A downward scroll (positive dy) hides the button; any other scroll, including dy of 0,
        // shows it. The early return keeps the two calls exclusive.
        if (dy > 0) {
            FloatingActionButton addButton = this.tasks.addButton;
            Intrinsics.checkNotNull(addButton);
            addButton.hide();
            return;
        }
        FloatingActionButton addButton2 = this.tasks.addButton;
        Intrinsics.checkNotNull(addButton2);
        addButton2.show();
    }
}
