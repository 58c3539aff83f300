/*
 * Fills the search fragment's task list from a snapshot and shows it. The method b clears
 * fragment.tasks and keeps each child whose id prefix matches the fragment's userId and whose
 * getA() is exactly false. It sorts the list with TaskDateComparator.DATE_ORDER and, if the
 * fragment still has an activity, builds a new TaskAdapter over it. Clicking an item opens
 * TaskDetails with that task.
 */
package app.listeners;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.onboarding.TaskAdapter;
import app.model.TaskItem;

import b.h.d.o.t;

import com.belvarex.fullmangement.Helpful.AppHelpers;
import com.belvarex.fullmangement.R;
import com.belvarex.fullmangement.TaskDetails;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public final class TaskListListener implements t {
    public final TaskSearchFragment fragment;

    @Override
    public void b(b.h.d.o.a dataSnapshot) {
        Intrinsics.checkNotNullParameter(dataSnapshot, "dataSnapshot");
        List<TaskItem> list = this.fragment.tasks;
        if (list != null) {
            // Clearing first makes each snapshot replace the list instead of adding to it.
            list.clear();
        }

        b.h.d.o.a$a children = (b.h.d.o.a$a) dataSnapshot.a();
        for (b.h.d.o.a$a$a it = new b.h.d.o.a$a$a(children); it.hasNext();) {
            b.h.d.o.a data = (b.h.d.o.a) it.next();
            Object objectValue = data.a_5.e.getValue();
            TaskItem task = b.h.d.o.x.y0.p.a.b(objectValue,
                    TaskItem.class);

            String userId = null;
            String taskId = task != null ? task.getId() : null;
            if (taskId != null) {
                // The owner is the id text before the first underscore, so "u1_5" gives "u1". An
                // id with no underscore is used whole.
                userId = StringsKt.substringBefore(taskId, "_", taskId);
            }

            Boolean archived = task != null ? task.getA() : null;
            Boolean archived0 = false;
            // getA() must equal false exactly, so null is dropped as well as true. A null task
            // fails this check.
            if (Intrinsics.areEqual(archived, archived0) && Intrinsics.areEqual(userId, this.fragment.userId)) {
                List<TaskItem> list2 = this.fragment.tasks;
                if (list2 != null) {
                    list2.add(task);
                }
            }
        }

        List<TaskItem> list3 = this.fragment.tasks;
        if (list3 != null) {
            // Sorts in place, so the adapter below sees the ordered list.
            AppHelpers.sortWith(list3, TaskDateComparator.DATE_ORDER);
        }

        TaskSearchFragment c = fragment;
        FragmentActivity activity = c.getActivity();
        // An answer that comes after the fragment has left its activity has no list to fill.
        if (activity == null) {
            return;
        }
        Intrinsics.checkNotNull(activity);
        Intrinsics.checkNotNullExpressionValue(activity, "activity!!");

        List<TaskItem> list4 = fragment.tasks;
        Intrinsics.checkNotNull(list4);

        // A new adapter is built on every snapshot, and it replaces the one TaskSearchWatcher
        // filters.
        c.adapter = new TaskAdapter(activity, list4);
        RecyclerView recyclerView = fragment.recyclerView;
        if (recyclerView != null) {
            recyclerView.setAdapter(fragment.adapter);
        }

        TaskSearchFragment c2 = fragment;
        RecyclerView recyclerView2 = c2.recyclerView;
        if (recyclerView2 != null) {
            FragmentActivity activity2 = c2.getActivity();
            // A new layout manager is also set on every snapshot.
            recyclerView2.setLayoutManager(new LinearLayoutManager(activity2));
        }

        RecyclerView.Adapter baseAdapter = fragment.adapter;
        if (baseAdapter != null) {
            baseAdapter.notifyDataSetChanged();
        }

        TaskAdapter adapter = fragment.adapter;
        if (adapter != null) {

            // Opens the details screen of the clicked task
            class TaskClickHandler extends Lambda<Unit> implements Function1<TaskItem, Unit> {
                @Override
                public Unit invoke(TaskItem task) {
                    Intrinsics.checkNotNullParameter(task, "task");
                    // Each click builds an Intent to TaskDetails that carries the clicked task
                    // under the R.string.pass_task_object_between_activities key, the same key
                    // EditTaskListener uses.
                    Intent intent = new Intent(fragment.getActivity(), TaskDetails.class);
                    intent.putExtra(fragment.getString(R.string.pass_task_object_between_activities), task);
                    fragment.startActivity(intent);
                    return Unit.INSTANCE;
                }

                TaskClickHandler() {
                    super(1);
                }
            }

            adapter.onItemClick = new TaskClickHandler();
        }
    }

    public TaskListListener(TaskSearchFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Read failures are ignored, and the list keeps its last contents.
     */
    @Override
    public void a(@NotNull b.h.d.o.b_2 databaseError) {
        Intrinsics.checkNotNullParameter(databaseError, "databaseError");
    }
}
