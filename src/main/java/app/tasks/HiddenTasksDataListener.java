/*
 * Rebuilds the HiddenTasks screen's list each time callback b delivers a snapshot. Each child
 * becomes a TaskItem. It is kept only when getA() is exactly TRUE and the part of its id before
 * "_" equals the screen's userId. The list is then sorted by HiddenTaskDateComparator. A new
 * TaskAdapter is attached to the RecyclerView, the empty box and click handler are set, and the
 * toolbar title is rewritten with the item count. All state lives in fields of the HiddenTasks
 * instance passed to the constructor.
 */
package app.tasks;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import b.h.d.o.a$a;
import b.h.d.o.a$a$a;
import b.h.d.o.t;

import app.model.TaskItem;
import app.onboarding.TaskAdapter;
import app.tasks.databinding.ListTasksBinding;

import com.belvarex.fullmangement.Helpful.AppHelpers;
import com.belvarex.fullmangement.R;
import com.belvarex.fullmangement.TaskDetails;
import com.belvarex.fullmangement.categories.HiddenTasks;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class HiddenTasksDataListener implements t {
    public final HiddenTasks tasks;

    public HiddenTasksDataListener(HiddenTasks hiddenTasks) {
        this.tasks = hiddenTasks;
    }

    @Override // b.h.d.o.t
    public void b(b.h.d.o.a snapshot) {
        Intrinsics.checkNotNullParameter(snapshot, "snapshot");
        // Cleared first so each snapshot replaces the list rather than adding to it.
        List<TaskItem> taskList = this.tasks.taskList;
        if (taskList != null) {
            taskList.clear();
        }
        a$a children = (a$a) snapshot.a();
        a$a$a it = new a$a$a(children);
        while (it.hasNext()) {
            String id;
            String userId;
            TaskItem task = b.h.d.o.x.y0.p.a.b(((b.h.d.o.a) it.next()).a_5.e.getValue(), TaskItem.class);
            Boolean hidden = null;
            if (task == null || (id = task.getId()) == null) {
                userId = null;
            } else {
                // "u1_17" yields "u1", and an id without "_" is used whole.
                userId = StringsKt.substringBefore(id, "_", id);
            }
            if (task != null) {
                hidden = task.getA();
            }
            // A null task leaves hidden null, which fails the TRUE test, so null tasks are never
            // added. Visible tasks and those of other users are dropped.
            if (Intrinsics.areEqual(hidden, Boolean.TRUE) && Intrinsics.areEqual(userId, this.tasks.userId)) {
                List<TaskItem> taskList2 = this.tasks.taskList;
                if (taskList2 != null) {
                    taskList2.add(task);
                }
            }
        }
        List<TaskItem> taskList3 = this.tasks.taskList;
        if (taskList3 != null) {
            AppHelpers.sortWith(taskList3, HiddenTaskDateComparator.INSTANCE);
        }
        HiddenTasks hiddenTasks = this.tasks;
        List<TaskItem> taskList4 = hiddenTasks.taskList;
        // Null was tolerated above, but here a null taskList throws.
        Intrinsics.checkNotNull(taskList4);
        hiddenTasks.adapter = new TaskAdapter(hiddenTasks, taskList4);
        RecyclerView recyclerView = this.tasks.recyclerView;
        if (recyclerView != null) {
            recyclerView.setAdapter(this.tasks.adapter);
        }
        RecyclerView recyclerView2 = this.tasks.recyclerView;
        if (recyclerView2 != null) {
            // Unlike AllTasksDataListener, this builds the layout manager from the activity as
            // context and also marks the RecyclerView fixed-size.
            recyclerView2.setLayoutManager(new LinearLayoutManager(this.tasks));
        }
        RecyclerView recyclerView3 = this.tasks.recyclerView;
        if (recyclerView3 != null) {
            recyclerView3.setHasFixedSize(true);
        }
        TaskAdapter adapter = this.tasks.adapter;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        TaskAdapter adapter2 = this.tasks.adapter;
        // Shown when the adapter has no items and hidden again when items return; a null binding
        // or box is skipped.
        if (adapter2 != null) {
            ListTasksBinding binding = this.tasks.binding;
            if (binding != null) {
                LinearLayout linearLayout = binding.linearTasks;
                if (linearLayout != null) {
                    // Both the binding and the box are null-checked here, whereas
                    // AllTasksDataListener requires the binding with checkNotNull.
                    linearLayout.setVisibility(adapter2.getItemCount() == 0 ? View.VISIBLE : View.GONE);
                }
            }
        }
        TaskAdapter adapter3 = this.tasks.adapter;
        if (adapter3 != null) {
            final class OpenHiddenTaskDetails extends Lambda<Unit> implements Function1<TaskItem, Unit> {
                @Override
                public Unit invoke(TaskItem o) {
                    TaskItem clickedTask = (TaskItem) o;
                    Intrinsics.checkNotNullParameter(clickedTask, "task");
                    Intent intent = new Intent(HiddenTasksDataListener.this.tasks, TaskDetails.class);
                    intent.putExtra(HiddenTasksDataListener.this.tasks.getString(R.string.pass_task_object_between_activities), clickedTask);
                    HiddenTasksDataListener.this.tasks.startActivity(intent);
                    return Unit.INSTANCE;
                }

                public OpenHiddenTaskDetails() {
                    super(1);
                }
            }
            // Each rebuild installs a fresh handler. It passes the clicked TaskItem to TaskDetails
            // under the pass_task_object_between_activities string.
            adapter3.onItemClick = new OpenHiddenTaskDetails();
        }
        ActionBar supportActionBar = this.tasks.getSupportActionBar();
        if (supportActionBar != null) {
            StringBuilder sb = new StringBuilder();
            sb.append(this.tasks.getString(R.string.hidden_tasks_title_toolbar));
            sb.append('(');
            TaskAdapter adapter4 = this.tasks.adapter;
            // The adapter was assigned just above, so the count is normally present. Three hidden
            // tasks give the title string followed by "(3)". A null adapter would append the text
            // "null".
            sb.append(adapter4 == null ? null : Integer.valueOf(adapter4.getItemCount()));
            sb.append(')');
            supportActionBar.setTitle(sb.toString());
        }
    }

    @Override // b.h.d.o.t
    public void a(b.h.d.o.b_2 error) {
        // Errors are ignored after the null check, so the screen keeps the last snapshot's list.
        Intrinsics.checkNotNullParameter(error, "error");
    }
}
