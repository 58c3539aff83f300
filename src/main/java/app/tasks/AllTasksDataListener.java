/*
 * Rebuilds the AllTasks screen's list each time callback b delivers a snapshot. Each child becomes
 * a TaskItem. It is kept only when the part of its id before "_" matches the screen's userId and
 * it passes the filter chosen by categoryCode. The kept list is sorted by TaskDateComparator and
 * copied into allTasks. A fresh TaskAdapter is then attached to the RecyclerView, the empty-list
 * box and the item-click handler are set, and updateToolbarTitle runs last. All state lives in
 * fields of the AllTasks instance passed to the constructor.
 */
package app.tasks;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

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
import com.belvarex.fullmangement.categories.AllTasks;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class AllTasksDataListener implements t {
    public final AllTasks tasks;

    public AllTasksDataListener(AllTasks allTasks) {
        this.tasks = allTasks;
    }

    @Override // b.h.d.o.t
    public void b(b.h.d.o.a dataSnapshot) {
        Intrinsics.checkNotNullParameter(dataSnapshot, "dataSnapshot");
        // The shared list is emptied first so that repeated callbacks replace its contents rather
        // than append to them. A null list stays null, and every add below is then skipped.
        List<TaskItem> taskList = this.tasks.tasks;
        if (taskList != null) {
            taskList.clear();
        }
        a$a children = (a$a) dataSnapshot.a();
        a$a$a it = new a$a$a(children);
        while (it.hasNext()) {
            // Each child's value goes through b with TaskItem.class, and the result may be null.
            // Every branch below skips a null task, so none is ever added.
            TaskItem task = b.h.d.o.x.y0.p.a.b(((b.h.d.o.a) it.next()).a_5.e.getValue(), TaskItem.class);
            Boolean hidden = null;
            String id;
            String str;
            if (task != null && (id = task.getId()) != null) {
                // With the id itself as the fallback, "u1_17" gives "u1", and an id without "_" is
                // returned whole.
                str = StringsKt.substringBefore(id, "_", id);
            } else {
                str = null;
            }
            // Only tasks owned by the current userId reach the category filter. Tasks of other
            // users are dropped silently.
            if (Intrinsics.areEqual(str, this.tasks.userId)) {
                int requestCode = this.tasks.categoryCode;
                List<TaskItem> target;
                if (requestCode == 2) {
                    // due between one minute and just under two days from the start time
                    long maxMinutes = 2879;
                    Long endDate;
                    if (task == null || (endDate = task.geteDS()) == null) {
                        continue;
                    }
                    // Integer division truncates. A gap of 119,999 gives 1 and is kept, 59,999
                    // gives 0 and is skipped, and 172,800,000 gives 2880, which is above the
                    // limit.
                    long minutes = (endDate - this.tasks.startTime) / 60000;
                    // Apart from the time window, a task is skipped when getA() is true or its
                    // getsT() equals either done string.
                    if (1L > minutes || maxMinutes < minutes || task.getA()
                            || Intrinsics.areEqual(task.getsT(), this.tasks.doneStatusAr)
                            || Intrinsics.areEqual(task.getsT(), this.tasks.doneStatusEn)) {
                        continue;
                    }
                    target = this.tasks.tasks;
                    if (target == null) {
                        continue;
                    }
                } else if (requestCode == 3) {
                    // already past the end date
                    Long endDate;
                    if (task == null || (endDate = task.geteDS()) == null) {
                        continue;
                    }
                    // Truncation toward zero means a gap of -59,999 still yields 0 and is skipped.
                    // The end date must be at least 60,000 below startTime, giving -1, to count.
                    // Tasks with getA() true or a done status are excluded here as well.
                    if ((endDate - this.tasks.startTime) / 60000 >= 0L || task.getA()
                            || Intrinsics.areEqual(task.getsT(), this.tasks.doneStatusAr)
                            || Intrinsics.areEqual(task.getsT(), this.tasks.doneStatusEn)
                            || (target = this.tasks.tasks) == null) {
                        continue;
                    }
                } else if (requestCode != 4) {
                    if (task != null) {
                        hidden = task.getA();
                    }
                    if (!Intrinsics.areEqual(hidden, Boolean.FALSE)) {
                        continue;
                    }
                    target = this.tasks.tasks;
                    if (target == null) {
                        continue;
                    }
                } else {
                    // finished tasks
                    if (task != null) {
                        hidden = task.getA();
                    }
                    // Code 4 needs getA() exactly FALSE and a getsT() equal to one of the two done
                    // strings. The first test short-circuits, so task is non-null whenever getsT()
                    // is read.
                    if (!Intrinsics.areEqual(hidden, Boolean.FALSE)
                            || !Intrinsics.areEqual(task.getsT(), this.tasks.doneStatusAr) && !Intrinsics.areEqual(task.getsT(), this.tasks.doneStatusEn)) {
                        continue;
                    }
                    target = this.tasks.tasks;
                    if (target == null) {
                        continue;
                    }
                }
                target.add(task);
            }
        }
        // Sorting runs after filtering, so only the kept tasks are ordered, by geteDS().
        List<TaskItem> sortedTasks = this.tasks.tasks;
        if (sortedTasks != null) {
            AppHelpers.sortWith(sortedTasks, TaskDateComparator.INSTANCE);
        }
        // unfilteredTasks is refilled from the list after the comparator is applied, so it keeps
        // the due-date order.
        List<TaskItem> unfilteredTasks = this.tasks.allTasks;
        if (unfilteredTasks != null) {
            unfilteredTasks.clear();
        }
        AllTasks allTasks = this.tasks;
        List<TaskItem> unfilteredTasks2 = allTasks.allTasks;
        if (unfilteredTasks2 != null) {
            List<TaskItem> currentTasks = allTasks.tasks;
            // If allTasks exists but tasks is null, checkNotNull throws here.
            Intrinsics.checkNotNull(currentTasks);
            unfilteredTasks2.addAll(currentTasks);
        }
        List<TaskItem> adapterTasks = allTasks.tasks;
        Intrinsics.checkNotNull(adapterTasks);
        // A new adapter wrapping the tasks list is built on every callback and replaces the
        // previous one.
        allTasks.adapter = new TaskAdapter(allTasks, adapterTasks);
        RecyclerView recyclerView = this.tasks.recyclerView;
        if (recyclerView != null) {
            recyclerView.setAdapter(this.tasks.adapter);
        }
        RecyclerView recyclerView2 = this.tasks.recyclerView;
        if (recyclerView2 != null) {
            recyclerView2.setLayoutManager(new LinearLayoutManager(1, false));
        }
        TaskAdapter adapter = this.tasks.adapter;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        TaskAdapter adapter2 = this.tasks.adapter;
        // Shown when the rebuilt adapter has no items and hidden again when items return.
        if (adapter2 != null) {
            ListTasksBinding binding = this.tasks.binding;
            Intrinsics.checkNotNull(binding);
            LinearLayout linearLayout = binding.linearTasks;
            Intrinsics.checkNotNullExpressionValue(linearLayout, "binding!!.linearShowBoxWhenEmptyList");
            linearLayout.setVisibility(adapter2.getItemCount() == 0 ? View.VISIBLE : View.GONE);
        }
        TaskAdapter adapter3 = this.tasks.adapter;
        if (adapter3 != null) {
            final class OpenAllTaskDetails extends Lambda<Unit> implements Function1<TaskItem, Unit> {
                @Override
                public Unit invoke(TaskItem o) {
                    TaskItem clickedTask = (TaskItem) o;
                    Intrinsics.checkNotNullParameter(clickedTask, "task");
                    Intent intent = new Intent(AllTasksDataListener.this.tasks, TaskDetails.class);
                    intent.putExtra(AllTasksDataListener.this.tasks.getString(R.string.pass_task_object_between_activities), clickedTask);
                    AllTasksDataListener.this.tasks.startActivity(intent);
                    return Unit.INSTANCE;
                }

                public OpenAllTaskDetails() {
                    super(1);
                }
            }
            // Each rebuild installs a fresh handler. It puts the clicked TaskItem into the Intent
            // under the pass_task_object_between_activities string and opens TaskDetails.
            adapter3.onItemClick = new OpenAllTaskDetails();
        }
        // Called only after the list, adapter and empty box have been updated for this snapshot.
        this.tasks.updateToolbarTitle();
    }

    @Override // b.h.d.o.t
    public void a(b.h.d.o.b_2 error) {
        // Errors are ignored after the null check. The list keeps whatever the last snapshot
        // produced.
        Intrinsics.checkNotNullParameter(error, "databaseError");
    }
}
