/*
 * Creates the next occurrence of a repeating task once the current one is finished. The method b
 * scans the children of dataSnapshot for keys that contain the activity's userId, parses each
 * key's suffix after the last underscore into taskNumbers, and picks one above the largest, or 1,
 * as the new taskId. It then builds a TaskItem from the finished task, a not-started state and the
 * given dueDate, and hands it to dbReference. Once the write finishes on the main thread, it shows
 * a message and, on success, opens the given intent after two seconds.
 */
package app.listeners;

import android.content.Intent;

import app.model.TaskItem;

import b.h.d.o.t;

import com.belvarex.fullmangement.EditTask;
import com.belvarex.fullmangement.Helpful.AppHelpers;
import com.belvarex.fullmangement.R;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public final class EditTaskDataListener implements t {

    @NotNull
    public final EditTask activity;
    @NotNull
    public final TaskItem task;
    @Nullable
    public final Long dueDate;
    @Nullable
    public final Intent intent;
    /**
     * Collects numbers across calls of b, since nothing clears it.
     */
    public List<Integer> taskNumbers;
    @Nullable
    public String taskId;

    /**
     * Only checks databaseError for null, so no message is shown.
     */
    @Override
    public void a(@NotNull b.h.d.o.b_2 databaseError) {
        Intrinsics.checkNotNullParameter(databaseError, "databaseError");
    }

    @Override
    public void b(b.h.d.o.a dataSnapshot) {
        Intrinsics.checkNotNullParameter(dataSnapshot, "dataSnapshot");

        b.h.d.o.a$a children = (b.h.d.o.a$a) dataSnapshot.a();
        for (b.h.d.o.a$a$a it = new b.h.d.o.a$a$a(children); it.hasNext();) {
            b.h.d.o.a data = (b.h.d.o.a) it.next();
            Intrinsics.checkNotNullExpressionValue(data, "data");
            String key = data.b();
            // checkNotNull throws if a child has no key or the activity has no userId, so b stops
            // at that point.
            Intrinsics.checkNotNull(key);
            Intrinsics.checkNotNullExpressionValue(key, "data.key!!");
            String userId = activity.userId;
            Intrinsics.checkNotNull(userId);
            if (StringsKt.contains(key, userId, false)) {
                String key2 = data.b();
                Intrinsics.checkNotNull(key2);
                Intrinsics.checkNotNullExpressionValue(key2, "data.key!!");
                String key3 = data.b();
                Intrinsics.checkNotNull(key3);
                Intrinsics.checkNotNullExpressionValue(key3, "data.key!!");
                int lastIndex = StringsKt.getLastIndex(key3);
                // Unlike AddTaskDataListener, this takes the text after the last underscore, so
                // key "ab_c_7" gives 7. A suffix that is not an integer makes parseInt throw.
                String substring = key2.substring(key3.lastIndexOf("_", lastIndex) + 1);
                Intrinsics.checkNotNullExpressionValue(substring, "(this as java.lang.String).substring(startIndex)");
                int taskP = Integer.parseInt(substring);
                this.taskNumbers.add(Integer.valueOf(taskP));
            }
        }

        if (this.taskNumbers.size() > 0) {
            String userId = activity.userId;
            // Example: suffixes 2 and 5 give "u1_6".
            String taskId = userId + "_" + (((Number) Collections.max(taskNumbers)).intValue() + 1);
            this.taskId = taskId;
        } else {
            String userId3 = activity.userId;
            String taskId = userId3 + "_1";
            this.taskId = taskId;
        }

        // Copies four values from the finished task, uses the Not_started_sta_tsk string as the
        // state and stamps the current time, with false and zero in the remaining places.
        TaskItem task = new TaskItem(this.activity.userId,
                this.taskId, this.task.getnT(), this.task.getDesc(),
                this.task.getI(), this.task.getR(), this.activity.getString(R.string.Not_started_sta_tsk),
                this.dueDate, 0, (new Date()).getTime(), false, false, 0);

        b.h.d.o.f_2 dbReference = activity.dbReference;
        Intrinsics.checkNotNull(dbReference);
        String taskId = this.taskId;
        Intrinsics.checkNotNull(taskId);
        // Unlike the add flow, a null dbReference or taskId throws here instead of skipping the
        // save.
        Task<Void> task2 = dbReference.i(taskId).k(task);

        OnCompleteListener<Void> listener = new OnCompleteListener<Void>() {
            @Override
            public final void onComplete(@NotNull Task<Void> task) {
                Intrinsics.checkNotNullParameter(task, "task");
                if (task.isSuccessful()) {

                    EditTask c = activity;
                    AppHelpers.showMessage(c.parentLayout, R.color.colorPrimary, c.getString(R.string.task_updated_successfully_with_add_new_task_repeated), activity, false);

                    // The two-second delay keeps the message on screen before the activity opens
                    // intent and finishes itself. On failure the user stays on the edit screen.
                    activity.handler.postDelayed(new Runnable() {
                        @Override
                        public final void run() {
                            activity.startActivity(intent);
                            activity.finish();
                        }
                    }, 2000L);

                } else {

                    EditTask c2 = activity;
                    AppHelpers.showMessage(c2.parentLayout, R.color.orange_red, c2.getString(R.string.task_updated_failure), activity, false);

                }
            }
        };
        task2.addOnCompleteListener(TaskExecutors.MAIN_THREAD, listener);

    }

    public EditTaskDataListener(@NotNull EditTask activity, @NotNull TaskItem task,
                                @Nullable Long dueDate, @Nullable Intent intent) {
        this.activity = activity;
        this.task = task;
        this.dueDate = dueDate;
        this.intent = intent;
        this.taskNumbers = new ArrayList<>();
    }
}
